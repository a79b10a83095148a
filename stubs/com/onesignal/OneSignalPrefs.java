// Stand-in for the push SDK's preferences access.
package com.onesignal;

import android.content.Context;

public class OneSignalPrefs {
    public static final String PREFS_ONESIGNAL = "OneSignal";

    /**
     * Reads the stored preferences file on every call, while the push SDK's own method first
     * returns any value still waiting to be written.
     */
    public static String getString(String file, String key, String defaultValue) {
        return OneSignal.context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
