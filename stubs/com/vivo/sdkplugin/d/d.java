/*
 * Stand-in for a vivo SDK internal, from b's calls: a package's app name and business number.
 */
package com.vivo.sdkplugin.d;

public class d {
    private final String appName;
    private final String businessNo;

    public d(String appName, String businessNo) {
        this.appName = appName;
        this.businessNo = businessNo;
    }

    public String OooO0oo() {
        return appName;
    }

    public String OooO0OO() {
        return businessNo;
    }
}
