/*
 * Runs the subscription paywall screen. It shows a paged carousel of three feature cards that
 * advances on its own, and it wires the close, restore, terms, policy, subscription-center and
 * trial controls to listener objects that receive this activity. It fills the price texts when the
 * billing base class delivers product details. The carousel timer is a self-reposting Runnable on
 * a Handler, started in onResume and removed in onPause, so it only advances while the screen is
 * in the foreground. When refresh finds the user premium, the screen closes itself.
 */
package com.rallevik.modernhousesmcpe;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.rallevik.modernhousesmcpe.model.ShopItem;
import com.rallevik.modernhousesmcpe.subscription.BillingUtils;
import com.rallevik.modernhousesmcpe.subscription.PlayBillingHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import f.h_2;

import ui.HomeCloseClickListener;
import ui.RestoreClickListener;
import ui.TermsClickListener;
import ui.PolicyClickListener;
import ui.SubCenterClickListener;
import ui.TrialClickListener;
import ui.ShopPageChangeListener;

import adapter.ShopPagerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import app.promo.ShinePreDrawListener;

public class ActivityShop extends PlayBillingHelper {

    /**
     * Delay in milliseconds between automatic page moves, used both for the first post in onResume
     * and for each repost by the task itself.
     */
    public final int autoScrollDelay = 9000;
    /**
     * A single instance, so removeCallbacks in onPause can cancel the exact Runnable that onResume
     * and the task itself posted.
     */
    public final ShopAutoScroller autoScrollTask = new ShopAutoScroller();

    public static final int START_INDEX = 0;
    /**
     * Index of the page the timer last moved to; it wraps from the adapter's last item back to
     * START_INDEX.
     */
    public int currentPage = START_INDEX;
    public ViewPager pager;
    public ShopPagerAdapter pagerAdapter;
    public ShopItem[] shopItems;

    public ImageView closeButton;
    public TextView termsText;
    public TextView policyText;
    public TextView restoreText;
    public TabLayout pageDots;
    public TextView priceText;
    public ConstraintLayout trialButton;
    /**
     * Keeps the launching intent's action, or stays empty when the intent or its action is null;
     * the splash route sets it to "splash".
     */
    public String action = "";
    public FirebaseAnalytics analytics;
    public CardView premiumCard;
    public TextView trialTitleText;
    public TextView buttonOneTitle;
    public TextView messageText;
    public TextView offerTitleText;
    public TextView billingText;
    public TextView cancelChargeText;
    public View shineView;
    public Handler handler;
    public final String planId = "WEEKLY";
    public TextView subCenterText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Drawing system bar backgrounds must be on and translucent status off, or the
        // setStatusBarColor call below has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.black));
        // Fills shopItems before the layout is inflated; the array is built again below just
        // before the adapter receives it.
        loadShopItems();
        setContentView(R.layout.layout_shop);
        analytics = FirebaseAnalytics.getInstance(this);
        if (getIntent() != null) {
            if (getIntent().getAction() != null) {
                action = getIntent().getAction();
            }
        }
        pager = findViewById(R.id.container_pager);
        pageDots = findViewById(R.id.container_pager_dots);
        closeButton = findViewById(R.id.btn_close);
        trialButton = findViewById(R.id.btn_start_trial);
        termsText = findViewById(R.id.tvTerms);
        policyText = findViewById(R.id.tvPolicy);
        billingText = findViewById(R.id.tv_billing);
        restoreText = findViewById(R.id.tvRestorePurchase);

        priceText = findViewById(R.id.tv_price);
        trialTitleText = findViewById(R.id.label_trial_title);
        premiumCard = findViewById(R.id.cardViewPremium);
        buttonOneTitle = findViewById(R.id.tvTitleButtonOne);
        cancelChargeText = findViewById(R.id.tvCancelCharge);
        subCenterText = findViewById(R.id.tvSubCenter);
        messageText = findViewById(R.id.tvMessageIAP);
        offerTitleText = findViewById(R.id.tvTitleOffer);
        shineView = findViewById(R.id.shine);


        // A Handler built with no argument binds to the looper of the creating thread, here the
        // main thread, so the scroller's page changes run on the UI thread.
        handler = new Handler();

        premiumCard.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_btn));

        pager.addOnPageChangeListener(new ShopPageChangeListener(this));
        closeButton.setOnClickListener(new HomeCloseClickListener(this));
        restoreText.setOnClickListener(new RestoreClickListener(this));
        termsText.setOnClickListener(new TermsClickListener(this));
        policyText.setOnClickListener(new PolicyClickListener(this));
        subCenterText.setOnClickListener(new SubCenterClickListener(this));
        trialButton.setOnClickListener(new TrialClickListener(this));
        // The shine helper is attached as a pre-draw listener, so it is called back each time the
        // view tree is about to draw.
        shineView.getViewTreeObserver().addOnPreDrawListener(new ShinePreDrawListener(shineView));


        loadShopItems();
        pagerAdapter = new ShopPagerAdapter(this,shopItems);
        pager.setAdapter(pagerAdapter);
        // The true flag makes the dots refresh when the adapter's data changes, so the dot count
        // follows the adapter's item count.
        pageDots.setupWithViewPager(pager, true);
    }

    /**
     * Receives product details keyed by product id and reads only the "weekly_sub" entry, taking
     * the first element of its h list and that element's price list. A first price entry whose b
     * field is zero selects the free-trial texts. Any other value selects the plain-price texts
     * and hides the trial title and cancel line. The base implementation runs last, after these
     * views are set.
     */
    @Override
    public final void updateSubPrices(Map<String, h_2> productDetailsMap) {

        h_2 weeklyProduct = productDetailsMap.get("weekly_sub");
        assert weeklyProduct != null;
        h_2.d_2 weeklyOffer = weeklyProduct.h.get(0);
        String billPeriod = "";
        if (weeklyOffer != null) {
            ArrayList<h_2.b_2> priceList =
                    weeklyOffer.b.a;

            // Picks the second entry when there are two or more and the first when there is one;
            // with a list of 2, min(1, 1) gives 1, and with a list of 1, min(1, 0) gives 0.
            int priceIndex = Math.min(1, priceList.size() - 1);

            h_2.b_2 plainPrice =
                    priceList.get(priceIndex);
            // The a field of the chosen entry fills each price placeholder below, and its c field
            // is turned into display text by equivalentBillingPeriod.
            String weeklyPrice = plainPrice.a;
            billPeriod = equivalentBillingPeriod(plainPrice.c);

            if (!priceList.isEmpty()) {
                priceIndex = 0;
                h_2.b_2 firstPrice =
                        priceList.get(priceIndex);
                if (firstPrice != null) {
                    if (firstPrice.b == 0) {

                        String freeTrialPrice = String.format(getResources().getString(R.string.try_free_pr_desc), weeklyPrice);
                        priceText.setText(freeTrialPrice);

                        String message = String.format(getResources().getString(R.string.txt_message_iap_weekly), weeklyPrice);
                        messageText.setText(message);
                        offerTitleText.setText(getResources().getString(R.string.title_offer));

                        // The cancel-by date is today plus three days in day/month/year form;
                        // Calendar.add rolls over month and year ends, so a call on the 30th of a
                        // 30-day month gives the 3rd of the next month.
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DATE, 3);
                        Date resultDate = c.getTime();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String date = sdf.format(resultDate);

                        String cancelBefore = String.format(getResources().getString(R.string.cancel_before), date);
                        cancelChargeText.setText(cancelBefore);
                    } else {
                        trialTitleText.setVisibility(View.GONE);
                        // This branch formats the price from getProductPrice in the base class
                        // rather than from the offer entry above.
                        String onlyPrice = String.format(getResources().getString(R.string.only_price), getProductPrice());
                        priceText.setText(onlyPrice);

                        String message = String.format(getResources().getString(R.string.txt_message_iap_weekly_no_trial), weeklyPrice);
                        messageText.setText(message);
                        offerTitleText.setText(getResources().getString(R.string.premium_access));
                        buttonOneTitle.setText(getResources().getString(R.string.continue_btn));
                        cancelChargeText.setVisibility(View.GONE);
                    }
                }
                // Set in both branches; an unrecognised period code leaves this label empty.
                billingText.setText(billPeriod);
            }
        }
        super.updateSubPrices(productDetailsMap);
    }

    /**
     * Maps an ISO 8601 duration code to a localized label for five lengths, so "P3M" gives the
     * three_month string; any other code returns an empty string instead of failing.
     */
    public final String equivalentBillingPeriod(String isoFormat) {
        switch (isoFormat) {
            case "P1W":
                return getResources().getString(R.string.week);
            case "P1M":
                return getResources().getString(R.string.one_month);
            case "P3M":
                return getResources().getString(R.string.three_month);
            case "P6M":
                return getResources().getString(R.string.six_month);
            case "P1Y":
                return getResources().getString(R.string.year);
            default:
                return "";
        }
    }


    public final void loadShopItems() {
        shopItems = new ShopItem[]{
                new ShopItem("Premium Access", "Download maps unlimited", R.drawable.shop_1),
                new ShopItem("No ads", "Remove all ads", R.drawable.shop_2),
                new ShopItem("Unlimited", "Maps update frequently", R.drawable.shop_3)
        };
    }

    // Moves the pager to the next page and schedules itself again.
    private class ShopAutoScroller implements Runnable {
        @Override
        public void run() {
            // Goes back to START_INDEX from the last page; otherwise it moves forward by one.
            if (pagerAdapter.items.length - 1 == currentPage) {
                currentPage = START_INDEX;
            } else {
                currentPage = currentPage + 1;
            }
            pager.setCurrentItem(currentPage, true);
            // Reposting itself keeps the loop going; removing this Runnable in onPause is what
            // ends it.
            handler.postDelayed(this, autoScrollDelay);
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Cancels any pending scroll so the timer stops while paused; onResume then starts a fresh
        // nine-second wait.
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        handler.postDelayed(autoScrollTask, autoScrollDelay);
    }

    @Override
    public final void refresh() {
        if (BillingUtils.isPremiumUser(this)) {
            finish();
        }
    }


}
