/*
 * Stand-in for a vivo union SDK internal, from b's calls: the device model.
 */
package com.vivo.unionsdk.utils;

import android.os.Build;

public class Device {
    public static String getProductName() {
        return Build.MODEL;
    }
}
