/*
 * Holds the splash activity and, once the consent information has been updated, passes it to the
 * static ActivitySplash.routeFromSplash to move on to the next screen.
 */
package ui;

import com.google.android.ump.ConsentInformation;
import com.rallevik.modernhousesmcpe.ActivitySplash;

/** The splash's consent-success listener: routes on from the splash. */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ActivitySplash splash;

    public ConsentUpdateSuccessListener(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ActivitySplash.routeFromSplash(splash);
    }
}
