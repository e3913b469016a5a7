/*
 * Static Gson helpers that turn JSON text into one object or a list of objects, logging parse
 * failures instead of throwing them.
 */
package com.dorsarex.sevendoor.onedoor.utils;

import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonUtils {
    /**
     * One Gson instance is shared by both methods.
     */
    private static Gson gson = new Gson();

    /**
     * 将json 转换成bean对象
     */
    public static <T> T toBean(String jsonString, Class<T> cls) {
        // Stays null when parsing fails, after the exception text is logged, so callers must check
        // the result for null.
        T t = null;
        try {
            t = gson.fromJson(jsonString, cls);
        } catch (Exception e) {
            LogUtils.e("Json解析出错： ", e.toString());
        }
        return t;
    }

    /**
     * 将json转换成List<bean>对象
     */
    public static <T> List<T> toList(String jsonArrayString, Class<T> cls) {
        List<T> list = null;
        try {
            // The list is created before parsing begins. A failure therefore returns an empty
            // list, or the items parsed before the bad element, rather than null. A string that is
            // not a JSON array fails at getAsJsonArray.
            list = new ArrayList<T>();
            JsonArray jsonArray = new JsonParser().parse(jsonArrayString).getAsJsonArray();
            Iterator<JsonElement> elements = jsonArray.iterator();
            while (elements.hasNext()) {
                JsonElement element = elements.next();
                list.add(gson.fromJson(element, cls));
            }
        } catch (Exception e) {
            // Logs the raw input string here, not the exception.
            LogUtils.e("Json解析出错： ", jsonArrayString);
        }

        return list;
    }

}
