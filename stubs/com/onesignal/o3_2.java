// Stand-in for the push SDK's entry point (shrunk name).
package com.onesignal;

import android.content.Context;
import android.util.Log;

import app.language.LanguageManager;

public class o3_2 {
    static Context context;
    static String appId;

    public static void B(Context ctx) {
        context = ctx.getApplicationContext();
        new LanguageManager(new m3_2());
    }

    public static void R(String id) {
        appId = id;
        Log.d("OneSignal", "register app " + id + " language " + LanguageManager.instance.provider.getLanguage());
    }
}
