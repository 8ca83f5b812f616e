/*
 * Stand-in for a vivo union SDK internal, from b's calls: the context's screen orientation.
 */
package com.vivo.unionsdk.p;

import android.content.Context;

public class g {
    public static int OooO00o(Context ctx, String pkgName) {
        return ctx.getResources().getConfiguration().orientation;
    }
}
