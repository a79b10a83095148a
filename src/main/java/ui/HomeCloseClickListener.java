package ui;

import android.content.Intent;
import android.view.View;

import com.rallevik.modernhousesmcpe.ActivityMain;
import com.rallevik.modernhousesmcpe.ActivityShop;

public final class HomeCloseClickListener implements View.OnClickListener {
    public final ActivityShop shop;

    public HomeCloseClickListener(ActivityShop shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        // A shop opened with an action (from the splash or the intro) has no main screen below it.
        if (!shop.action.isEmpty()) {
            shop.startActivity(new Intent(shop, ActivityMain.class));
        }
        shop.finish();
    }
}
