// Stand-in for the builder of Play Billing's success log record (zzkb -> zzkd).
package com.google.android.gms.internal.play_billing;

public class zzkb {
    private final zzkd r = new zzkd();

    public zzkb zzn(int api) {
        r.a = api;
        return this;
    }

    public zzkb zza(zzlb client) {
        r.b = client;
        return this;
    }

    public zzkd zzf() {
        return r;
    }
}
