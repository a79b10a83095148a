/*
 * Checks the subscription shop screen under Robolectric: its offer texts before and after prices
 * arrive, the billing period labels, the auto-turning page carousel, the purchase, restore and
 * close flows, and its links. Each billing case is set up by adding Purchase objects, built from
 * purchase JSON, to the static list f.d_2.purchases before opening the screen or clicking, and
 * that list is emptied around every test. Results are read from TextView texts, the latest toast,
 * the FA log tag, the stored premium flag through BillingUtils and whether the screen is
 * finishing.
 */
package com.rallevik.modernhousesmcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.rallevik.modernhousesmcpe.subscription.BillingUtils;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private ActivityShop shop;

    /**
     * Both annotations make this run before and after every test, so no purchase left in the
     * shared static list reaches another test.
     */
    @Before
    @After
    public void clear() {
        f.d_2.purchases.clear();
    }

    private Intent intent(String action) {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityShop.class).setAction(action);
    }

    private ActivityShop open(String action) throws Exception {
        return shop = (ActivityShop) Screens.start(intent(action));
    }

    private String text(int id) {
        return ((TextView) shop.findViewById(id)).getText().toString();
    }

    private void click(int id) throws Exception {
        shop.findViewById(id).performClick();
        Screens.settle();
    }

    /**
     * The tests expect purchaseState 4 to yield the pending toast and 1 to grant premium.
     */
    private static void buy(int state) throws Exception {
        f.d_2.purchases.add(new Purchase("{\"productId\":\"weekly_sub\",\"purchaseToken\":\"tok1\",\"purchaseState\":"
                + state + ",\"acknowledged\":false}"));
    }

    @Test
    public void offerShowsTrialAndWeeklyPrice() throws Exception {
        open(null);
        // The cancel date is today plus the three trial days, formatted as dd/MM/yyyy.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        assertEquals("3 days free, then $4.99", text(R.id.tv_price));
        assertEquals("Free for 3 days, then $4.99 per week. Cancel anytime.", text(R.id.tvMessageIAP));
        assertEquals("Special offer", text(R.id.tvTitleOffer));
        assertEquals("Cancel before " + new SimpleDateFormat("dd/MM/yyyy").format(day.getTime())
                + " and you will not be charged.", text(R.id.tvCancelCharge));
        assertEquals("per week", text(R.id.tv_billing));
    }

    @Test
    public void pricedFirstPhaseShowsPlainOffer() throws Exception {
        open(null);
        // One pricing phase with a price and no free phase: the trial label and cancel note are
        // hidden, and the period label follows the phase's P1M.
        shop.updateSubPrices(Collections.singletonMap("weekly_sub", new f.h_2("{\"productId\":\"weekly_sub\","
                + "\"subscriptionOfferDetails\":[{\"offerToken\":\"t\",\"pricingPhases\":{\"pricingPhaseList\":"
                + "[{\"formattedPrice\":\"$4.99\",\"priceAmountMicros\":4990000,\"billingPeriod\":\"P1M\"}]}}]}")));
        assertEquals("Only $4.99", text(R.id.tv_price));
        assertEquals("$4.99 per week. Cancel anytime.", text(R.id.tvMessageIAP));
        assertEquals("Premium access", text(R.id.tvTitleOffer));
        assertEquals("Continue", text(R.id.tvTitleButtonOne));
        assertEquals("per month", text(R.id.tv_billing));
        assertEquals(View.GONE, shop.findViewById(R.id.label_trial_title).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.tvCancelCharge).getVisibility());
    }

    @Test
    public void billingPeriodLabels() throws Exception {
        open(null);
        // Codes pair up by index with labels; P2W, two weeks, has no label and gives an empty
        // string.
        String[] codes = {"P1W", "P1M", "P3M", "P6M", "P1Y", "P2W"};
        String[] labels = {"per week", "per month", "every 3 months", "every 6 months", "per year", ""};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(labels[i], shop.equivalentBillingPeriod(codes[i]));
        }
    }

    @Test
    public void pagesTurnEveryNineSecondsUntilPaused() throws Exception {
        // The controller is driven step by step so the premium card's animation can be checked
        // right after create, before the screen is started.
        ActivityController<ActivityShop> c = Robolectric.buildActivity(ActivityShop.class, intent(null)).create();
        shop = c.get();
        assertNotNull(shop.premiumCard.getAnimation());
        c.start().resume().visible();
        Screens.settle();
        assertEquals(3, shop.pager.getAdapter().getCount());
        assertEquals(3, shop.pageDots.getTabCount());
        assertNotNull(shop.shineView.getAnimation());
        Looper main = Looper.getMainLooper();
        // idleFor advances the main looper's clock, so nine simulated seconds make one page turn,
        // from page 0 to page 1.
        shadowOf(main).idleFor(Duration.ofSeconds(9));
        assertEquals(1, shop.pager.getCurrentItem());
        // From the last page the next turn goes back to the first, with no extra cycle on page 2.
        shop.pager.setCurrentItem(2);
        shadowOf(main).idleFor(Duration.ofSeconds(9));
        assertEquals(0, shop.pager.getCurrentItem());
        // After pause, 20 more seconds, over two turn periods, leave the page where it was.
        c.pause();
        shadowOf(main).idleFor(Duration.ofSeconds(20));
        assertEquals(0, shop.pager.getCurrentItem());
    }

    @Test
    public void startTrialLogsAndLaunchesPurchase() throws Exception {
        open(null);
        click(R.id.btn_start_trial);
        // The first FA event is the click with planId WEEKLY; with no purchase queued the flow
        // ends in the cancelled toast and the shop stays open.
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.contains("start_trial_click Bundle[{planId=WEEKLY}]"));
        assertEquals("Purchase Cancelled...", ShadowToast.getTextOfLatestToast());
        assertFalse(shop.isFinishing());
    }

    @Test
    public void purchaseGrantsPremiumUnlessPending() throws Exception {
        open(null);
        buy(4);
        click(R.id.btn_start_trial);
        assertEquals("Purchase is pending, check again later.", ShadowToast.getTextOfLatestToast());
        assertFalse(BillingUtils.isPremiumUser(shop) || shop.isFinishing());
        f.d_2.purchases.clear();
        buy(1);
        click(R.id.btn_start_trial);
        // With the purchased state the flag is set, the shop closes and the stored Purchase JSON
        // now has acknowledged set to true.
        assertTrue(BillingUtils.isPremiumUser(shop) && shop.isFinishing());
        assertTrue(f.d_2.purchases.get(0).c.getBoolean("acknowledged"));
    }

    @Test
    public void restoreFindsOrRemovesSubscription() throws Exception {
        open(null);
        // Restore with no purchase clears a premium flag set beforehand; the second purchase uses
        // the productIds array form and is restored.
        BillingUtils.setBooleanPreferenceValue(shop, "IS_PREMIUM_USER", true);
        click(R.id.tvRestorePurchase);
        assertEquals("Subscription not found", ShadowToast.getTextOfLatestToast());
        assertFalse(BillingUtils.isPremiumUser(shop));
        f.d_2.purchases.add(new Purchase("{\"productIds\":[\"weekly_sub\"],\"purchaseToken\":\"t\"}"));
        click(R.id.tvRestorePurchase);
        assertEquals("Subscription restored", ShadowToast.getTextOfLatestToast());
        assertTrue(BillingUtils.isPremiumUser(shop) && shop.isFinishing());
    }

    @Test
    public void openingWithPurchaseClosesShopSilently() throws Exception {
        // A purchase present when the shop opens grants premium and closes it without any toast.
        f.d_2.purchases.add(new Purchase("{\"productId\":\"weekly_sub\",\"purchaseToken\":\"t\"}"));
        open(null);
        assertTrue(BillingUtils.isPremiumUser(shop) && shop.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeAndLinks() throws Exception {
        // Opened with the splash action, close goes on to the main screen; opened with no action
        // it only finishes.
        open("splash");
        click(R.id.btn_close);
        assertEquals(ActivityMain.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shop.isFinishing());
        open(null);
        click(R.id.btn_close);
        assertNull(shadowOf(shop).getNextStartedActivity());
        assertTrue(shop.isFinishing());
        // Links pair up by index with ids; the subscription centre link carries the sku and the
        // app's package.
        String[] links = {"https://example.com/terms", "https://example.com/privacy",
                "https://play.google.com/store/account/subscriptions?sku=weekly_sub&package=" + shop.getPackageName()};
        int[] ids = {R.id.tvTerms, R.id.tvPolicy, R.id.tvSubCenter};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            Intent view = shadowOf(shop).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i], view.getDataString());
        }
    }
}
