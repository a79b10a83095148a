// Stand-in for Play Billing's ProductDetailsParams null check (shrunk name g0_2).
package f;

import java.util.function.Consumer;

public final class g0_2 implements Consumer<f_2.a_2> {
    @Override
    public void accept(f_2.a_2 params) {
        if (params == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
    }
}
