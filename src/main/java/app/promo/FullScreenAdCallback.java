/*
 * Reacts to the full-screen lifecycle of a rewarded ad shown over a content-details screen. Both
 * the dismissal path and the show-failure path clear AdHolder.rewardedAd. Only a normal dismissal
 * also starts loading the next ad, so after a failed show the slot stays empty. Click, impression
 * and show events are only logged.
 */
package app.promo;

import android.util.Log;

import androidx.annotation.NonNull;

import com.rallevik.modernhousesmcpe.ActivityContentDetails;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final ActivityContentDetails details;

    public FullScreenAdCallback(ActivityContentDetails details) {
        this.details = details;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.d("REWARD_TAG", "onAdClicked: ");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Log.d("REWARD_TAG", "onAdDismissedFullScreenContent: ");
        AdHolder.rewardedAd = null;
        // Preloads the next rewarded ad for the same screen once the slot has been cleared.
        AdHolder.loadRewardedAd(details);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.d("REWARD_TAG", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        // There is no reload on this path, so the next rewarded flow starts with an empty slot.
        AdHolder.rewardedAd = null;
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.d("REWARD_TAG", "onAdImpression: ");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.d("REWARD_TAG", "onAdShowedFullScreenContent: ");
    }
}
