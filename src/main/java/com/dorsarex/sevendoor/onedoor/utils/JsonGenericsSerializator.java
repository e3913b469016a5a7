/*
 * Implements IGenericsSerializator by handing the response text and target class straight to a
 * Gson instance held by each serializer.
 */
package com.dorsarex.sevendoor.onedoor.utils;

import com.google.gson.Gson;

public class JsonGenericsSerializator implements IGenericsSerializator {
    Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
