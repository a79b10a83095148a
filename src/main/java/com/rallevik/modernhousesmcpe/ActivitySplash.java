/*
 * Opens the app by showing a lime-tinted progress bar and registering this activity class with the
 * ThisApp singleton. It starts a consent-information update through the User Messaging Platform,
 * with a success listener that receives this activity, then initializes OneSignal and, on Android
 * 13 and later, asks for notification permission. The permission answer is stored per permission
 * name in PrefsHelper's preferences. routeFromSplash picks the next screen from a stored intro
 * flag and the premium status, starts it and finishes the splash.
 */
package com.rallevik.modernhousesmcpe;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.rallevik.modernhousesmcpe.data.ThisApp;
import com.rallevik.modernhousesmcpe.subscription.BillingUtils;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.onesignal.OneSignal;
import com.safedk.android.utils.Logger;

import ui.BaseActivity;
import ui.ConsentUpdateFailureListener;
import ui.ConsentUpdateSuccessListener;

import helper.PrefsHelper;

public class ActivitySplash extends BaseActivity {

    public ProgressBar progressBar;

    public PrefsHelper prefsHelper;

    public static final int INITIAL_FLAG = 0;
    public ConsentInformation consentInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.activity_splash_alt);
        prefsHelper = new PrefsHelper(this);
        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        progressBar = findViewById(R.id.pb_loader);

        // mutate gives this bar its own drawable state, so the color filter does not tint other
        // views sharing the same resource drawable.
        Drawable progressDrawable = progressBar.getProgressDrawable().mutate();
        progressDrawable.setColorFilter(getResources().getColor(R.color.colorLime), PorterDuff.Mode.SRC_IN);
        progressBar.setProgressDrawable(progressDrawable);
        // Progress values for this bar run from 0 to 100.
        progressBar.setMax(100);

        ThisApp.getInstance().registerActivity(getClass());

        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(2)
                .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // The update runs asynchronously; results arrive in the success or failure listener, not
        // in this method.
        consentInfo.requestConsentInfoUpdate(
                this,
                params,
                new ConsentUpdateSuccessListener(this),
                new ConsentUpdateFailureListener());



        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.ONESIGNAL_APP_ID));

        // POST_NOTIFICATIONS is a runtime permission only from API 33; request code 200 must match
        // the check in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 200);
        }

    }

    /**
     * For request code 200 it writes, under each permission name, whether the system would skip a
     * rationale next time. That value is true both after a grant and after a permanent denial, and
     * false after a first plain denial. Other request codes go to the base class.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 200) {
            for (String permission : permissions) {
                boolean showRationale = shouldShowRequestPermissionRationale(permission);
                prefsHelper.preferences.edit().putBoolean(permission, !showRationale).apply();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Clears any action kept on the app singleton each time the splash returns to the
        // foreground.
        ThisApp.getInstance().pendingAction = null;
    }

    /**
     * Routes on the PreIntroLaunch flag in the MY_PRE preferences: an absent or false flag opens
     * the intro. A true flag opens the shop with action "splash" for a non-premium user and the
     * main screen otherwise. The splash always finishes afterwards, so back does not return to it.
     */
    public static void routeFromSplash(ActivitySplash statusPtr) {

        Intent intent;
        SharedPreferences sp = statusPtr.getSharedPreferences("MY_PRE", Context.MODE_MULTI_PROCESS);
        boolean config = sp.getBoolean("PreIntroLaunch", false);
        if (config) {
            if (!BillingUtils.isPremiumUser(statusPtr)) {
                intent = new Intent(statusPtr, ActivityShop.class)
                        .setAction("splash");
            } else {
                intent = new Intent(statusPtr, ActivityMain.class);
            }
        } else {
            intent = new Intent(statusPtr, ActivityIntro.class);
        }
        safeStartActivity(statusPtr, intent);
        statusPtr.finish();
    }

    // Logs the call and starts the activity only for a non-null intent.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
