/*
 * Contract of a channel adapter, created and initialised by UsdkManager.
 */
package com.ky.com.usdk.model;

import android.app.Activity;
import android.content.Context;

import com.ky.com.usdk.UsdkManager;

import org.json.JSONObject;

/**
 * UsdkManager builds the channel's subclass by reflection through its no-argument constructor, so
 * that constructor must exist and be reachable. UsdkManager then calls initAgentSdk.
 */
public abstract class AgentAdapter {
    public abstract void initAgentSdk();

    public abstract void initAgentSdkWithData(JSONObject loginParams);

    public abstract void loginAgentSdk();

    public abstract void uploadRoleInfo(RoleParams extraData);

    public abstract JSONObject getQueryPayparam(PayParams cm);

    public abstract void pay(PayParams game_orderInfo, JSONObject usdk_orderInfo);

    public abstract void switchAccount();

    public abstract void logout();

    public abstract void exitGame();

    public UsdkManager manager() {
        return UsdkManager.manager();
    }

    /**
     * This is the activity that UsdkManager.start stored. Before any start it is null, and
     * getContext then throws NullPointerException.
     */
    public Activity getActivity() {
        return manager().activity;
    }

    public Context getContext() {
        return getActivity().getApplicationContext();
    }
}
