// Stand-in for Play Billing's client used when billing-overrides testing is on (shrunk name e0_2).
package f;

import android.content.Context;

import u4.w_2;

public class e0_2 extends d_2 {
    public e0_2(w_2 builder, Context context, i_2 purchasesUpdatedListener) {
        super(builder, context, purchasesUpdatedListener);
    }
}
