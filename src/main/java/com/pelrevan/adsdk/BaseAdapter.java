/*
 * Contract for an ad backend: initAd receives the fetched parameter string, loadAd prepares a
 * reward video, and showAd displays one for a space ID, reporting through the callback.
 */
package com.pelrevan.adsdk;

import android.app.Activity;

import com.pelrevan.adsdk.callback.RewardVideoCallBack;

public abstract class BaseAdapter {
    /***
     * 初始化广告SDK
     * @param activity 上下文
     * @param args 初始化参数
     */
    public abstract void initAd(Activity activity, String args);

    /***
     * 显示广告
     */
    public abstract void showAd(Activity activity, String spaceId, RewardVideoCallBack callBack);

    /***
     * 加载广告
     */
    public abstract void loadAd(Activity activity, RewardVideoCallBack callBack);

}
