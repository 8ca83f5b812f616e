/*
 * Connects a host ad framework to the vivo ad SDK and plays rewarded videos. initAd reads a JSON
 * config, starts the GDT and vivo SDKs and builds one shared AdParams. showAd then loads a new
 * rewarded video on each call with those params and shows it once it is ready. Each show reports
 * exactly one of failure, cancel or success back to the caller. initAd must run first, because
 * showAd depends on the AdParams it builds.
 */
package com.pelrevan.adsdk.vivo;

import android.app.Activity;
import android.content.res.Configuration;

import com.qq.e.comm.managers.GDTAdSdk;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.pelrevan.adsdk.BaseAdapter;
import com.pelrevan.adsdk.bean.ADUserInfo;
import com.pelrevan.adsdk.callback.RewardVideoCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoAdAdpter extends BaseAdapter {
    public static final String TAG = "USDK_AD_VIVO";
    String channelId;
    String appId;
    String appKey;
    String loadInterval;
    JSONObject ad_map;
    ADUserInfo user_info;
    /**
     * Set only when initAd parses its JSON without error, and reused by every showAd call; until
     * then each show reports a failure.
     */
    AdParams adParams;
    
    @Override
    public void initAd(final Activity mActivity, String adInfo) {
        try {
            JSONObject object = new JSONObject(adInfo);
            channelId = object.optString("channel_id");
            appId = object.optString("appId");
            appKey = object.optString("appKey");
            loadInterval = object.optString("loadInterval");
            ad_map = object.optJSONObject("ad_map");

            // appId from the config becomes the vivo media id.
            VAdConfig adConfig = new VAdConfig.Builder()
                    .setMediaId(appId)
                    .setDebug(false)
                    .setCustomController(new VCustomController() {
                    })
                    .build();
            // One placement id, read from ad_map under "ad_space_default" (empty without ad_map), is
            // used for both the GDT init and the AdParams below.
            String placementId = getPlacementId("ad_space_default");
            GDTAdSdk.init(mActivity, placementId);
            // The init result is only logged, so showAd does not wait for it or check whether it
            // succeeded.
            VivoAdManager.getInstance().init(mActivity.getApplication(), adConfig,new VInitCallback() {
                @Override
                public void suceess() {
                    System.out.println(TAG + " SDKInit suceess");
                }

                @Override
                public void failed(@NonNull VivoAdError vivoAdError) {
                    System.out.println(TAG + " SDKInit failed " + vivoAdError.getMsg());
                }
            });
            // The ad fetch gives up after 3000 ms.
            AdParams.Builder builder = new AdParams.Builder(placementId);
            builder.setFetchTimeout(3000);
            builder.setSplashOrientation(Configuration.ORIENTATION_PORTRAIT);
            adParams = builder.build();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadAd(final Activity mActivity, RewardVideoCallBack callback) {

    }

    @Override
    public void showAd(Activity mActivity, String adInfo, RewardVideoCallBack callback) {
        if (adParams == null) {
            callback.onFailure(adInfo);
            return;
        }
        // Each show gets its own listener, so one show's once-only reporting never affects
        // another.
        AdCallback adCallback = new AdCallback(mActivity, callback,adInfo);
        UnifiedVivoRewardVideoAd videoAd = new UnifiedVivoRewardVideoAd(mActivity, adParams, adCallback);
        // This must happen before loadAd, because onAdReady calls videoAd.showAd.
        adCallback.videoAd = videoAd;
        videoAd.loadAd();
    }


    private String getPlacementId(String adSpace) {
        return ad_map == null ? "" : ad_map.optString(adSpace);
    }

    /**
     * Turns vivo rewarded-video events into a single RewardVideoCallBack result, passing the
     * show's adInfo string back unchanged.
     */
    class AdCallback implements UnifiedVivoRewardVideoAdListener{
        Activity activity;
        String extInfo;
        UnifiedVivoRewardVideoAd videoAd;
        RewardVideoCallBack showCallback;

        AdCallback(Activity mActivity, RewardVideoCallBack callback, String adInfo){
            this.activity = mActivity;
            this.extInfo = adInfo;
            this.showCallback = callback;
        }

        @Override
        public void onAdReady() {

            System.out.println(TAG+" into vivo onAdReady old");
            // The ad is shown as soon as it loads, with no separate loadAd step.
            videoAd.showAd(activity);

        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            System.out.println(TAG+" into vivo onAdFailed "+vivoAdError.toString());
            // Clearing showCallback after a report makes any later terminal event a no-op.
            if (showCallback==null) return;
            showCallback.onFailure(extInfo);
            showCallback = null;
        }

        @Override
        public void onAdClick() {
            System.out.println(TAG+" into vivo onAdClick ");

        }

        @Override
        public void onAdShow() {
            System.out.println(TAG+" into vivo onAdShow ");

        }

        @Override
        public void onAdClose() {
            System.out.println(TAG+" vivo onAdClose ");
            // A close only counts as a cancel if no failure or reward was reported first.
            if (showCallback==null) return;
            showCallback.onCancel(extInfo);
            showCallback = null;
        }

        @Override
        public void onRewardVerify() {
            if (showCallback==null) return;
            // After a reward, a later close finds showCallback null and sends no cancel.
            showCallback.onSuccess(extInfo);
            showCallback = null;
            System.out.println(TAG+" vivo 发放奖历 onRewardVerify ");
        }


    }

    /**
     * Identifies this adapter as the vivo ad source.
     */
    public String getAdAgentName() {
        return "vivo";
    }

}
