// Stand-in for Play Billing's BillingClient (shrunk name c_2).
package f;

import android.app.Activity;

public abstract class c_2 {
    // acknowledgePurchase
    public abstract void a(a_2 params, b_2 listener);

    // endConnection
    public abstract void b();

    // isReady
    public abstract boolean c();

    // launchBillingFlow
    public abstract com.android.billingclient.api.a_2 d(Activity activity, f_2 params);

    // queryProductDetailsAsync
    public abstract void e(j_2 params, i_2 listener);

    // startConnection
    public abstract void f(e_2 listener);
}
