/*
 * Handles a failed consent-information update by logging a warning with the form error's code and
 * message under the ConsentInfo tag; unlike the success listener, it does not route on from the
 * splash.
 */
package ui;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** The splash's consent-failure listener: logs the error. */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("ConsentInfo", "Consent update failed: " + formError.getErrorCode() + " " + formError.getMessage());
    }
}
