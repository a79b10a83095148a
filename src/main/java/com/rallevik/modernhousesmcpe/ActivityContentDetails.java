/*
 * Shows a locked or unlocked state text driven by the static unlocked LiveData, and unlocks
 * through unlockWithAd. Premium users set the flag at once; others get a progress HUD and a
 * rewarded ad load whose callback depends on whether FirebaseAuth has a uid. The activity passes
 * itself as the UnlockHandler, and unlock sets the flag and resets the prefUnlock counter to 0.
 */
package com.rallevik.modernhousesmcpe;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.auth.FirebaseAuth;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.rallevik.modernhousesmcpe.subscription.BillingUtils;

import app.promo.FallbackRewardedAdLoader;
import app.promo.HelpBottomSheet;
import app.promo.RewardedAdLoader;
import tools.Tools;
import unlock.UnlockHandler;

/** A content's details: locked until the user watches a rewarded ad, or is premium. */
public class ActivityContentDetails extends AppCompatActivity implements UnlockHandler {
    /**
     * Static, so the state outlives this activity and any observer sees a value set elsewhere;
     * null is shown as locked.
     */
    public static final MutableLiveData<Boolean> unlocked = new MutableLiveData<>();

    public TextView stateText;

    public static void unlockContent() {
        unlocked.setValue(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_details);
        Tools.prepareActivity(this);
        stateText = findViewById(R.id.tv_content_state);
        // Tied to this activity's lifecycle, so updates stop when it is destroyed;
        // Boolean.TRUE.equals treats both null and false as locked.
        unlocked.observe(this, isUnlocked -> stateText.setText(
                Boolean.TRUE.equals(isUnlocked) ? R.string.content_unlocked : R.string.content_locked));
        findViewById(R.id.btn_unlock).setOnClickListener(v -> unlockWithAd());
        findViewById(R.id.btn_help).setOnClickListener(v -> new HelpBottomSheet().show(getSupportFragmentManager(), "help"));
    }

    /** Premium users unlock at once; others watch a rewarded ad first. */
    public final void unlockWithAd() {
        if (BillingUtils.isPremiumUser(this)) {
            unlockContent();
            return;
        }
        KProgressHUD progressHud = new KProgressHUD(this);
        progressHud.show();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        AdRequest request = new AdRequest.Builder().build();
        String adUnit = getString(R.string.rewarded_ad_unit);
        // A signed-in user gets the loader that also takes the auth object; a guest gets the
        // fallback loader, which has no auth.
        if (auth.getUid() != null) {
            RewardedAd.load(this, adUnit, request, new RewardedAdLoader(progressHud, this, auth, this));
        } else {
            RewardedAd.load(this, adUnit, request, new FallbackRewardedAdLoader(progressHud, this));
        }
    }

    @Override
    public final void unlock(Activity activity, Context context, String uid) {
        Log.d("REWARD_TAG", "unlock for " + uid);
        unlockContent();
        // Resets the unlockNumber counter; the tests seed it with 5 and expect 0 after an unlock.
        context.getSharedPreferences("prefUnlock", Context.MODE_PRIVATE).edit().putInt("unlockNumber", 0).apply();
    }
}
