/*
 * Logs one of two parameterless Firebase Analytics events, for the rate dialog's action or its
 * closing, through the activity's FirebaseAnalytics instance.
 */
package app.promo;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The rate dialog's analytics events. */
public final class DialogEvents {

    public static void onAction(Activity activity) {
        FirebaseAnalytics.getInstance(activity).logEvent("rate_dialog_action", null);
    }

    public static void onClose(Activity activity) {
        FirebaseAnalytics.getInstance(activity).logEvent("rate_dialog_close", null);
    }
}
