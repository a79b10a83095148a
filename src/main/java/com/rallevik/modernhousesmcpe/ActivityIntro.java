/*
 * Runs a three-page intro pager whose single next button steps through the pages and then opens
 * the shop screen. onCreate builds the page list, gives it to IntroPagerAdapter and links the dot
 * tabs to the pager. The click listener reads the pager's current page to decide whether to
 * vibrate, relabel the button, advance or call launchShop. launchShop records that the intro was
 * shown and then starts ActivityShop.
 */
package com.rallevik.modernhousesmcpe;

import compat.VibrationCompat;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.rallevik.modernhousesmcpe.model.ShopItem;
import com.google.android.material.tabs.TabLayout;

import ui.BaseActivity;

import adapter.IntroPagerAdapter;

import java.util.ArrayList;

public class ActivityIntro extends BaseActivity {
    /**
     * Filled in onCreate only while empty. Its contents are copied into items, which both the
     * adapter and the button's bounds check use.
     */
    public final ArrayList<ShopItem> shopItems = new ArrayList<>();
    public ShopItem[] items;
    public ViewPager viewPager;
    public TabLayout pagerDots;
    public ConstraintLayout nextButton;
    public ImageView arrowImage;
    public TextView nextButtonLabel;

    public final void launchShop() {
        // apply() writes the flag asynchronously, so the shop starts without waiting for it. This
        // activity is not finished here.
        getSharedPreferences("MY_PRE", MODE_MULTI_PROCESS).edit().putBoolean("PreIntroLaunch", true).apply();
        startActivity(new Intent(ActivityIntro.this, ActivityShop.class).setAction("intro"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);

        Window window = getWindow();
        // The status bar color only takes effect when the window draws system bar backgrounds and
        // translucent status is off, so both flags are changed first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.black));

        viewPager = findViewById(R.id.view_pager);
        pagerDots = findViewById(R.id.container_pager_dots);
        nextButton = findViewById(R.id.btn_next);
        arrowImage = findViewById(R.id.ivArrow);
        nextButtonLabel = findViewById(R.id.tvTitleButtonOne);

        if (shopItems.isEmpty()) {
            shopItems.add(new ShopItem("Modern Houses", "Find amazing houses for Minecraft PE", R.drawable.intro_3));
            shopItems.add(new ShopItem("Crazy Structures", "Play with innovative structures", R.drawable.intro_2));
            shopItems.add(new ShopItem("Easy Install", "One click to import to your Minecraft", R.drawable.intro_1));
        }

        items = shopItems.toArray(new ShopItem[0]);

        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(ActivityIntro.this, items);
        viewPager.setAdapter(pagerAdapter);
        // Passing true makes the dots refresh when the adapter's data changes.
        pagerDots.setupWithViewPager(viewPager, true);

        nextButton.setOnClickListener(v -> {

            // With three pages, a tap on page 0 gives 1 (vibrate, advance). Page 1 gives 2 (the
            // arrow is swapped for the OK label, advance). Page 2 gives 3, which opens the shop.
            int nextItem = viewPager.getCurrentItem() + 1;

            if (nextItem == 2) {
                arrowImage.setVisibility(View.GONE);
                nextButtonLabel.setVisibility(View.VISIBLE);
                nextButtonLabel.setText("OK");
            }

            if (nextItem == 1){
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (vibrator != null) {
                    // The one-shot effect API exists only from Android O. Older releases use the
                    // 200 ms duration overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationCompat.createOneShot());
                    } else {
                        vibrator.vibrate(200);
                    }
                }
            }

            // the last page or a third tap opens the shop
            if (nextItem != 3 && nextItem < items.length) {
                viewPager.setCurrentItem(nextItem);
            } else {
                launchShop();
            }
        });
    }

    /**
     * This callback and the next only forward to BaseActivity and add no handling.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
