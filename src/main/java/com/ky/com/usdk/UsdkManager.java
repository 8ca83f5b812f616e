/*
 * Holds the running activity and the channel adapter. start creates the adapter class named by the
 * manifest meta-data "usdk_agent_adapter" and initialises it; the game then reaches the adapter
 * through getAdapter. getAgentParam reads the application's manifest meta-data.
 */
package com.ky.com.usdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ky.com.usdk.model.AgentAdapter;

public class UsdkManager {
    private static final UsdkManager manager = new UsdkManager();
    public Activity activity;
    private AgentAdapter adapter;

    public static UsdkManager manager() {
        return manager;
    }

    void start(Activity activity) {
        this.activity = activity;
        try {
            adapter = (AgentAdapter) Class.forName(getAgentParam("usdk_agent_adapter")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        adapter.initAgentSdk();
    }

    public AgentAdapter getAdapter() {
        return adapter;
    }

    public String getAgentParam(String key) {
        try {
            Bundle metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
