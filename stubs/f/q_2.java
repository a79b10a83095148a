// Stand-in for Play Billing's background purchases query (shrunk name q_2).
package f;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class q_2 implements Callable<Void> {
    private final d_2 a;
    private final i_2 c;

    public q_2(d_2 client, String productType, i_2 listener, int unused) {
        a = client;
        c = listener;
    }

    /**
     * Reports every held purchase and ignores the product type, unlike Play Billing, which filters
     * by it.
     */
    @Override
    public Void call() {
        List<Purchase> held = new ArrayList<>(d_2.purchases);
        a.s().post(() -> c.a(b_2.j, held));
        return null;
    }
}
