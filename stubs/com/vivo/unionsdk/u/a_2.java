/*
 * Stand-in for a vivo union SDK internal, from b's calls: the event reporter; it keeps the app
 * context, fills the common fields and writes each event as one log line.
 */
package com.vivo.unionsdk.u;

import android.content.Context;
import android.util.Log;

import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.NetworkUnit;

import java.util.HashMap;

import org.json.JSONObject;

public class a_2 {
    public static final String TAG = "VivoEvent";
    /** Set up at privacy consent; package configs are read through it. */
    public static Context sApp;

    public static void OooO00o(Context app) {
        sApp = app.getApplicationContext();
    }

    public static void OooO00o(HashMap<String, String> kv, Context ctx) {
        kv.put("pkgName", ctx.getPackageName());
        kv.put("model", Device.getProductName());
        kv.put("netType", NetworkUnit.getConnectionType(ctx));
    }

    public static void OooO0O0(HashMap<String, String> kvs, Context ctx, int orientation, String pkgName, String appName, String appKey, boolean autoWork) {
        OooO00o(kvs, ctx);
        kvs.put("orientation", String.valueOf(orientation));
        kvs.put("pkgName", pkgName);
        kvs.put("appName", appName);
        kvs.put("appKey", appKey);
        Log.i(TAG, new JSONObject(kvs).toString());
    }
}
