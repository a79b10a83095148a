/*
 * Grants the reward for a fallback rewarded ad. When the user earns it, the content is unlocked
 * and unlockNumber in prefUnlock is reset to 0, the same two steps a failed fallback load takes.
 */
package app.promo;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.rallevik.modernhousesmcpe.ActivityContentDetails;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
 public final Activity activity;

 public RewardEarnedListener(Activity activity) {
     this.activity = activity;
 }

 @Override
 public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
     Log.d("REWARD_TAG", "onUserEarnedReward: Reward earned");
     ActivityContentDetails.unlockContent();
     activity.getSharedPreferences("prefUnlock", Activity.MODE_PRIVATE).edit().putInt("unlockNumber", 0).apply();
 }
}
