/*
 * Tells the game what the channel did, through broadcasts kept inside the app (setPackage). One
 * action each; the data travels as extras.
 */
package com.ky.com.usdk.model;

import android.app.Activity;
import android.content.Intent;

import com.ky.com.usdk.UsdkManager;

import org.json.JSONObject;

/**
 * Receivers register for these action strings. Every send goes through send, which needs
 * UsdkManager to have been started first.
 */
public class SendBroadcastTool {
    public static final String ACTION_INIT_SUCCESS = "com.ky.com.usdk.INIT_SUCCESS";
    public static final String ACTION_LOGIN_SUCCESS = "com.ky.com.usdk.LOGIN_SUCCESS";
    public static final String ACTION_PAY = "com.ky.com.usdk.PAY";
    public static final String ACTION_SWITCH_ACCOUNT = "com.ky.com.usdk.SWITCH_ACCOUNT";
    public static final String ACTION_LOGOUT = "com.ky.com.usdk.LOGOUT";

    public static void sendAgentInitSuccessBroadcast() {
        send(new Intent(ACTION_INIT_SUCCESS));
    }

    /**
     * data is passed unchanged under the "data" extra; receivers parse it themselves.
     */
    public static void sendAgentLoginSuccessBroadcast(String data) {
        send(new Intent(ACTION_LOGIN_SUCCESS).putExtra("data", data));
    }

    /**
     * The order travels as two JSON strings: game_order from toPayJson and usdk_order as given. A
     * null gameOrder or usdkOrder throws before anything is sent.
     */
    public static void sendAgentPayBroadcast(boolean success, PayParams gameOrder, JSONObject usdkOrder, String msg) {
        send(new Intent(ACTION_PAY).putExtra("success", success).putExtra("game_order", gameOrder.toPayJson().toString())
                .putExtra("usdk_order", usdkOrder.toString()).putExtra("msg", msg));
    }

    public static void sendAccountFromSdkBroadcast() {
        send(new Intent(ACTION_SWITCH_ACCOUNT));
    }

    public static void sendLogoutFromGameBroadcast() {
        send(new Intent(ACTION_LOGOUT));
    }

    /**
     * setPackage limits delivery to receivers in this app's own package. With no started activity
     * the field is null and this throws NullPointerException.
     */
    private static void send(Intent intent) {
        Activity activity = UsdkManager.manager().activity;
        activity.sendBroadcast(intent.setPackage(activity.getPackageName()));
    }
}
