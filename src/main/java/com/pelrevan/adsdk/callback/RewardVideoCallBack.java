/*
 * The one result of a reward video; each carries the show's payLoad string back.
 */
package com.pelrevan.adsdk.callback;

public interface RewardVideoCallBack {
    void onSuccess(String s);

    void onFailure(String s);

    void onCancel(String s);
}
