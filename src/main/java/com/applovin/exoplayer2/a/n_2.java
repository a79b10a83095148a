package com.applovin.exoplayer2.a;

import com.google.android.ump.ConsentInformation;
import com.rallevik.modernhousesmcpe.ActivitySplash;

/** The splash's consent-success listener: routes on from the splash. */
public final class n_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int a;
    public final Object b;
    public final Object c;

    public n_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ActivitySplash.routeFromSplash((ActivitySplash) b);
    }
}
