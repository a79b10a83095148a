// Stand-in for Play Billing's purchases query timeout (shrunk name k_2).
package f;

import com.android.billingclient.api.a_2;
import com.google.android.gms.internal.play_billing.zzco;

public final class k_2 implements Runnable {
    private final i_2 b;

    public k_2(d_2 client, i_2 listener) {
        b = listener;
    }

    @Override
    public void run() {
        a_2 result = new a_2(-3, "Timeout communicating with service.");
        b.a(result, zzco.zzl());
    }
}
