// Stand-in for Play Billing's internal success log record (zzkd); built by zzkb.
package com.google.android.gms.internal.play_billing;

public class zzkd {
    public int a;
    public zzlb b;

    public static zzkb zzc() {
        return new zzkb();
    }

    @Override
    public String toString() {
        return "ApiSuccess{api=" + a + ", client=" + b + "}";
    }
}
