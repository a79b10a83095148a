/*
 * Abstract activity base that connects to Google Play Billing in onCreate, loads the details of
 * the weekly_sub subscription and keeps a premium flag in default shared preferences in line with
 * the purchases the billing client reports. After each successful connection it first queries
 * product details, whose results arrive through ProductDetailsListener and fill mSkuDetailsMap. It
 * then queries existing subscriptions, whose results grant or clear the entitlement. New purchases
 * arrive through purchasesUpdatedListener, are granted, and are acknowledged when needed, while
 * launchInAppPurchaseFlow and restorePurchase start a reconnect instead when the client is not
 * connected. Subclasses implement refresh(), which runs after every write to the premium flag, and
 * may override updateSubPrices to show prices.
 */
package com.rallevik.modernhousesmcpe.subscription;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.rallevik.modernhousesmcpe.R;
import com.google.android.gms.internal.play_billing.zzbe;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzjx;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkb;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzki;
import com.google.android.gms.internal.play_billing.zzky;
import com.google.android.gms.internal.play_billing.zzlb;
import com.google.android.material.snackbar.Snackbar;

import f.b_2;
import f.c_2;
import f.e0_2;
import f.e_2;
import f.g0_2;
import f.h_2;
import f.i_2;
import f.k_2;
import f.q_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import u4.w_2;

/**
 * billingClient is only assigned in onCreate and nearly every billing path dereferences it, so
 * subclasses must not call billing methods before super.onCreate has run.
 */
public abstract class PlayBillingHelper extends AppCompatActivity {
    private static final String TAG = "PlayBillingHelper";
    
    // Subscription SKU
    public static final String SKU_SUB = "weekly_sub";
    
    // Preference Keys
    public static final String IS_PREMIUM = "IS_PREMIUM_USER";
    
    // Billing Client
    private c_2 billingClient;
    
    // Billing connection state
    MutableLiveData<Boolean> isBillingClientConnected = new MutableLiveData<>();
    
    // Product Details Map
    private final Map<String, h_2> mSkuDetailsMap = new HashMap<>();
    
    // Retry logic
    private int connectionAttempts = 0;
    /**
     * connectionAttempts is only ever increased in this class, so with 3 the fourth disconnect
     * over the activity's lifetime stops the reconnect loop.
     */
    private static final int MAX_CONNECTION_ATTEMPTS = 3;


    /**
     * Receives the result of each acknowledgement request sent from handlePurchase, and only logs
     * it.
     */
    private final b_2 acknowledgePurchaseResponseListener = PlayBillingHelper::logPurchaseResult;

    /**
     * Passed to the billing client in onCreate; the client reports purchases to
     * handlePurchaseUpdate through it.
     */
    private final i_2 purchasesUpdatedListener = this::handlePurchaseUpdate;


    /**
     * Grant entitlement upon successful subscription purchase
     */
    private void grantEntitlementAfterPurchase(Purchase purchase) {
        ArrayList<String> products = new ArrayList<>();
        JSONObject purchaseJson = purchase.c;
        // The purchase JSON may carry a productIds array or a single productId, and the array wins
        // when both keys exist.
        if (purchaseJson.has("productIds")) {
            JSONArray productIds = purchaseJson.optJSONArray("productIds");
            if (productIds != null) {
                for (int i = 0; i < productIds.length(); i++) {
                    products.add(productIds.optString(i));
                }
            }
        } else if (purchaseJson.has("productId")) {
            products.add(purchaseJson.optString("productId"));
        }
        // Only the first product id decides the flag: weekly_sub sets premium true, and any other
        // id sets it false. If neither key held an id, the list is empty and get(0) throws
        // IndexOutOfBoundsException.
        boolean isSubscriber = products.get(0).equals(SKU_SUB);
        // The preference is written before refresh() so the subclass reads the new value.
        BillingUtils.setBooleanPreferenceValue(this, IS_PREMIUM, isSubscriber);
        Log.d(TAG, "grantEntitlementAfterPurchase: isSubscriber " + BillingUtils.isPremiumUser(this));
        refresh();
    }

    /**
     * Handle Purchase Completion
     */
    private void handlePurchase(Purchase purchase) {
        JSONObject purchaseJson = purchase.c;
        // A raw purchase state of 4 means pending (2), anything else counts as purchased (1)
        int purchaseState = purchaseJson.optInt("purchaseState", 1) != 4 ? 1 : 2;
        if (purchaseState == 1) {
            grantEntitlementAfterPurchase(purchase);
            // A missing acknowledged key defaults to true, so only purchases explicitly marked
            // unacknowledged are acknowledged.
            if (!purchaseJson.optBoolean("acknowledged", true)) {
                // Reads the token key first and falls back to purchaseToken.
                String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                f.a_2 acknowledgePurchaseParams = new f.a_2();
                acknowledgePurchaseParams.a = purchaseToken;
                // Acknowledgement runs after the entitlement is granted, and its result only
                // reaches logPurchaseResult, so a failed acknowledgement leaves the premium flag
                // set.
                billingClient.a(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        } else if (purchaseState == 2) {
            // The toast is posted to the main looper so it is shown on the UI thread, whichever
            // thread delivered the callback.
            new Handler(Looper.getMainLooper())
                    .post(this::showPurchasePending);
            Log.d(TAG, "Pending purchase...");
        } else {
            Log.d(TAG, "Other Errors");
        }
    }

    /**
     * Acknowledge Purchase Response Listener
     */
    private static void logPurchaseResult(com.android.billingclient.api.a_2 billingResult) {
        // A response code of 0 is logged as a successful acknowledgement and any other code as an
        // error, each followed by the result's b text.
        String resultString = (billingResult.a == 0) ?
                "Purchased:  " : "Error ";
        Log.d(TAG, resultString + billingResult.b);
    }

    /**
     * Purchases Updated Listener
     */
    private void handlePurchaseUpdate(com.android.billingclient.api.a_2 billingResult, List<Purchase> purchases) {
        // Returns early if billingClient has not been assigned yet.
        if (billingClient == null) return;
        // Code 0 with a list handles each purchase in order. Code 0 with a null list falls through
        // to the final branch and shows "Error purchasing: 0".
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
                Log.d(TAG, "Verify Purchases...");
            }
            Log.d(TAG, "onPurchaseUpdated" + billingResult.a + billingResult.b);
        } else if (billingResult.a == 1) {
            new Handler(Looper.getMainLooper())
                    .post(this::showPurchaseCancelled);
            Log.d(TAG, "Purchase cancelled....");
        } else {
            // Any other code shows a short snackbar on the activity's content view with the
            // numeric code.
            Snackbar.make(findViewById(android.R.id.content),
                    "Error purchasing: " + billingResult.a, Snackbar.LENGTH_SHORT).show();
            Log.d(TAG, "Error Purchase Updated: " + billingResult.b + billingResult.a);
        }
    }


    /**
     * Query Purchases
     */
    private void handlePurchasesQueryResult(boolean fromRestore, com.android.billingclient.api.a_2 billingResult, List<Purchase> purchases) {
        Log.d(TAG, "queryPurchasesAsync" + purchases);
        // A non-empty list only grants and never clears the flag, so a list holding only pending
        // or unacknowledged purchases leaves the stored value as it was.
        if (!purchases.isEmpty()) {
            for (Purchase purchase : purchases) {
                // Same mapping as in handlePurchase: a raw state of 4 becomes 2, anything else
                // becomes 1.
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                JSONObject purchaseJson = purchase.c;
                // Unlike handlePurchase, this path neither grants nor acknowledges unacknowledged
                // purchases.
                if (purchaseState == 1
                        && purchaseJson.optBoolean("acknowledged", true)) {
                    grantEntitlementAfterPurchase(purchase);
                    // During a restore, the toast appears once per granted purchase.
                    if (fromRestore) {
                        runOnUiThread(this::showSubscriptionRestored);
                    }
                }
                purchaseJson.optBoolean("autoRenewing");
            }
        } else {
            Log.d(TAG, "Empty queryPurchasesAsync: Removing entitlements");
            // An empty result is read as no active subscription, so the premium flag is cleared
            // even on the normal startup query.
            removeEntitlements();
            if (fromRestore) {
                runOnUiThread(this::showSubscriptionNotFound);
            }
        }
    }


    /**
     * Query Product Details
     */
    private void handleSkuDetailsResponse(com.android.billingclient.api.a_2 billingResult, List<h_2> skuDetailsList) {
        // Only code 0 updates the map; on any other code the map keeps whatever earlier responses
        // stored.
        if (billingResult.a == 0) {
            // Reads element 0 for logging, so an empty list with code 0 throws
            // IndexOutOfBoundsException before the map is touched.
            Log.d(TAG, "onProductDetailsResponse: " + skuDetailsList.get(0));
            Log.d(TAG, "List SIZE " + skuDetailsList.size());
            for (h_2 skuDetails : skuDetailsList) {
                Log.d(TAG, "SkuDetails: " + skuDetails.c + " " + skuDetails.e + " ");
                // Entries are keyed by skuDetails.c, and a later response with the same key
                // replaces the earlier entry.
                mSkuDetailsMap.put(skuDetails.c, skuDetails);
            }
            Log.d(TAG, "mSkuMap: " + mSkuDetailsMap.size());
            // updatePrices is posted to the main looper so subclasses can update views inside
            // updateSubPrices.
            new Handler(Looper.getMainLooper()).
                    post(this::updatePrices);
        } else {
            Log.d(TAG, "Error: " + billingResult.b);
        }
        Log.d(TAG, "queryProductDetailsAsync: " + billingResult.b);
    }

    /**
     * Static entry point that lets ProductDetailsListener reach the private handler, which another
     * top-level class cannot call directly.
     */
    public static void dispatchSkuDetailsResponse(PlayBillingHelper helper,
            com.android.billingclient.api.a_2 billingResult, List<h_2> skuDetailsList) {
        helper.handleSkuDetailsResponse(billingResult, skuDetailsList);
    }

    private void updatePrices() {
        // updateSubPrices is skipped while no details have been loaded.
        if (!mSkuDetailsMap.isEmpty()) {
            updateSubPrices(mSkuDetailsMap);
            Log.d(TAG, "SKU_MAP " + mSkuDetailsMap.size() + " Prices updated!");
        }
        Log.d(TAG, "SKU_MAP Size " + mSkuDetailsMap.size());
    }

    /**
     * These are subscription products for updating prices
     */
    public void updateSubPrices(Map<String, h_2> skuMap) {

    }

    public void launchInAppPurchaseFlow(String sku) {
        // When c() reports false, this only starts a reconnect and does not queue the purchase, so
        // the caller has to call again once connected.
        if (billingClient == null || !billingClient.c()) {
            Log.d(TAG, "billingClient is null " + sku);
            connectToGooglePlayBilling();
        } else {
            // A null, empty or not-yet-loaded sku does nothing beyond the log line below.
            if (sku != null && !sku.isEmpty()) {
                h_2 productDetails = mSkuDetailsMap.get(sku);
                if (productDetails != null) {
                    startPurchase(productDetails);
                }
            }
        }
        Log.d(TAG, "attempting to purchase " + sku);
    }

    private void querySkuDetails() {
        ArrayList<String> skuList = new ArrayList<>();
        // Only SKU_SUB is queried, with product type subs.
        skuList.add(SKU_SUB);
        ArrayList<f.j_2.b_2> productList = new ArrayList<>();
        for (String product : skuList) {
            f.j_2.b_2.a_2 productBuilder = new f.j_2.b_2.a_2();
            productBuilder.a = product;
            productBuilder.b = "subs";
            if (product == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            productList.add(new f.j_2.b_2(productBuilder));
        }
        f.j_2.a_2 paramsBuilder = new f.j_2.a_2();
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Product types are collected with play_pass_subs left out, and more than one remaining
        // type throws. With the single subs product the set holds one entry and the check passes.
        HashSet<String> productTypes = new HashSet<>();
        for (f.j_2.b_2 product : productList) {
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.a = zzco.zzk(productList);
        if (paramsBuilder.a == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        f.j_2 params = new f.j_2(paramsBuilder);

        // Check whether product details queries are supported and log the result
        f.d_2 billingClientImpl = (f.d_2) billingClient;
        com.android.billingclient.api.a_2 billingResult;
        if (!billingClientImpl.c()) {
            billingResult = com.android.billingclient.api.b_2.k;
            if (billingResult.a != 0) {
                billingClientImpl.u(2, 5, billingResult);
            } else {
                billingClientImpl.w(5);
            }
        } else {
            if (billingClientImpl.q) {
                billingResult = com.android.billingclient.api.b_2.j;
            } else {
                billingResult = com.android.billingclient.api.b_2.p;
            }
            if (billingResult.a != 0) {
                zzjz errorLog = null;
                try {
                    zzjx errorLogBuilder = zzjz.zzc();
                    zzke resultDetailsBuilder = zzki.zzc();
                    resultDetailsBuilder.zzn(billingResult.a);
                    resultDetailsBuilder.zzm(billingResult.b);
                    resultDetailsBuilder.zzo(20);
                    errorLogBuilder.zza(resultDetailsBuilder);
                    errorLogBuilder.zzn(5);
                    zzky clientInfoBuilder = zzlb.zzc();
                    clientInfoBuilder.zza(10);
                    errorLogBuilder.zzm((zzlb) clientInfoBuilder.zzf());
                    errorLog = (zzjz) errorLogBuilder.zzf();
                } catch (Exception e) {
                    zze.zzm("BillingLogger", "Unable to create logging payload", e);
                }
                billingClientImpl.l(errorLog);
            } else {
                zzkd successLog = null;
                try {
                    zzkb successLogBuilder = zzkd.zzc();
                    successLogBuilder.zzn(5);
                    zzky clientInfoBuilder = zzlb.zzc();
                    clientInfoBuilder.zza(10);
                    successLogBuilder.zza((zzlb) clientInfoBuilder.zzf());
                    successLog = (zzkd) successLogBuilder.zzf();
                } catch (Exception e) {
                    zze.zzm("BillingLogger", "Unable to create logging payload", e);
                }
                billingClientImpl.m(successLog);
            }
        }
        // The query is only sent when the chosen result has code 0; otherwise mSkuDetailsMap stays
        // empty and the price getters return their fallbacks.
        if (billingResult.a == 0) {
            Log.d(TAG, "PRODUCT_DETAILS: Supported");
            // Results come back through ProductDetailsListener, which forwards them to
            // handleSkuDetailsResponse.
            billingClient.e(params, new ProductDetailsListener(this));
            Log.d(TAG, "querySkuDetails: ");
        } else {
            Log.d(TAG, "PRODUCT_DETAILS: NOT Supported");
        }
    }

    private void queryPurchasesAsync(boolean fromRestore) {
        f.d_2 billingClientImpl = (f.d_2) billingClient;
        com.android.billingclient.api.a_2 billingResult;
        int errorCode;
        // When c() reports false, the handler is still called, through the shared tail below, with
        // error code 2 logged first.
        if (!billingClientImpl.c()) {
            billingResult = com.android.billingclient.api.b_2.k;
            errorCode = 2;
        } else if (TextUtils.isEmpty("subs")) {
            zze.zzl("BillingClient", "Please provide a valid product type.");
            billingResult = com.android.billingclient.api.b_2.f;
            errorCode = 50;
        } else {
            // The same handler, with fromRestore captured, is given to both q_2 and k_2, so
            // restore toasts follow the caller's flag. On a non-null return the method leaves the
            // result to those callbacks.
            if (f.d_2.g(
                    new q_2(billingClientImpl, "subs",
                            (result, purchases) -> handlePurchasesQueryResult(fromRestore, result, purchases), 0),
                    30000L,
                    new k_2(billingClientImpl,
                            (result, purchases) -> handlePurchasesQueryResult(fromRestore, result, purchases)),
                    billingClientImpl.s(), billingClientImpl.k()) != null) {
                return;
            }
            // On a null return, the result from h() is logged with error code 25 and passed to the
            // handler below.
            billingResult = billingClientImpl.h();
            errorCode = 25;
        }
        billingClientImpl.u(errorCode, 9, billingResult);
        // Every path that does not return early reports through handlePurchasesQueryResult, so
        // entitlement changes and restore toasts are decided in one place.
        handlePurchasesQueryResult(fromRestore, billingResult, zzco.zzl());
    }


    private void startPurchase(h_2 productDetails) {
        // If c() reports false, a short toast is shown and no flow starts.
        if (!billingClient.c()) {
            Toast.makeText(this, "Billing Client not ready", Toast.LENGTH_SHORT).show();
            return;
        }

        // Picks the first offer in h with a non-empty token. With offer tokens "", "x" and "y" it
        // picks "x".
        String offerToken = "";
        if (productDetails.h != null) {
            for (int i = 0; i < productDetails.h.size(); i++) {
                h_2.d_2 offer = (h_2.d_2) productDetails.h.get(i);

                if (!offer.a.isEmpty()) {
                    offerToken = offer.a;
                    break;
                }
            }
        }

        f.f_2.a_2.a_3 productParamsBuilder = new f.f_2.a_2.a_3();
        productParamsBuilder.a = productDetails;
        // Whatever a() supplies is overwritten by offerToken once the empty check below passes.
        if (productDetails.a() != null) {
            String defaultOfferToken = productDetails.a().a;
            if (defaultOfferToken != null) {
                productParamsBuilder.b = defaultOfferToken;
            }
        }
        // A product with no offers, or only empty tokens, throws IllegalArgumentException here,
        // out through launchInAppPurchaseFlow, and the flow never starts.
        if (TextUtils.isEmpty(offerToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }
        productParamsBuilder.b = offerToken;
        zzbe.zzc(productParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
        if (productParamsBuilder.a.h != null) {
            zzbe.zzc(productParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        List<f.f_2.a_2> productDetailsParamsList =
                Collections.singletonList(new f.f_2.a_2(productParamsBuilder));

        ArrayList<f.f_2.a_2> productParamsList = new ArrayList<>(productDetailsParamsList);
        boolean hasProducts = !productParamsList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        productParamsList.forEach(new g0_2());
        f.f_2 billingFlowParams = new f.f_2();
        // Set from whether the first product's JSON carries a non-empty packageName.
        billingFlowParams.a = hasProducts
                && !productParamsList.get(0).a.b.optString("packageName").isEmpty();
        billingFlowParams.b = null;
        billingFlowParams.c = null;
        // TextUtils.isEmpty(null) is true, so both flags are false and the combined check below
        // does not throw.
        boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // The subscriptionUpdateParams object is attached with null fields and a mode value of 0.
        f.f_2.b_2 subscriptionUpdateParams = new f.f_2.b_2();
        subscriptionUpdateParams.a = null;
        subscriptionUpdateParams.c = 0;
        subscriptionUpdateParams.b = null;
        billingFlowParams.d = subscriptionUpdateParams;
        billingFlowParams.f = new ArrayList<>();
        billingFlowParams.g = false;
        billingFlowParams.e = zzco.zzk(productParamsList);

        // Only the launch result's code is checked here, and any non-zero code is shown in a long
        // toast.
        int responseCode = billingClient.d(this, billingFlowParams).a;
        if (responseCode != 0) {
            Toast.makeText(this, "Error Launching Billing flow: " + responseCode,
                    Toast.LENGTH_LONG).show();
        }
        Log.d(TAG, "RESPONSE CODE: " + responseCode);
    }

    /**
     * Billing Client Setup and Connectivity
     */

    public void restorePurchase() {
        // If the client is disconnected, a successful reconnect runs queryPurchasesAsync(false),
        // so that path shows no restored or not-found toast and the user must restore again.
        if (billingClient == null || !billingClient.c()) {
            connectToGooglePlayBilling();
        } else {
            queryPurchasesAsync(true);
        }
        Log.d(TAG, "attempting to restore ");
    }


    /**
     * Each call registers a new listener with f, and retries from onBillingServiceDisconnected
     * call this same method again from inside the listener.
     */
    private void connectToGooglePlayBilling() {
        billingClient.f(
                new e_2() {
                    @Override
                    public void onBillingSetupFinished(@NonNull com.android.billingclient.api.a_2 billingResult) {
                        // Only code 0 marks the client connected and starts the queries; any other
                        // setup result is ignored without a retry.
                        if (billingResult.a == 0) {
                            // postValue can be called from any thread, but LiveData applies it on
                            // the main thread later, so isBillingConnected may briefly return the
                            // old value.
                            isBillingClientConnected.postValue(true);
                            // Both queries run after every successful setup, reconnects included,
                            // so the map is refilled and the entitlement rechecked each time.
                            querySkuDetails();
                            queryPurchasesAsync(false);
                            Log.d(TAG, "Getting Product Details...");
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        isBillingClientConnected.postValue(false);
                        connectionAttempts++;
                        // Disconnects one to three reconnect and the fourth only logs; a
                        // successful setup does not reset the count.
                        if (connectionAttempts <= MAX_CONNECTION_ATTEMPTS) {
                            connectToGooglePlayBilling();
                        } else {
                            Log.e(TAG, "Failed to connect to Google Play Billing after maximum attempts.");
                        }
                    }
                });
    }


    private void showPurchasePending() {
        Toast.makeText(this, "Purchase is pending, check again later.",
                        Toast.LENGTH_LONG)
                .show();
    }

    private void showPurchaseCancelled() {
        Toast.makeText(this, "Purchase Cancelled...", Toast.LENGTH_SHORT).show();
    }

    private void showSubscriptionRestored() {
        Toast.makeText(this, "Subscription restored",
                        Toast.LENGTH_LONG)
                .show();
    }

    private void showSubscriptionNotFound() {
        Toast.makeText(this, "Subscription not found",
                        Toast.LENGTH_LONG)
                .show();
    }

    /**
     * A null value, before any setup result has been posted, counts as false.
     */
    public boolean isBillingConnected() {
        return Boolean.TRUE.equals(isBillingClientConnected.getValue());
    }

    /**
     * Throws NullPointerException when the sku has no loaded details, and removes the "(YOUR APP
     * NAME)" text from the title held in e.
     */
    private String getProductTitle(String sku) {
        h_2 skuDetails = mSkuDetailsMap.get(sku);
        Objects.requireNonNull(skuDetails);
        return skuDetails.e
                .replace("(YOUR APP NAME)", "");
    }

    /**
     * Maps ISO 8601 period strings to string resources; any other period, such as P2W, gives an
     * empty string.
     */
    private String equivalentBillingPeriod(String period) {
        switch (period) {
            case "P1M": {
                return getResources().getString(R.string.one_month);
            }
            case "P3M": {
                return getResources().getString(R.string.three_month);
            }
            case "P6M": {
                return getResources().getString(R.string.six_month);
            }
            case "P1Y": {
                return getResources().getString(R.string.year);
            }
            case "P1W": {
                return getResources().getString(R.string.week);
            }
            default:
                return "";
        }
    }

    /**
     * With details loaded, reads the first offer of SKU_SUB: given pricing phases A, B and so on
     * it returns B's a, and given only A it returns A's a. Before details load it returns a fixed
     * fallback string. If the map holds entries but not SKU_SUB, requireNonNull throws.
     */
    public String getProductPrice() {
        if (!mSkuDetailsMap.isEmpty()) {
            List<?> offers = Objects.requireNonNull(Objects.requireNonNull(mSkuDetailsMap.get(SKU_SUB)).h);
            List<?> pricingPhases = ((h_2.d_2) offers.get(0)).b.a;
            if (pricingPhases.size() >= 2) {
                return ((h_2.b_2) pricingPhases.get(1)).a;
            } else {
                return ((h_2.b_2) pricingPhases.get(0)).a;
            }

        } else {
            return "13,99 \u20ac + TAX";
        }
    }

    /**
     * Uses the same phase choice as getProductPrice, but reads c and maps it through
     * equivalentBillingPeriod, so P1Y gives the year string. Returns "Year" before details load.
     */
    public String getBillingPeriod() {
        if (!mSkuDetailsMap.isEmpty()) {
            List<?> offers = Objects.requireNonNull(Objects.requireNonNull(mSkuDetailsMap.get(SKU_SUB)).h);
            List<?> pricingPhases = ((h_2.d_2) offers.get(0)).b.a;
            String period;
            if (pricingPhases.size() >= 2) {
                period = ((h_2.b_2) pricingPhases.get(1)).c;

            } else {
                period = ((h_2.b_2) pricingPhases.get(0)).c;
            }
            period = equivalentBillingPeriod(period);
            return period;
        } else {
            return "Year";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called after each write to the premium flag so the subclass can redraw for the new state.
     */
    public abstract void refresh();

    /**
     * Public so subclasses can clear the flag; an empty startup query result also calls it.
     */
    public void removeEntitlements() {
        BillingUtils.setBooleanPreferenceValue(this, IS_PREMIUM, false);
        Log.d(TAG, "removeEntitlements");
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        billingClient.b();
        Log.d(TAG, "onDestroy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        w_2 billingClientBuilder = new w_2();

        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException(
                    "Please provide a valid listener for purchases updates.");
        }

        boolean enableBillingOverridesTesting = false;

        // Reads the enableBillingOverridesTesting meta-data flag from the manifest. When the
        // application has no meta-data bundle, metaData is null, the exception is caught and
        // logged, and the flag stays false.
        try {
            ApplicationInfo appInfo = this.getPackageManager().
                    getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            enableBillingOverridesTesting = appInfo.metaData.
                    getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting",
                            false);
        } catch (Exception e) {
            zze.zzm("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
        }

        // The flag picks which of the two client classes is built, and both receive the same
        // builder, activity and purchases listener.
        if (enableBillingOverridesTesting) {
            billingClient = new e0_2(billingClientBuilder, this, purchasesUpdatedListener);
        } else {
            billingClient = new f.d_2(billingClientBuilder, this, purchasesUpdatedListener);
        }
        // Connecting here starts the chain: a successful setup queries product details and then
        // existing purchases.
        connectToGooglePlayBilling();
    }
}
