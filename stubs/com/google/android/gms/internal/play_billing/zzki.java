// Stand-in for Play Billing's internal result details record (zzki); built by zzke.
package com.google.android.gms.internal.play_billing;

public class zzki {
    public int a;
    public String b;
    public int c;

    public static zzke zzc() {
        return new zzke();
    }

    @Override
    public String toString() {
        return "{code=" + a + ", message=" + b + ", reason=" + c + "}";
    }
}
