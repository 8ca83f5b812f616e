/*
 * Stand-in for a vivo SDK internal, from b's calls: configs by package, read from its manifest
 * (label, "vivo_business_no" meta-data); none for a package the device doesn't know.
 */
package com.vivo.sdkplugin.d;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.vivo.unionsdk.u.a_2;

public class c {
    private static final c instance = new c();

    public static c OooO00o() {
        return instance;
    }

    public d OooO00o(String pkg) {
        PackageManager pm = a_2.sApp.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            Object businessNo = info.metaData == null ? null : info.metaData.get("vivo_business_no");
            return new d(pm.getApplicationLabel(info).toString(), businessNo == null ? null : businessNo.toString());
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
