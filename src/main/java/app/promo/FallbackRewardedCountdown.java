/*
 * Counts down 3.5 seconds on the progress overlay of a FallbackRewardedAdLoader, then shows the
 * rewarded ad held in AdHolder unless the user is premium.
 */
package app.promo;

import android.app.Activity;
import android.os.CountDownTimer;

import com.rallevik.modernhousesmcpe.ActivityContentDetails;
import com.rallevik.modernhousesmcpe.subscription.BillingUtils;
import com.safedk.android.internal.special.SpecialsBridge;

public final class FallbackRewardedCountdown extends CountDownTimer {
 public final FallbackRewardedAdLoader owner;

 public FallbackRewardedCountdown(FallbackRewardedAdLoader owner) {
     super(3500L, 1000L);
     this.owner = owner;
 }

 @Override
 public void onTick(long millisUntilFinished) {
     // Integer division floors the remaining time, so a tick at about 3500 ms shows 3 and one at
     // about 1500 ms shows 1.
     owner.progressHud.setLabel(String.valueOf(millisUntilFinished / 1000) + " seconds left");
 }

 @Override
 public void onFinish() {
     owner.progressHud.dismiss();
     Activity activity = owner.activity;
     // Premium users get no ad, but the overlay has already been dismissed on the line above.
     if (!BillingUtils.isPremiumUser(activity)) {
         // The cast holds because the loader's constructor only accepts an ActivityContentDetails.
         // The callback is attached before the ad is shown so that its dismissal triggers a
         // reload.
         AdHolder.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback((ActivityContentDetails) activity));
         SpecialsBridge.rewardedAdShow(AdHolder.rewardedAd, activity, new RewardEarnedListener(activity));
     }
 }
}
