// Stand-in for the push SDK's preferences access (shrunk name).
package com.onesignal;

import android.content.Context;

public class b4_2 {
    public static String a = "OneSignal";

    public static String f(String file, String key, String defaultValue) {
        return o3_2.context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
