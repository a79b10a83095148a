package adapter;

import android.content.Context;

import com.rallevik.modernhousesmcpe.model.ShopItem;

/** The intro's pages, shown like the shop's. */
public class IntroPagerAdapter extends ShopPagerAdapter {

    public IntroPagerAdapter(Context context, ShopItem[] items) {
        super(context, items);
    }
}
