/*
 * Unlocks content once the user earns a rewarded-ad reward. It calls the UnlockHandler with the
 * details screen as its first two arguments and the current FirebaseAuth user id.
 */
package app.promo;

import android.util.Log;

import androidx.annotation.NonNull;

import com.rallevik.modernhousesmcpe.ActivityContentDetails;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.auth.FirebaseAuth;

import unlock.UnlockHandler;

public final class UserRewardListener implements OnUserEarnedRewardListener {
    public final UnlockHandler callback;
    public final ActivityContentDetails details;
    public final FirebaseAuth auth;

    public UserRewardListener(ActivityContentDetails details, UnlockHandler callback, FirebaseAuth auth) {
        this.callback = callback;
        this.details = details;
        this.auth = auth;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        Log.d("REWARD_TAG", "onUserEarnedReward: Reward earned");
        // The uid is read when the reward arrives, not when the listener is built.
        callback.unlock(details, details, auth.getUid());
    }
}
