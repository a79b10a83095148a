/*
 * Loads an interstitial ad before opening a target screen. If the load fails, the progress overlay
 * is closed and the intent is started at once. If it succeeds, an InterstitialCountdown shows the
 * ad after a short countdown and starts the intent once the ad is dismissed or fails to show.
 */
package app.promo;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class InterstitialAdLoader extends InterstitialAdLoadCallback {
    public final KProgressHUD progressHud;
    public final Activity activity;
    public final Intent intent;

    public InterstitialAdLoader(KProgressHUD progressHud, FragmentActivity activity, Intent intent) {
        this.progressHud = progressHud;
        this.activity = activity;
        this.intent = intent;
    }

    // Starts the activity through SafeDK's logging and ad-click detection
    public static void startActivityTracked(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped, so the ad flow can finish without navigating anywhere.
        if (intent == null) {
            return;
        }
        // SafeDK's brand-safety hook inspects the intent before it is launched.
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.d("REWARD_TAG", loadAdError.toString());
        // Clears the slot so that no earlier interstitial stays stored after a failed load.
        AdHolder.interstitialAd = null;
        progressHud.dismiss();
        startActivityTracked(activity, intent);
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The ad goes to the countdown instead of AdHolder. AdHolder.interstitialAd is set only
        // when the countdown finishes.
        new InterstitialCountdown(this, interstitialAd).start();
        Log.i("REWARD_TAG", "onAdLoaded");
    }
}
