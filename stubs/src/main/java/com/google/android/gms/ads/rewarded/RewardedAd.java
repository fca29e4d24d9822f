// Stand-in for Google Mobile Ads' RewardedAd: no ad service is reached. load posts to the main looper
// and then reports a loaded ad (or "no fill" while noFill is set); show posts the shown, reward and
// dismissed callbacks in that order, without displaying anything.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    /** Set by tests: loads then report onAdFailedToLoad ("no fill"). */
    public static boolean noFill = false;

    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                loadCallback.onAdFailedToLoad(new LoadAdError());
            } else {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the SDK, the reward is always granted and no failure to show is ever reported.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback cb = this.callback;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
            }
        });
        handler.post(() -> {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem() {
                });
            }
        });
        handler.post(() -> {
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
