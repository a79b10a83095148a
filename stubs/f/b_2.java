// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (shrunk name b_2).
package f;

import com.android.billingclient.api.a_2;

public interface b_2 {
    void a(a_2 result);
}
