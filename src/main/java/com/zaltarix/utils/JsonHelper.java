package com.zaltarix.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * JSON helpers.
 */
public class JsonHelper {

    /**
     * The top-level members of a JSON object as texts, e.g. {"server":"a","port":1} gives
     * server=a, port=1. Text that is not a JSON object gives an empty map.
     */
    public static HashMap<String, String> transHashMap(String json) {
        HashMap<String, String> result = new HashMap<>();
        if (json == null) {
            return result;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.opt(key);
                result.put(key, value == null || value == JSONObject.NULL ? null : value.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
