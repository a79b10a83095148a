// Stand-in for the builder of Play Billing's client info record (zzky -> zzlb).
package com.google.android.gms.internal.play_billing;

public class zzky {
    private final zzlb r = new zzlb();

    public zzky zza(int type) {
        r.a = type;
        return this;
    }

    public zzlb zzf() {
        return r;
    }
}
