package com.dorsarex.sevendoor.utilpakage.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A small file cache under the app's cache folder: one file per key. Text is kept as is; a list
 * is kept as JSON together with the class of its items, so getAsList gives back the same beans.
 */
public class ACache {
    private static ACache sInstance;
    private final File mDir;
    private final Gson mGson = new Gson();

    private ACache(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (sInstance == null) {
            sInstance = new ACache(new File(context.getApplicationContext().getCacheDir(), "ACache"));
        }
        return sInstance;
    }

    public void put(String key, String value) {
        write(key, value == null ? "" : value);
    }

    /** Keeps the list; all items are taken to be of the first item's class. */
    public <T> void put(String key, List<T> list) {
        if (list == null) {
            remove(key);
            return;
        }
        String itemClass = list.isEmpty() || list.get(0) == null ? "" : list.get(0).getClass().getName();
        write(key, itemClass + "\n" + mGson.toJson(list));
    }

    /** The text kept under key, or null when there is none. */
    public String getAsString(String key) {
        return read(key);
    }

    /** The list kept under key, or null when there is none or it cannot be read back. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List getAsList(String key) {
        String text = read(key);
        if (text == null) {
            return null;
        }
        int split = text.indexOf('\n');
        if (split < 0) {
            return null;
        }
        String itemClass = text.substring(0, split);
        List<Object> list = new ArrayList<>();
        try {
            JsonArray array = new JsonParser().parse(text.substring(split + 1)).getAsJsonArray();
            if (itemClass.length() == 0) {
                return list;
            }
            Class<?> clazz = Class.forName(itemClass);
            for (JsonElement element : array) {
                list.add(mGson.fromJson(element, clazz));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, String value) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file(key));
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            file(key).delete();
        } finally {
            close(out);
        }
    }

    private synchronized String read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, "UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
