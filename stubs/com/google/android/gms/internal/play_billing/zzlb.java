// Stand-in for Play Billing's internal client info record (zzlb); built by zzky.
package com.google.android.gms.internal.play_billing;

public class zzlb {
    public int a;

    public static zzky zzc() {
        return new zzky();
    }

    @Override
    public String toString() {
        return "{type=" + a + "}";
    }
}
