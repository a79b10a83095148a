/*
 * Builds a store URI whose query carries PlayBillingHelper.SKU_SUB and the shop's package name,
 * then starts an ACTION_VIEW intent for it from the shop activity.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rallevik.modernhousesmcpe.ActivityShop;
import com.rallevik.modernhousesmcpe.subscription.PlayBillingHelper;

public final class SubCenterClickListener implements View.OnClickListener {
    public final ActivityShop shop;

    public SubCenterClickListener(ActivityShop shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        // The store's subscription centre, opened on this app's subscription.
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku="
                + PlayBillingHelper.SKU_SUB + "&package=" + shop.getPackageName());
        shop.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
