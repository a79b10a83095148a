// Stand-in for Play Billing's BillingResult (shrunk name a_2): a response code and debug message.
package com.android.billingclient.api;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
