// Stand-in for the Google Mobile Ads SDK, which no registry here serves; it shows no ads.
// A video "loads" at once; show() plays none and reports what a watched video reports, in order.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener rewardedVideoAdListener;
    private boolean loaded;

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return rewardedVideoAdListener;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        rewardedVideoAdListener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Ignores the unit id and never reports a failed load, which the SDK's can.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        rewardedVideoAdListener.onRewardedVideoAdLoaded();
    }

    public void show() {
        loaded = false;
        rewardedVideoAdListener.onRewardedVideoAdOpened();
        rewardedVideoAdListener.onRewardedVideoStarted();
        rewardedVideoAdListener.onRewardedVideoCompleted();
        rewardedVideoAdListener.onRewarded(new RewardItem() {
        });
        rewardedVideoAdListener.onRewardedVideoAdClosed();
    }
}
