/*
 * Turns a flat JSON object string into a map of each key to its value as a string. Nested objects
 * and arrays become their JSON text and numbers their decimal text. Any parse failure is logged
 * and yields null instead of a map.
 */
package com.dorsarex.sevendoor.home.project;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JsonUtil {
    /**
     *
     * @描述: 把json字符串转换成HashMap<String,String> 返回
     * @方法名: getMapForJson
     * @param jsonStr
     * @return
     */
    public static Map<String, String> getMapForJson(String jsonStr){
        JSONObject jsonObject ;
        try {
            jsonObject= new JSONObject(jsonStr);

            Iterator<String> keyIter= jsonObject.keys();
            String key;
            String value ;
            Map<String, String> valueMap = new HashMap<String, String>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                // toString makes every value text, e.g. {"a":1} gives "a" -> "1".
                value = jsonObject.get(key).toString();
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("StringUtil", e.toString());
        }
        // Reached only after an exception, so callers get null for malformed or null input.
        return null;
    }
}
