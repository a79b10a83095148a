/*
 * Drives ActivityMain and ActivityContentDetails through the Screens helpers and checks the
 * outcome for premium users, signed-in users, guests and an offline device. reset runs before and
 * after each test and clears the Firebase uid, the unlocked LiveData and both AdHolder slots,
 * which are static and would otherwise carry over. hud reads the latest dialog's text, and wait4s
 * advances the main looper four seconds so that countdown dialogs close and their follow-up steps
 * run.
 */
package com.rallevik.modernhousesmcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import androidx.fragment.app.FragmentActivity;
import app.promo.AdHolder;
import app.promo.RateDialog;
import com.google.firebase.auth.FirebaseAuth;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    static final String DETAILS = ActivityContentDetails.class.getName();
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        // With no uid the user is a guest unless a test sets one.
        FirebaseAuth.getInstance().uid = null;
        ActivityContentDetails.unlocked.setValue(null);
        AdHolder.rewardedAd = null;
        AdHolder.interstitialAd = null;
    }

    void premium() {
        // Marks the user premium through the default-preferences flag these tests rely on.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("IS_PREMIUM_USER", true).commit();
    }

    void offline() {
        // With no active network, NetworkUtils.isConnected returns false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static String started(Activity a) {
        // Takes the next started activity recorded by the shadow, so each call uses up one start.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static String hud() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog gives an empty string, which is how the tests check that the HUD
        // closed.
        return d.isShowing() ? Screens.texts(d.getWindow().getDecorView()) : "";
    }

    static void wait4s() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Screens.settle();
    }

    Activity unlock(String uid) throws Exception {
        FirebaseAuth.getInstance().uid = uid;
        // Seeds the counter with 5 so that assertUnlockedAndReset can see the unlock reset it to
        // 0.
        app.getSharedPreferences("prefUnlock", 0).edit().putInt("unlockNumber", 5).commit();
        Activity d = Screens.start(new Intent(app, ActivityContentDetails.class));
        // Each unlock must begin from the locked state, so unlocked has to be null or false here.
        assertEquals(s(R.string.content_locked), state(d));
        d.findViewById(R.id.btn_unlock).performClick();
        Screens.settle();
        return d;
    }

    String state(Activity d) {
        return Screens.texts(d.findViewById(R.id.tv_content_state));
    }

    String s(int id) {
        // Expected view texts are resource strings followed by a newline.
        return app.getString(id) + "\n";
    }

    void assertUnlockedAndReset(Activity d) {
        assertEquals(s(R.string.content_unlocked), state(d));
        assertEquals(0, app.getSharedPreferences("prefUnlock", 0).getInt("unlockNumber", -1));
    }

    @Test
    public void mainOpensDetailsRateAndLogin() throws Exception {
        premium();
        FragmentActivity m = (FragmentActivity) Screens.start(new Intent(app, ActivityMain.class));
        m.findViewById(R.id.btn_open_details).performClick();
        // A premium user skips the interstitial, so the details screen starts at once.
        assertEquals(DETAILS, started(m));
        m.findViewById(R.id.btn_rate).performClick();
        Screens.settle();
        assertTrue(m.getSupportFragmentManager().findFragmentByTag("rate") instanceof RateDialog);
        m.findViewById(R.id.btn_open_login).performClick();
        assertEquals(ActivityLogin.class.getName(), started(m));
    }

    @Test
    public void detailsOpenAfterInterstitialOrAtOnceOffline() throws Exception {
        Activity m = Screens.start(new Intent(app, ActivityMain.class));
        m.findViewById(R.id.btn_open_details).performClick();
        Screens.settle();
        // A non-premium user sees a countdown HUD, and nothing starts before it runs out.
        assertEquals("2 " + s(R.string.seconds_left), hud());
        assertNull(shadowOf(m).getNextStartedActivity());
        wait4s();
        assertEquals("", hud());
        assertEquals(DETAILS, started(m));
        // The interstitial slot is empty again once the details screen has opened.
        assertNull(AdHolder.interstitialAd);

        // Offline, no HUD stays open and the details screen starts straight away.
        offline();
        m.findViewById(R.id.btn_open_details).performClick();
        Screens.settle();
        assertEquals("", hud());
        assertEquals(DETAILS, started(m));
    }

    void watchAd(String uid) throws Exception {
        Activity d = unlock(uid);
        // The rewarded HUD counts down from three seconds while a loaded ad sits in AdHolder.
        assertEquals("3 seconds left\n", hud());
        Object shown = AdHolder.rewardedAd;
        assertNotNull(shown);
        wait4s();
        assertEquals("", hud());
        assertUnlockedAndReset(d);
        // After the unlock, a new rewarded ad has been loaded in place of the one shown.
        assertNotNull(AdHolder.rewardedAd);
        assertNotSame(shown, AdHolder.rewardedAd);
    }

    @Test
    public void signedInUserUnlocksWithRewardedAd() throws Exception {
        watchAd("u1");
    }

    @Test
    public void guestUnlocksWithFallbackRewardedAd() throws Exception {
        watchAd(null);
    }

    @Test
    public void unlocksWithoutAdForPremiumOrWhenLoadFails() throws Exception {
        premium();
        Activity d = unlock("u1");
        assertEquals(s(R.string.content_unlocked), state(d));
        // A premium unlock opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        // Clearing the default preferences removes premium status.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        offline();
        // The signed-in and guest paths must both unlock when the load fails and show the Ad was
        // not loaded toast.
        for (String uid : new String[] {"u1", null}) {
            // Resets the state so that each pass starts locked.
            ActivityContentDetails.unlocked.setValue(null);
            ShadowToast.reset();
            d = unlock(uid);
            assertEquals("", hud());
            assertUnlockedAndReset(d);
            assertEquals("Ad was not loaded", ShadowToast.getTextOfLatestToast());
        }
    }
}
