/*
 * After a 3.5-second countdown on the RewardedAdLoader's overlay, shows the stored rewarded ad to
 * users who are not premium. FullScreenAdCallback reloads an ad on dismissal, and
 * UserRewardListener unlocks the content through the loader's UnlockHandler.
 */
package app.promo;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.rallevik.modernhousesmcpe.ActivityContentDetails;
import com.rallevik.modernhousesmcpe.subscription.BillingUtils;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.auth.FirebaseAuth;
import com.safedk.android.internal.special.SpecialsBridge;

import unlock.UnlockHandler;

public final class RewardedAdCountdown extends CountDownTimer {
    public final RewardedAdLoader owner;

    public RewardedAdCountdown(RewardedAdLoader owner) {
        super(3500L, 1000L);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds are floored, so a tick at about 3500 ms shows 3.
        owner.progressHud.setLabel(String.valueOf(millisUntilFinished / 1000) + " seconds left");
    }

    @Override
    public void onFinish() {
        owner.progressHud.dismiss();
        ActivityContentDetails activity = owner.activityDetails;
        FirebaseAuth firebaseAuth = owner.auth;
        UnlockHandler callback = owner.callback;
        // Premium users see neither the ad nor the toast.
        if (!BillingUtils.isPremiumUser(activity)) {
            // AdHolder is read when the countdown finishes, not at load time, so a slot cleared
            // during the countdown leads to the not-loaded toast.
            RewardedAd rewardedAd = AdHolder.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(activity));
                SpecialsBridge.rewardedAdShow(AdHolder.rewardedAd, activity, new UserRewardListener(activity, callback, firebaseAuth));
            } else {
                Toast.makeText(activity, "Ad was not loaded", Toast.LENGTH_LONG).show();
            }
        }
    }
}
