// Stand-in for Play Billing's list listeners (shrunk name i_2): product details and purchases.
package f;

import com.android.billingclient.api.a_2;

import java.util.List;

public interface i_2 {
    void a(a_2 result, List list);
}
