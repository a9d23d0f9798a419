/*
 * Reads and writes a few values in one private SharedPreferences file opened through the
 * application context, so any Context reaches the same file. The search history is stored as a
 * JSON array string under one key: saveSerchList reads it with getSerchList, moves the keyword to
 * the front and writes back at most SERCH_LIST_MAX entries. Writes use apply, which updates memory
 * at once and saves to disk in the background.
 */
package com.velvovio.obsessive.exchange.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's small saved values (cart count, search history, ...) in its SharedPreferences file.
 */
public class FileUtil {

    private static final String PREFS_NAME = "store_prefs";
    private static final String KEY_CART_COUNT = "cart_count";
    private static final String KEY_SERCH_LIST = "serch_list";
    /**
     * 搜索历史最多保存的条数
     */
    private static final int SERCH_LIST_MAX = 10;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // Returns null when the key is absent.
        return prefs(context).getString(key, null);
    }

    /**
     * 购物车商品数
     */
    public static int getCartCount(Context context) {
        // Defaults to 0 when nothing has been saved.
        return prefs(context).getInt(KEY_CART_COUNT, 0);
    }

    public static void saveCartCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_CART_COUNT, count).apply();
    }

    /**
     * 搜索历史,最近的在前
     */
    public static List<String> getSerchList(Context context) {
        List<String> list = new ArrayList<String>();
        String json = prefs(context).getString(KEY_SERCH_LIST, null);
        // No saved history gives an empty list, never null.
        if (json == null) {
            return list;
        }
        try {
            JSONArray ja = new JSONArray(json);
            for (int i = 0; i < ja.length(); i++) {
                list.add(ja.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Puts the keyword first in the history (once), keeping the latest SERCH_LIST_MAX.
     */
    public static void saveSerchList(Context context, String input) {
        List<String> list = getSerchList(context);
        // Removing first keeps each keyword once: saving b to [a, b, c] gives [b, a, c], and with
        // ten entries a new keyword pushes the tenth out.
        list.remove(input);
        list.add(0, input);
        JSONArray ja = new JSONArray();
        for (int i = 0; i < list.size() && i < SERCH_LIST_MAX; i++) {
            ja.put(list.get(i));
        }
        prefs(context).edit().putString(KEY_SERCH_LIST, ja.toString()).apply();
    }

    public static void clearSerchList(Context context) {
        prefs(context).edit().remove(KEY_SERCH_LIST).apply();
    }
}
