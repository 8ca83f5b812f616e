/*
 * Writes info-level messages to logcat under the single USDK tag.
 */
package com.ky.com.usdk.tool;

import android.util.Log;

public class Logger {
    public static final String TAG = "USDK";

    public static void msg(String msg) {
        Log.i(TAG, msg);
    }
}
