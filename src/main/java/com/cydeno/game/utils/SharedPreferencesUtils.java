package com.cydeno.game.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the app's shared preferences file.
 */
public class SharedPreferencesUtils {
    public static final String FILE_NAME = "share_data";

    /**
     * Returns the value stored under key, read as the type of defaultValue (String, Integer,
     * Boolean, Float or Long), or defaultValue when none is stored. Other types give null.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return null;
    }
}
