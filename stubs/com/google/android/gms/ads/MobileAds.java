// Stand-in for the Google Mobile Ads SDK, which no registry here serves; it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Fresh each call; the SDK's is a singleton.
        return new RewardedVideoAd();
    }
}
