// Stand-in for Play Billing's BillingClientStateListener (shrunk name e_2).
package f;

import com.android.billingclient.api.a_2;

public interface e_2 {
    void onBillingSetupFinished(a_2 billingResult);

    void onBillingServiceDisconnected();
}
