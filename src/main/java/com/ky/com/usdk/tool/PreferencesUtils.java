/*
 * Strings kept in the one "usdk" SharedPreferences file.
 */
package com.ky.com.usdk.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Both methods open the same private "usdk" file for the given context, so getString reads what
 * saveString wrote.
 */
public class PreferencesUtils {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("usdk", Context.MODE_PRIVATE);
    }

    /**
     * apply writes to disk in the background, but a following getString already sees the value.
     */
    public static void saveString(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }
}
