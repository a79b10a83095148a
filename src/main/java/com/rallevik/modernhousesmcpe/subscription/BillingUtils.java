/*
 * Helpers that read and write boolean flags in the app's default SharedPreferences, including the
 * premium flag that PlayBillingHelper stores.
 */
package com.rallevik.modernhousesmcpe.subscription;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

public class BillingUtils {
    /**
     * Missing keys read as true here, unlike isPremiumUser, which defaults to false.
     */
    public static boolean getBooleanPreferenceValue(@NonNull Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true);
    }

    public static boolean getBooleanPreferenceValue(@NonNull Context context, String key,
            boolean defaultVal) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultVal);
    }

    public static boolean isPremiumUser(@NonNull Context context) {
        return getBooleanPreferenceValue(context, PlayBillingHelper.IS_PREMIUM, false);
    }

    public static void setBooleanPreferenceValue(@NonNull Context context, String key, boolean value) {
        // apply() writes to disk in the background but updates the in-memory value at once, so a
        // read straight after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
