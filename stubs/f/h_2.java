// Stand-in for Play Billing's ProductDetails (shrunk name h_2), read from its JSON.
package f;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final JSONObject b;
    public final String c;
    public final String e;
    public final List<d_2> h;

    /**
     * Only the product id, title and subscription offers are read here; the SDK also parses
     * one-time purchase offer details.
     */
    public h_2(String json) throws JSONException {
        b = new JSONObject(json);
        c = b.getString("productId");
        e = b.optString("title");
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            h = null;
        } else {
            h = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                h.add(new d_2(offers.getJSONObject(i)));
            }
        }
    }

    // The first subscription offer, or null.
    public d_2 a() {
        return h == null || h.isEmpty() ? null : h.get(0);
    }

    // PricingPhase
    public static class b_2 {
        public final String a;
        public final long b;
        public final String c;

        b_2(JSONObject json) {
            a = json.optString("formattedPrice");
            b = json.optLong("priceAmountMicros");
            c = json.optString("billingPeriod");
        }
    }

    // PricingPhases
    public static class c_2 {
        public final ArrayList<b_2> a = new ArrayList<>();

        c_2(JSONArray phases) throws JSONException {
            for (int i = 0; phases != null && i < phases.length(); i++) {
                a.add(new b_2(phases.getJSONObject(i)));
            }
        }
    }

    // SubscriptionOfferDetails
    public static class d_2 {
        public final String a;
        public final c_2 b;

        d_2(JSONObject json) throws JSONException {
            a = json.getString("offerToken");
            JSONObject phases = json.optJSONObject("pricingPhases");
            b = new c_2(phases == null ? null : phases.optJSONArray("pricingPhaseList"));
        }
    }
}
