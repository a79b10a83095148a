package com.rallevik.modernhousesmcpe.data;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rallevik.modernhousesmcpe.model.User;

public class ThisApp extends Application {
    private static ThisApp instance;

    /** An action a screen left for the next one; the splash clears it. */
    public String pendingAction;
    /** The user that logged in, null until a login succeeds. */
    public User user;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static ThisApp getInstance() {
        return instance;
    }

    public void registerActivity(Class<?> activityClass) {
        logScreen(activityClass);
    }

    /** Reports a screen view to analytics. */
    public void logScreen(Class<?> activityClass) {
        Bundle params = new Bundle();
        params.putString("screen_name", activityClass.getSimpleName());
        params.putString("screen_class", activityClass.getName());
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", params);
    }
}
