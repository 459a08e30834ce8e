/*
 * Typed SharedPreferences helpers over one private file. put picks the editor method from the
 * value's runtime class and stores anything else as its toString. get picks the getter from the
 * default's class, so a key must be read with a default of the type it was written with. String
 * lists go through fastjson in both directions, and writes use apply, so they finish
 * asynchronously.
 */
package com.android.hellolive.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.AppContent;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences helper. get returns a value of the same type as its default (String, Integer,
 * Boolean, Long or Float); string lists are stored as a JSON array.
 */
public class SPUtilsT {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        // A null context falls back to AppContent.context. Otherwise the application context is
        // used, so no Activity is held.
        Context c = context != null ? context.getApplicationContext() : AppContent.context;
        return c.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings and every other type are stored as text. A null value stores null, which
            // SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences sp = sp(context);
        Object value;
        if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            // A null or String default reads a string. Reading a key written as an int with a
            // String default makes SharedPreferences throw ClassCastException.
            value = sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
        // Unchecked cast: the result's type follows the default, so get(ctx, "n", 0) returns an
        // Integer.
        return (T) value;
    }

    /**
     * Never null: an empty, modifiable list when nothing is stored.
     */
    public static List<String> getDataList(Context context, String key) {
        String json = sp(context).getString(key, null);
        List<String> list = json == null ? null : JSON.parseArray(json, String.class);
        // Copies into a fresh ArrayList, so callers can always add to or remove from the result.
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    public static void setDataList(Context context, String key, List<String> list) {
        sp(context).edit().putString(key, JSON.toJSONString(list)).apply();
    }
}
