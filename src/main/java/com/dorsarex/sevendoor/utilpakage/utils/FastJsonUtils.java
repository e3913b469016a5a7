package com.dorsarex.sevendoor.utilpakage.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to beans and back (Gson underneath). Malformed JSON throws JsonSyntaxException.
 */
public class FastJsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /** A JSON array as a list of clazz. */
    public static <T> List<T> json2BeanList(String json, Class<T> clazz) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        return json2BeanList(json, clazz);
    }

    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }
}
