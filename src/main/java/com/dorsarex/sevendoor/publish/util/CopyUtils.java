/*
 * Serializes an object graph into an in-memory byte array and reads it back, so the result is a
 * new graph built from those bytes; transient fields come back with default values.
 */
package com.dorsarex.sevendoor.publish.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Deep copies through Java serialization; objects that are not Serializable throw.
 */
public class CopyUtils {
    @SuppressWarnings("unchecked")
    public static <T> T deepCopy(T src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(src);
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        try {
            // The unchecked cast relies on readObject returning the source's class; a null source
            // copies to null.
            return (T) in.readObject();
        } finally {
            in.close();
        }
    }
}
