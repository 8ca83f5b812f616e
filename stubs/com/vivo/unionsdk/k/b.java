/*
 * Stand-in for a vivo union SDK internal, from b's calls: the app's channel, set at privacy consent.
 */
package com.vivo.unionsdk.k;

public class b {
    private static final b instance = new b();
    public String channel;

    public static b OooO0O0() {
        return instance;
    }

    public String OooO0OO() {
        return channel;
    }
}
