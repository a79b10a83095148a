// Stand-in for Play Billing's QueryProductDetailsParams (shrunk name j_2).
package f;

import java.util.List;

public class j_2 {
    public final List<b_2> a;

    public j_2(a_2 builder) {
        a = builder.a;
    }

    // Builder
    public static class a_2 {
        public List<b_2> a;
    }

    // Product: id and product type
    public static class b_2 {
        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        // Builder
        public static class a_2 {
            public String a;
            public String b;
        }
    }
}
