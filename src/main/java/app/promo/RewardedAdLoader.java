/*
 * Load callback for rewarded ads that unlock content through an UnlockHandler. A loaded ad is
 * stored in AdHolder and shown after a RewardedAdCountdown. A failed load clears the slot, closes
 * the overlay and still calls unlock with the current user's id.
 */
package app.promo;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.rallevik.modernhousesmcpe.ActivityContentDetails;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.kaopiz.kprogresshud.KProgressHUD;

import unlock.UnlockHandler;

public final class RewardedAdLoader extends RewardedAdLoadCallback {
    public final KProgressHUD progressHud;
    public final ActivityContentDetails activityDetails;
    public final FirebaseAuth auth;
    public final UnlockHandler callback;

    public RewardedAdLoader(KProgressHUD progressHud, ActivityContentDetails activityDetails, FirebaseAuth auth, UnlockHandler callback) {
        this.progressHud = progressHud;
        this.activityDetails = activityDetails;
        this.auth = auth;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("REWARD_TAG", "onAdFailedToLoad: " + loadAdError.getMessage());
        AdHolder.rewardedAd = null;
        progressHud.dismiss();
        // The details screen is passed as both the first and second argument. auth.getUid() is
        // null when no user is signed in, and that null is passed on unchanged.
        callback.unlock(activityDetails, activityDetails, auth.getUid());
        Toast.makeText(activityDetails, "Ad was not loaded", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        Log.d("REWARD_TAG", "onAdLoaded: ");
        // The ad is stored first because RewardedAdCountdown reads it from AdHolder when it
        // finishes.
        AdHolder.rewardedAd = rewardedAd;
        new RewardedAdCountdown(this).start();
    }
}
