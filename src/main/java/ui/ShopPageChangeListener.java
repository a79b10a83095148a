package ui;

import androidx.viewpager.widget.ViewPager;

import com.rallevik.modernhousesmcpe.ActivityShop;

/** Keeps the shop's currentPage on the page shown, so the page turns go on from a swipe. */
public final class ShopPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ActivityShop shop;

    public ShopPageChangeListener(ActivityShop shop) {
        this.shop = shop;
    }

    @Override
    public void onPageSelected(int position) {
        shop.currentPage = position;
    }
}
