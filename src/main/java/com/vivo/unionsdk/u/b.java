/*
 * Sends analytics events and reports payment outcomes. Event values are packed into a map under
 * "key" and "custom1".."customN". The map is then enriched with the calling package's name, screen
 * orientation from g, and the app name and business number from that package's config. Every
 * overload ends in a_2.OooO0O0, with autoWork defaulting to true. The payment path posts
 * VivoPayInfo fields through com.vivo.unionsdk.q.d, reads respCode and respMsg from the JSON
 * reply, and records the outcome as a "9043" event through the same event path.
 */
package com.vivo.unionsdk.u;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.sdkplugin.d.c;
import com.vivo.sdkplugin.d.d;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.p.g;
import com.vivo.unionsdk.q.h;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.NetworkUnit;

import java.util.HashMap;

import org.json.JSONObject;

public class b {

    /**
     * The event carries custom1 as the app version name, custom2 as "1" or "0" for success,
     * custom3 as the result text and custom4 as the connection type; any exception is swallowed so
     * reporting never breaks the network callback that calls it.
     */
    private static void reportPayResult(final Context context, boolean success, String result) {
        try {
            OooO00o(context, "9043", Helpers.getAppVersionName(context, context.getPackageName()), success ? "1" : "0", result, NetworkUnit.getConnectionType(context));
        } catch (Exception e) {
        }
    }

    public static void OooO00o(Context app) {
        a_2.OooO00o(app);
    }

    public static void OooO00o(Context ctx, String key, String... values) {
        // Nothing is sent when the key is empty or the context is null.
        if (!TextUtils.isEmpty(key) && ctx != null) {
            HashMap<String, String> kvs = new HashMap<>();
            kvs.put("key", key);
            // Values are numbered from 1 in argument order, so ("k", "a", "b") yields key=k,
            // custom1=a, custom2=b.
            int i = 1;
            while (i <= values.length) {
                kvs.put("custom" + i, values[i - 1]);
                i++;
            }
            OooO00o(kvs, ctx);
        }
    }

    public static void OooO00o(HashMap<String, String> kvs, Context ctx) {
        d config;
        String ctxPkg = ctx.getPackageName();
        String appName = null;
        String businessNo = null;
        // The config is looked up by the context's package name; when none is found, appName and
        // businessNo stay null and are passed on as null.
        config = c.OooO00o().OooO00o(ctxPkg);
        if (config != null) {
            appName = config.OooO0oo();
            businessNo = config.OooO0OO();
        }
        OooO00o(kvs, ctx, g.OooO00o(ctx, ctxPkg), ctxPkg, appName, businessNo, true);
    }

    public static void OooO00o(HashMap<String, String> kvs, Context ctx, int orientation, String pkgName, String appName) {
        OooO00o(kvs, ctx, orientation, pkgName, appName, true);
    }

    public static void OooO00o(final HashMap<String, String> kvs, final Context ctx, int orientation, final String pkgName, final String appName, final String appKey) {
        OooO00o(kvs, ctx, orientation, pkgName, appName, appKey, true);
    }

    /**
     * This overload always passes a null appKey.
     */
    public static void OooO00o(HashMap<String, String> kvs, final Context ctx, int orientation, final String pkgName, final String appName, final boolean autoWork) {
        a_2.OooO0O0(kvs, ctx, orientation, pkgName, appName, null, autoWork);
    }

    public static void OooO00o(final HashMap<String, String> kvs, final Context ctx, int orientation, final String pkgName, final String appName, final String appKey, boolean autoWork) {
        a_2.OooO0O0(kvs, ctx, orientation, pkgName, appName, appKey, autoWork);
    }

    public static void OooO00o(final Context context, VivoPayInfo info) {
        HashMap<String, String> kv = new HashMap<>();
        // Common fields are filled first, so any of the payment fields put below with the same key
        // replace them.
        a_2.OooO00o(kv, context);
        kv.put("model", Device.getProductName());
        kv.put("version", "1.0.0");
        kv.put("appid", info.getAppId());
        // Order numbers are added only when non-empty, so the request may carry neither, one or
        // both.
        if (!TextUtils.isEmpty(info.getTransNo())) {
            kv.put("orderNumber", info.getTransNo());
        }
        if (!TextUtils.isEmpty(info.getCpOrderNo())) {
            kv.put("cpOrderNumber", info.getCpOrderNo());
        }
        kv.put("channelInfo", com.vivo.unionsdk.k.b.OooO0O0().OooO0OO());
        kv.put("sdkversion", "4.7.8.0");
        com.vivo.unionsdk.q.d.OooO00o(com.vivo.unionsdk.g.OooO0Oo, kv, new com.vivo.unionsdk.q.b() {

            @Override
            public void onDataLoadFailed(com.vivo.unionsdk.q.a_2 errMsg) {
                b.reportPayResult(context, false, errMsg.OooO0O0());
            }

            @Override
            public void onDataLoadSucceeded(h data) {
                // Only a parsed response with respCode 200 counts as success, and in that case the
                // channel info is reported as the result instead of the response message.
                if (data != null && data.OooO00o() == 200) {
                    b.reportPayResult(context, true, com.vivo.unionsdk.k.b.OooO0O0().OooO0OO());
                } else {
                    // A null response is reported as a failure with an empty result; otherwise the
                    // message from respMsg is reported.
                    b.reportPayResult(context, false, data == null ? "" : (String) data.OooO0O0());
                }
            }
        }, new com.vivo.unionsdk.q.c() {

            @Override
            protected h parseData(JSONObject dataObject) {
                try {
                    h dataBean = null;
                    // A null JSON object yields a null bean, which onDataLoadSucceeded treats as a
                    // failure; missing respMsg or respCode fields leave the bean's defaults in
                    // place.
                    if (dataObject != null) {
                        dataBean = new h();
                        if (dataObject.has("respMsg")) {
                            dataBean.OooO00o(dataObject.getString("respMsg"));
                        }
                        if (dataObject.has("respCode")) {
                            dataBean.OooO00o(dataObject.getInt("respCode"));
                        }
                    }
                    return dataBean;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Rethrows the original (possibly checked) exception unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public static void OooO00o(Context ctx, String usdkVersion) {
    }
}
