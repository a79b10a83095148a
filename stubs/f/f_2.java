// Stand-in for Play Billing's BillingFlowParams (shrunk name f_2).
package f;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public List<a_2> e;
    public ArrayList<Object> f;
    public boolean g;

    // ProductDetailsParams
    public static class a_2 {
        public final h_2 a;
        public final String b;

        /**
         * Copies the builder's fields without checks, while Play Billing's builder rejects missing
         * product details.
         */
        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_3 {
            public h_2 a;
            public String b;
        }
    }

    // SubscriptionUpdateParams
    public static class b_2 {
        public String a;
        public String b;
        public int c;
    }
}
