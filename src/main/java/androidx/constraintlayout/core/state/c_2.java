package androidx.constraintlayout.core.state;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** The splash's consent-failure listener: logs the error. */
public final class c_2 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int a;

    public c_2(int a) {
        this.a = a;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("ConsentInfo", "Consent update failed: " + formError.getErrorCode() + " " + formError.getMessage());
    }
}
