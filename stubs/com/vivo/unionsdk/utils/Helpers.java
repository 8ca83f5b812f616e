/*
 * Stand-in for a vivo union SDK internal, from b's calls: a package's version name.
 */
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Helpers {
    public static String getAppVersionName(Context context, String pkgName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(pkgName, 0).versionName;
    }
}
