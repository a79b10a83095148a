/*
 * Shows a 2.5-second countdown on the loader's progress overlay, then stores the loaded
 * interstitial in AdHolder, attaches a callback and shows the ad. Whether the ad is dismissed or
 * fails to show, the callback starts the loader's pending intent and clears
 * AdHolder.interstitialAd, so navigation continues after the ad in both cases.
 */
package app.promo;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import com.rallevik.modernhousesmcpe.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;

public final class InterstitialCountdown extends CountDownTimer {
    public final InterstitialAdLoader loader;
    public final InterstitialAd ad;

    public InterstitialCountdown(InterstitialAdLoader loader, InterstitialAd ad) {
        super(2500L, 1000L);
        this.loader = loader;
        this.ad = ad;
    }

    // Starts the activity through SafeDK's logging and ad-click detection
    private static void startActivityTracked(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored, so a loader built without a target still clears the ad slot.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        activity.startActivity(intent);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining time is floored to whole seconds: a tick at about 2500 ms shows 2 and one
        // at about 1500 ms shows 1. The localized seconds-left text follows the number.
        loader.progressHud.setLabel(String.valueOf(millisUntilFinished / 1000) + " " + loader.activity.getResources().getString(R.string.seconds_left));
    }

    @Override
    public void onFinish() {
        AdHolder.interstitialAd = ad;
        // The callback is set before the show call so that dismissal and show-failure events reach
        // it.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                startActivityTracked(loader.activity, loader.intent);
                AdHolder.interstitialAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                startActivityTracked(loader.activity, loader.intent);
                // The slot is cleared after the intent is started on both exit paths.
                AdHolder.interstitialAd = null;
            }
        });
        SpecialsBridge.interstitialAdShow(AdHolder.interstitialAd, loader.activity);
        // The overlay closes only after the show call, so it stays visible until the ad is
        // launched.
        loader.progressHud.dismiss();
    }
}
