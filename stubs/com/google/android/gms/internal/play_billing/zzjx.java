// Stand-in for the builder of Play Billing's error log record (zzjx -> zzjz).
package com.google.android.gms.internal.play_billing;

public class zzjx {
    private final zzjz r = new zzjz();

    public zzjx zza(zzke result) {
        r.a = result.zzf();
        return this;
    }

    public zzjx zzn(int api) {
        r.b = api;
        return this;
    }

    public zzjx zzm(zzlb client) {
        r.c = client;
        return this;
    }

    public zzjz zzf() {
        return r;
    }
}
