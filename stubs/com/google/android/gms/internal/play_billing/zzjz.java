// Stand-in for Play Billing's internal error log record (zzjz); built by zzjx.
package com.google.android.gms.internal.play_billing;

public class zzjz {
    public zzki a;
    public int b;
    public zzlb c;

    public static zzjx zzc() {
        return new zzjx();
    }

    @Override
    public String toString() {
        return "ApiFailure{api=" + b + ", result=" + a + ", client=" + c + "}";
    }
}
