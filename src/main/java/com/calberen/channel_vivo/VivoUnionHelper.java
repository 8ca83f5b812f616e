/*
 * Small helpers of the vivo channel over the vivo union SDK.
 */
package com.calberen.channel_vivo;

import android.content.Context;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static pass-throughs to VivoUnionSDK; no state is kept between calls.
 */
public class VivoUnionHelper {

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }

    /**
     * Parses millis as epoch milliseconds and formats it in the device's default time zone. For
     * example, "0" gives 1970-01-01 08:00:00 when that zone is UTC+8. A string that is not a
     * number throws NumberFormatException.
     */
    public static String getTimeFormat(String millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    /**
     * Reports one order as a normal completion, not a missed one.
     */
    public static void reportOrderComplete(String transNo) {
        reportOrderComplete(transNo, false);
    }

    /** missOrder marks an order replayed through the missed-order handler. */
    public static void reportOrderComplete(String transNo, boolean missOrder) {
        // Wraps the single number in an immutable one-element list.
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo), missOrder);
    }

    public static void reportOrderComplete(List<String> transNos) {
        VivoUnionSDK.reportOrderComplete(transNos, false);
    }
}
