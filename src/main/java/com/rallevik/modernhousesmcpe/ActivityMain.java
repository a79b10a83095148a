/*
 * Home screen with buttons for the details, the rate dialog and the login. openDetails starts
 * ActivityContentDetails at once for premium users; for others it shows a progress HUD and loads
 * an interstitial whose InterstitialAdLoader gets the HUD and the prepared intent, so the details
 * screen is started from the ad callback.
 */
package com.rallevik.modernhousesmcpe;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.rallevik.modernhousesmcpe.data.ThisApp;
import com.rallevik.modernhousesmcpe.subscription.BillingUtils;

import app.promo.InterstitialAdLoader;
import app.promo.RateDialog;
import tools.Tools;

/** The home screen: opens a content's details, the rate sheet and the login. */
public class ActivityMain extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Tools.prepareActivity(this);
        findViewById(R.id.btn_open_details).setOnClickListener(v -> openDetails());
        findViewById(R.id.btn_rate).setOnClickListener(v -> new RateDialog().show(getSupportFragmentManager(), "rate"));
        findViewById(R.id.btn_open_login).setOnClickListener(v -> startActivity(new Intent(this, ActivityLogin.class)));
        // Reports this screen through the application singleton, which must already have run its
        // onCreate.
        ThisApp.getInstance().logScreen(getClass());
    }

    /** Premium users go straight to the details; others see an interstitial ad first. */
    public final void openDetails() {
        Intent intent = new Intent(this, ActivityContentDetails.class);
        if (BillingUtils.isPremiumUser(this)) {
            startActivity(intent);
            return;
        }
        KProgressHUD progressHud = new KProgressHUD(this);
        progressHud.show();
        // The HUD and the intent are handed to the loader, which handles both once the load
        // finishes.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit), new AdRequest.Builder().build(),
                new InterstitialAdLoader(progressHud, this, intent));
    }
}
