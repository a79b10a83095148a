// Stand-in for Play Billing's constant results (shrunk name b_2).
package com.android.billingclient.api;

public final class b_2 {
    public static final a_2 f = new a_2(5, "Please provide a valid product type.");
    public static final a_2 j = new a_2(0, "");
    public static final a_2 k = new a_2(-1, "Service disconnected.");
    public static final a_2 p = new a_2(-2, "Feature not supported.");
}
