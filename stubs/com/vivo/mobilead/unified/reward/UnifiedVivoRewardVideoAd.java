/*
 * Stand-in for the vivo ad SDK (an ad service), written from this project's calls. A video
 * with no position id fails; any other is ready at once, and showing it opens a plain dialog:
 * "watch to the end" rewards and closes, "close" only closes.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(params.getPositionId())) {
            listener.onAdFailed(new VivoAdError(402, "position id is empty"));
        } else {
            listener.onAdReady();
        }
    }

    public void showAd(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Reward video " + params.getPositionId()).setCancelable(false)
                .setPositiveButton("watch to the end", (dialog, which) -> {
                    listener.onRewardVerify();
                    listener.onAdClose();
                })
                .setNegativeButton("close", (dialog, which) -> listener.onAdClose())
                .show();
        listener.onAdShow();
    }
}
