/*
 * Stand-in for the vivo union SDK (sign-in and billing service), written from this project's calls.
 * Init finishes at once; login asks an account name in a plain dialog; payV2 answers unpaid; exit
 * asks in a plain dialog. Like the real service it also does the host's part for
 * com.vivo.unionsdk.u.b: privacy consent sets b up, and each payment is reported through b.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.EditText;

import com.vivo.unionsdk.u.b;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    /** What payV2 answers: unpaid, never 0, -1 or -100. Only test code sets it to paid (0). */
    private static int payResult = -2;
    private static VivoAccountCallback accountCallback;
    /** Kept so a run can hand it orders, as the real service does after an interrupted payment. */
    public static MissOrderEventHandler missOrderEventHandler;
    /** The transNos reported complete. */
    public static final List<String> completedOrders = new ArrayList<>();

    public static void onPrivacyAgreed(Context context) {
        try {
            com.vivo.unionsdk.k.b.OooO0O0().channel = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("channel_id");
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
        }
        b.OooO00o(context);
    }

    public static void registerInitCallback(SdkInitCallback callback) {
        callback.onInitFinished();
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    /** OK signs the typed name in, with an openid derived from it and a fresh token; Cancel or no name cancels. */
    public static void login(Activity activity) {
        EditText name = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("vivo account name").setView(name).setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    String username = name.getText().toString().trim();
                    if (username.isEmpty()) {
                        accountCallback.onVivoAccountLoginCancel();
                    } else {
                        accountCallback.onVivoAccountLogin(username, UUID.nameUUIDFromBytes(username.getBytes()).toString(),
                                UUID.randomUUID().toString());
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
                .show();
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.i(TAG, "reportRoleInfo " + roleInfo);
    }

    public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        info.transNo = UUID.randomUUID().toString();
        Log.i(TAG, "payV2 " + info.productName + " " + info.orderAmount + " for " + info.extUid + ": " + payResult);
        callback.onVivoPayResult(payResult, new OrderResultInfo(info.cpOrderNo, info.transNo));
        new Thread(() -> b.OooO00o(activity, info)).start();
    }

    public static void reportOrderComplete(List<String> transNos, boolean missOrder) {
        Log.i(TAG, "reportOrderComplete " + transNos + (missOrder ? " (missed order)" : ""));
        completedOrders.addAll(transNos);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setTitle("Exit the game?").setCancelable(false)
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
