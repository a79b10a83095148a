/*
 * Handles the result of loading a rewarded ad for a content-details screen. On success it stores
 * the ad in AdHolder and starts a FallbackRewardedCountdown, which shows the ad later. On failure
 * it clears the stored ad, closes the progress overlay and unlocks the content anyway, so a failed
 * load still unlocks the content.
 */
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.rallevik.modernhousesmcpe.ActivityContentDetails;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

public final class FallbackRewardedAdLoader extends RewardedAdLoadCallback {
    public final KProgressHUD progressHud;
    public final Activity activity;

    public FallbackRewardedAdLoader(KProgressHUD progressHud, ActivityContentDetails activity) {
        this.progressHud = progressHud;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("REWARD_TAG", "onAdFailedToLoad: " + loadAdError.getMessage());
        // Clears the slot so that FallbackRewardedCountdown cannot pick up an ad left from an
        // earlier load.
        AdHolder.rewardedAd = null;
        progressHud.dismiss();
        ActivityContentDetails.unlockContent();
        // Resets unlockNumber in the prefUnlock preferences to 0. RewardEarnedListener makes the
        // same write after an ad is watched.
        activity.getSharedPreferences("prefUnlock", Context.MODE_PRIVATE).edit().putInt("unlockNumber", 0).apply();
        Toast.makeText(activity, "Ad was not loaded", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        Log.d("REWARD_TAG", "onAdLoaded: ");
        // The ad is stored before the countdown starts because FallbackRewardedCountdown reads it
        // from AdHolder, not from this callback.
        AdHolder.rewardedAd = rewardedAd;
        new FallbackRewardedCountdown(this).start();
    }
}
