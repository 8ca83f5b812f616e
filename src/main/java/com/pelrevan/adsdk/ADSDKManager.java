/*
 * Singleton entry point for reward-video ads, delegating every call to one shared BaseAdapter, a
 * VivoAdAdpter. initADSDK must run first: it stores the activity, fetches the ad parameters on a
 * background thread and passes them to the adapter's initAd. loadRewardVideoAD relies on that
 * stored activity.
 */
package com.pelrevan.adsdk;

import android.app.Activity;
import android.content.Context;

import com.pelrevan.adsdk.bean.ADUserInfo;
import com.pelrevan.adsdk.callback.RewardVideoCallBack;
import com.pelrevan.adsdk.utils.AdParamsUtil;
import com.pelrevan.adsdk.vivo.VivoAdAdpter;

public class ADSDKManager {
	protected ADSDKManager(){
	}
	private static ADSDKManager manager = new ADSDKManager();

	private static BaseAdapter adAdapter = new VivoAdAdpter();
	
	public static BaseAdapter getAdapter(){
		if(adAdapter == null)
			adAdapter  = new VivoAdAdpter();
		return adAdapter;
	}
	
	public static ADSDKManager getInstance()
    {
        if(manager==null)
            manager=new ADSDKManager();
        return manager;
    }
	
	private static final String TAG = "USDK_AD";

	private boolean bInit = false;
	private Activity activity;
	protected String strParams = "{}";
	public void initADSDK(final Context context) {
		System.out.println(TAG+" into initVivoAdSdk");
		// The flag is set before the fetch starts, so later calls return early even if the fetch
		// fails.
		if (bInit)
			return;
		bInit = true;
		// The context must be an Activity, otherwise this cast throws.
		activity=(Activity)context;
		new Thread(new Runnable() {
			public void run() {
				String result = AdParamsUtil.getParams(context,"http://ads.example/index.php/api/adv/spacemap");
				strParams = result;
				System.out.println(TAG+" params: "+result);
				// initAd runs on the background thread and only for a non-null result; until then
				// strParams keeps "{}".
				if (result!= null)
					getAdapter().initAd((Activity)context,result);
			}
		}).start();
	}

	public void showRewardVideoAD(Context mContext, int position, RewardVideoCallBack callBack, String payLoad) {
		System.out.println(TAG+" into show video ad   2");
		// The payLoad string is passed to the adapter as its spaceId.
		getAdapter().showAd((Activity)mContext,payLoad,callBack);
	}


	public void loadRewardVideoAD(ADUserInfo user_info) {
		System.out.println(TAG+" into AdsdkManager load Ad  2");
		getAdapter().loadAd(activity,new RewardVideoCallBack() {
			@Override
			public void onSuccess(String s) {
				System.out.println("sample.example  ");}
			@Override
			public void onFailure(String s) {}
			@Override
			public void onCancel(String s) {}
		});
	}
}
