// Stand-in for Play Billing's BillingClientImpl (shrunk name d_2): a local fake of the Play service.
package f;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import u4.w_2;

public class d_2 extends c_2 {
    private static final String TAG = "BillingClient";

    // Purchases the fake service holds for the user; empty unless a test adds some.
    public static final List<Purchase> purchases = new CopyOnWriteArrayList<>();

    public final i_2 listener;
    public boolean q;
    private boolean ready;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    /**
     * The builder and context are ignored in this stub, and the fake's purchase state lives only
     * in the static purchases list.
     */
    public d_2(w_2 builder, Context context, i_2 purchasesUpdatedListener) {
        this.listener = purchasesUpdatedListener;
    }

    /**
     * Marks matching purchases acknowledged only in the local list, matching on token or
     * purchaseToken, and always posts b_2.j, where Play Billing asks the service and can report a
     * failure.
     */
    @Override
    public void a(f.a_2 params, f.b_2 ackListener) {
        for (Purchase p : purchases) {
            if (params.a.equals(p.c.optString("token", p.c.optString("purchaseToken")))) {
                try {
                    p.c.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        handler.post(() -> ackListener.a(b_2.j));
    }

    @Override
    public void b() {
        ready = false;
        q = false;
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    @Override
    public boolean c() {
        return ready;
    }

    /**
     * Shows no purchase screen: it posts the first held purchase whose ids include the product, or
     * else a result with code 1.
     */
    @Override
    public a_2 d(Activity activity, f_2 params) {
        if (!ready) {
            return b_2.k;
        }
        String productId = params.e.get(0).a.c;
        handler.post(() -> {
            for (Purchase p : purchases) {
                if (holds(p, productId)) {
                    listener.a(b_2.j, Collections.singletonList(p));
                    return;
                }
            }
            listener.a(new a_2(1, "User canceled."), null);
        });
        return b_2.j;
    }

    private static boolean holds(Purchase p, String productId) {
        JSONArray ids = p.c.optJSONArray("productIds");
        if (ids == null) {
            return productId.equals(p.c.optString("productId"));
        }
        for (int i = 0; i < ids.length(); i++) {
            if (productId.equals(ids.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads details from the bundled /f/products.json resource instead of Play, and throws
     * IllegalStateException on a read or parse failure instead of passing an error to the
     * listener.
     */
    @Override
    public void e(j_2 params, i_2 detailsListener) {
        List<h_2> found = new ArrayList<>();
        try (InputStream in = d_2.class.getResourceAsStream("/f/products.json")) {
            JSONArray all = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (j_2.b_2 product : params.a) {
                for (int i = 0; i < all.length(); i++) {
                    JSONObject json = all.getJSONObject(i);
                    if (product.a.equals(json.optString("productId"))
                            && product.b.equals(json.optString("type"))) {
                        found.add(new h_2(json.toString()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> detailsListener.a(b_2.j, found));
    }

    /**
     * Always connects here, so onBillingServiceDisconnected is never called.
     */
    @Override
    public void f(e_2 stateListener) {
        handler.post(() -> {
            ready = true;
            q = true;
            stateListener.onBillingSetupFinished(b_2.j);
        });
    }

    public a_2 h() {
        return b_2.k;
    }

    public ExecutorService k() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, TAG);
                t.setDaemon(true);
                return t;
            });
        }
        return executor;
    }

    public Handler s() {
        return handler;
    }

    public void u(int errorCode, int apiType, a_2 result) {
        Log.w(TAG, "API " + apiType + " failed (" + errorCode + "): " + result);
    }

    public void w(int apiType) {
        Log.d(TAG, "API " + apiType + " succeeded");
    }

    public void l(zzjz record) {
        Log.d(TAG, String.valueOf(record));
    }

    public void m(zzkd record) {
        Log.d(TAG, String.valueOf(record));
    }

    // Runs task on executor; if not done after timeoutMs, cancels it and runs onTimeout.
    public static Future<?> g(Callable<?> task, long timeoutMs, Runnable onTimeout,
            Handler handler, ExecutorService executor) {
        Future<?> future;
        try {
            future = executor.submit(task);
        } catch (Exception e) {
            Log.w(TAG, "Async task could not be submitted", e);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }
}
