/*
 * Opens the terms_url string resource through an ACTION_VIEW intent started from the shop, in the
 * same way as the privacy link.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rallevik.modernhousesmcpe.ActivityShop;
import com.rallevik.modernhousesmcpe.R;

public final class TermsClickListener implements View.OnClickListener {
    public final ActivityShop shop;

    public TermsClickListener(ActivityShop shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        shop.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shop.getString(R.string.terms_url))));
    }
}
