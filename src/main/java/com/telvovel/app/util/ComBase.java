/*
 * Converts between flat key-value maps and JSON text and repairs mis-decoded text, through one
 * eagerly created shared instance. tranToJson and transHashMap round-trip only flat maps of scalar
 * values, since the parse keeps booleans, numbers and strings and stores each as its string form.
 */
package com.telvovel.app.util;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ComBase{

    private static ComBase instance = new ComBase();

    private static String TAG = "ComBase";

    private ComBase(){

    }

    public static ComBase getInstance(){
        return instance;
    }

    /**
     * 将Map对象转换成JSon串
     */
    public String tranToJson(HashMap elem){
        if(elem == null){
            return "";
        }

        Iterator iterator = elem.keySet().iterator();
        String key = null;
        Object value = null;
        org.json.JSONObject json = new org.json.JSONObject();
        while (iterator.hasNext()){
            // Keys must be Strings; any other key type throws ClassCastException here, and it is
            // not caught.
            key = (String)iterator.next();
            value = elem.get(key);
            try {
                json.put(key, value);
            } catch (org.json.JSONException e) {
                Log.e(TAG," Map对像转成Json String 异常");
                e.printStackTrace();
                // One failing entry discards the whole result instead of returning a partial
                // object.
                return "";
            }
        }
        return json.toString();
    }

    /**
     * 将JSon对象转换成HashMap对象
     */
    @SuppressWarnings("unused")
	public HashMap transHashMap(String elem){
        if(elem == null){
        	// A null input yields an empty map, while malformed JSON yields null, so callers must
        	// handle both.
        	return new HashMap();
        }
        
        HashMap map = new HashMap();
        try {
			org.json.JSONObject json = new org.json.JSONObject(elem);
			Iterator iterator = json.keys();
			String key = null;
			String value = null;
			
			while (iterator.hasNext()){
			    key = (String)iterator.next();
			    Object valueObject = json.get(key);
			    Class <?> valueTypeClass = valueObject.getClass();
			    
			    boolean valueTypeIsBoolean = false;
			    boolean valueTypeIsNumber = false;
			    boolean valueTypeIsChar = false;
			    if (valueTypeClass != null && 
			        (boolean.class.isAssignableFrom(valueTypeClass) || Boolean.class.isAssignableFrom(valueTypeClass))) {
                    valueTypeIsBoolean = true;
                }
			    if (valueTypeClass != null && 
			        (byte.class.isAssignableFrom(valueTypeClass) || Byte.class.isAssignableFrom(valueTypeClass) ||
			        long.class.isAssignableFrom(valueTypeClass) || Long.class.isAssignableFrom(valueTypeClass) ||
			        float.class.isAssignableFrom(valueTypeClass) || Float.class.isAssignableFrom(valueTypeClass) ||
			        double.class.isAssignableFrom(valueTypeClass) || Double.class.isAssignableFrom(valueTypeClass) ||
			        short.class.isAssignableFrom(valueTypeClass) || Short.class.isAssignableFrom(valueTypeClass) ||
			        int.class.isAssignableFrom(valueTypeClass) || Integer.class.isAssignableFrom(valueTypeClass) ||
			        Number.class.isAssignableFrom(valueTypeClass))) {
                    valueTypeIsNumber = true;
                }
			    if (valueTypeClass != null && 
			        (String.class.isAssignableFrom(valueTypeClass) || char.class.isAssignableFrom(valueTypeClass) ||
			         Character.class.isAssignableFrom(valueTypeClass))) {
                    valueTypeIsChar = true;
                }
			    
			    // Nested objects, arrays and JSON null fail all three tests and are dropped:
			    // {"a":1,"b":true,"c":{}} gives {"a":"1","b":"true"}.
			    if (valueTypeIsBoolean || valueTypeIsNumber || valueTypeIsChar) {
			        value = json.getString(key);
                    map.put(key, value);
                }
			}
		} catch (org.json.JSONException e) {
		    Log.e(TAG, "transHashMap error!");
		    map = null;
		}
        return map;
    }

    /**
     * 字符格式转换 iso-8859-1 转 utf-8
     */
    public String transferUTF8(String str){
        try {
            // Turns each char into one ISO-8859-1 byte and decodes the bytes as UTF-8, undoing a
            // wrong Latin-1 decode: "Ã©" becomes bytes C3 A9 and then "é". Chars above U+00FF turn
            // into '?' first, and a null input throws NullPointerException.
            return new String(str.getBytes("iso-8859-1"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if a charset is unsupported; the caller then gets an empty string.
        return "";
    }

}
