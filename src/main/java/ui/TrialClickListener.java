/*
 * Logs a start_trial_click analytics event tagged with the shop's current planId, then starts the
 * in-app purchase flow for the subscription SKU.
 */
package ui;

import android.os.Bundle;
import android.view.View;

import com.rallevik.modernhousesmcpe.ActivityShop;
import com.rallevik.modernhousesmcpe.subscription.PlayBillingHelper;

public final class TrialClickListener implements View.OnClickListener {
    public final ActivityShop shop;

    public TrialClickListener(ActivityShop shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        Bundle params = new Bundle();
        params.putString("planId", shop.planId);
        // Logged before the flow starts, so the click is recorded even if the purchase is
        // abandoned.
        shop.analytics.logEvent("start_trial_click", params);
        shop.launchInAppPurchaseFlow(PlayBillingHelper.SKU_SUB);
    }
}
