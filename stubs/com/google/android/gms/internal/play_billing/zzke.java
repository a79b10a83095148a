// Stand-in for the builder of Play Billing's result details record (zzke -> zzki).
package com.google.android.gms.internal.play_billing;

public class zzke {
    private final zzki r = new zzki();

    public zzke zzn(int code) {
        r.a = code;
        return this;
    }

    public zzke zzm(String message) {
        r.b = message;
        return this;
    }

    public zzke zzo(int reason) {
        r.c = reason;
        return this;
    }

    public zzki zzf() {
        return r;
    }
}
