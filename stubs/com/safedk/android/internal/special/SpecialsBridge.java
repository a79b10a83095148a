// Stand-in for SafeDK's SpecialsBridge.
package com.safedk.android.internal.special;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class SpecialsBridge {
    public static void rewardedAdShow(RewardedAd ad, Activity activity, OnUserEarnedRewardListener listener) {
        Log.d("SafeDK", "rewardedAdShow");
        ad.show(activity, listener);
    }

    public static void interstitialAdShow(InterstitialAd ad, Activity activity) {
        Log.d("SafeDK", "interstitialAdShow");
        ad.show(activity);
    }
}
