/*
 * Keeps loaded ads in static fields that outlive any one screen. loadRewardedAd starts an
 * asynchronous load with the rewarded_ad_unit string and, when the callback fires, stores the ad
 * in rewardedAd, or sets it to null on failure, so callers must expect null until a load succeeds.
 */
package app.promo;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.rallevik.modernhousesmcpe.ActivityContentDetails;
import com.rallevik.modernhousesmcpe.R;

/** The ads loaded for the next show. */
public final class AdHolder {
    /**
     * Shared process-wide; the tests reset it to null between runs.
     */
    public static RewardedAd rewardedAd;
    public static InterstitialAd interstitialAd;

    /** Loads the next rewarded ad into rewardedAd; nothing is shown. */
    public static void loadRewardedAd(ActivityContentDetails details) {
        // The details activity serves both as the Context for the load and as the source of the
        // ad-unit string.
        RewardedAd.load(details, details.getString(R.string.rewarded_ad_unit), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd = null;
                    }
                });
    }
}
