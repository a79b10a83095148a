/*
 * Checks the app's first screens under Robolectric: the splash started from the package's launch
 * intent, where it sends the user based on stored flags, its notification permission request, the
 * consent failure listener, and the intro pager that ends in the shop. Routing depends on
 * PreIntroLaunch in the MY_PRE preferences and IS_PREMIUM_USER in the default preferences.
 * assertOpens checks the class and action of the next intent the given screen started; a null
 * action means a plain start.
 */
package com.rallevik.modernhousesmcpe;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.ump.FormError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.Set;

import app.language.LanguageManager;
import ui.ConsentUpdateFailureListener;

@RunWith(RobolectricTestRunner.class)
public class SplashIntroTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // LanguageManager keeps a static instance, cleared so it does not carry over to the next
        // test.
        LanguageManager.instance = null;
    }

    ActivitySplash splash() throws Exception {
        return (ActivitySplash) Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static void assertOpens(Activity from, Class<?> to, String action) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        assertEquals(action, intent.getAction());
    }

    @Test
    public void firstRunSplashSetsUpAndOpensIntro() throws Exception {
        ActivitySplash splash = splash();
        // The first layer of the progress drawable must carry a lime SRC_IN filter.
        assertEquals(new PorterDuffColorFilter(app.getColor(R.color.colorLime), PorterDuff.Mode.SRC_IN),
                ((LayerDrawable) splash.progressBar.getProgressDrawable()).getDrawable(0).getColorFilter());
        assertTrue(ShadowLog.getLogsForTag("OneSignal").get(0).msg.startsWith("register app local-push-app "));
        assertOpens(splash, ActivityIntro.class, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashRoutesSeenIntroByPremium() throws Exception {
        // commit writes synchronously, so the flag is stored before the splash reads it: intro
        // seen routes to the shop with the splash action, and intro seen plus premium routes to
        // the main screen.
        app.getSharedPreferences("MY_PRE", 0).edit().putBoolean("PreIntroLaunch", true).commit();
        assertOpens(splash(), ActivityShop.class, "splash");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("IS_PREMIUM_USER", true).commit();
        assertOpens(splash(), ActivityMain.class, null);
    }

    @Test
    public void failedConsentUpdateIsLogged() {
        new ConsentUpdateFailureListener().onConsentInfoUpdateFailure(new FormError(3, "offline"));
        assertTrue(ShadowLog.getLogsForTag("ConsentInfo").get(0).msg.contains("3 offline"));
    }

    @Test
    public void notificationPermissionAskedAndStored() throws Exception {
        ActivitySplash splash = splash();
        SharedPreferences prefs = splash.prefsHelper.preferences;
        // On start the splash asks for POST_NOTIFICATIONS alone, with request code 200.
        assertEquals(200, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[] {POST_NOTIFICATIONS}, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        // A result with another request code stores nothing.
        splash.onRequestPermissionsResult(7, new String[] {POST_NOTIFICATIONS}, new int[] {-1});
        assertFalse(prefs.contains(POST_NOTIFICATIONS));
        // Both permissions are denied (-1), yet POST_NOTIFICATIONS is stored true and CAMERA
        // false; the only difference set up between them is CAMERA's rationale flag.
        splash.onRequestPermissionsResult(200, new String[] {POST_NOTIFICATIONS, CAMERA}, new int[] {-1, -1});
        assertTrue(prefs.getBoolean(POST_NOTIFICATIONS, false));
        assertFalse(prefs.getBoolean(CAMERA, true));
    }

    @Test
    public void introPagesThenShop() throws Exception {
        ActivityIntro intro = (ActivityIntro) Screens.start(new Intent(app, ActivityIntro.class));
        ViewPager pager = intro.viewPager;
        assertEquals(3, intro.pagerDots.getTabCount());
        // Each next click vibrates for 200 ms and moves one page on.
        intro.nextButton.performClick();
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        assertEquals(1, pager.getCurrentItem());
        Set<String> pages = new HashSet<>();
        // Pages are gathered into a set of their texts plus image resource id, so the check does
        // not depend on the pager's child order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            pages.add(Screens.texts(page) + shadowOf(((ImageView) page.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(Set.of("Modern Houses\nFind amazing houses for Minecraft PE\n" + R.drawable.intro_3,
                "Crazy Structures\nPlay with innovative structures\n" + R.drawable.intro_2,
                "Easy Install\nOne click to import to your Minecraft\n" + R.drawable.intro_1), pages);
        assertEquals(View.VISIBLE, intro.arrowImage.getVisibility());
        // On the last page the arrow hides, the button reads OK and nothing has been started yet.
        intro.nextButton.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, intro.arrowImage.getVisibility());
        assertEquals("OK\n", Screens.texts(intro.nextButton));
        assertNull(shadowOf(intro).getNextStartedActivity());
        // Only the click on the last page stores PreIntroLaunch and opens the shop with the intro
        // action.
        intro.nextButton.performClick();
        assertTrue(app.getSharedPreferences("MY_PRE", 0).getBoolean("PreIntroLaunch", false));
        assertOpens(intro, ActivityShop.class, "intro");
    }
}
