/*
 * Converts response text into an instance of the requested class, for GenericsCallback.
 */
package com.dorsarex.sevendoor.onedoor.utils;

public abstract interface IGenericsSerializator {
    public abstract <T> T transform(String response, Class<T> classOfT);
}
