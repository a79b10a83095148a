// Stand-in for the push SDK's entry point.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import app.language.LanguageManager;

public class OneSignal {
    static Context context;
    static String appId;

    public static void initWithContext(Context ctx) {
        context = ctx.getApplicationContext();
        new LanguageManager(new OSSharedPreferences());
    }

    /**
     * Only stores and logs the id here; no device is registered.
     */
    public static void setAppId(String id) {
        appId = id;
        Log.d("OneSignal", "register app " + id + " language " + LanguageManager.instance.provider.getLanguage());
    }
}
