/*
 * Forwards a tap to the shop activity's restorePurchase; the shop is its only state.
 */
package ui;

import android.view.View;

import com.rallevik.modernhousesmcpe.ActivityShop;

public final class RestoreClickListener implements View.OnClickListener {
    public final ActivityShop shop;

    public RestoreClickListener(ActivityShop shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        shop.restorePurchase();
    }
}
