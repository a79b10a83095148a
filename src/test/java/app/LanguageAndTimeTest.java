/*
 * Robolectric tests of two helpers: the push SDK's registration log line, which must carry the
 * language stored in its prefs or else the device's, and RelativeTimeFormatter's wording at each
 * range boundary. tearDown restores the default locale and clears LanguageManager.instance so that
 * a cached language does not carry over between tests.
 */
package app;

import static org.junit.Assert.*;

import android.app.Application;

import com.onesignal.OneSignal;
import com.onesignal.OneSignalPrefs;
import com.rallevik.modernhousesmcpe.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Locale;

import app.language.LanguageManager;
import app.promo.RelativeTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class LanguageAndTimeTest {
    /**
     * Spans in milliseconds: MIN is 60000, HOUR 3600000, DAY 86400000.
     */
    static final long MIN = 60_000, HOUR = 60 * MIN, DAY = 24 * HOUR;
    final Locale locale = Locale.getDefault();
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        LanguageManager.instance = null;
    }

    /**
     * Initialises the SDK, sets the app id and returns the last OneSignal log message, which is
     * where the registration line shows up.
     */
    String register() {
        OneSignal.initWithContext(app);
        OneSignal.setAppId(app.getString(R.string.ONESIGNAL_APP_ID));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OneSignal");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void pushLanguageFromPushPrefsElseDevice() {
        Locale.setDefault(Locale.FRENCH);
        assertEquals("register app local-push-app language fr", register());
        // Once PREFS_OS_LANGUAGE holds de, the stored value wins over the French default locale.
        app.getSharedPreferences(OneSignalPrefs.PREFS_ONESIGNAL, 0).edit().putString("PREFS_OS_LANGUAGE", "de").commit();
        assertEquals("register app local-push-app language de", register());
    }

    /**
     * Formats a timestamp lying span milliseconds before now.
     */
    String ago(long span) {
        return RelativeTimeFormatter.formatTimeAgo(app, System.currentTimeMillis() - span);
    }

    @Test
    public void timeAgoBoundaries() {
        // Each pair checks just under and exactly at a boundary: under a minute is just now, then
        // a minute, counted minutes up to 50, an hour up to 90 minutes, counted hours up to a day,
        // yesterday up to two days, counted days up to seven.
        assertEquals("just now", ago(MIN - 1000));
        assertEquals("a minute ago", ago(MIN));
        assertEquals("a minute ago", ago(2 * MIN - 1000));
        assertEquals("2 minutes ago", ago(2 * MIN));
        assertEquals("49 minutes ago", ago(50 * MIN - 1000));
        assertEquals("an hour ago", ago(50 * MIN));
        assertEquals("an hour ago", ago(90 * MIN - 1000));
        // 90 minutes gives 1 hours ago, so the hour count rounds down.
        assertEquals("1 hours ago", ago(90 * MIN));
        assertEquals("23 hours ago", ago(DAY - 1000));
        assertEquals("yesterday", ago(DAY));
        assertEquals("yesterday", ago(2 * DAY - 1000));
        assertEquals("2 days ago", ago(2 * DAY));
        assertEquals("6 days ago", ago(7 * DAY - 1000));
        // From seven days on, the result is two digits, a word, a comma and a four-digit year.
        assertTrue(ago(7 * DAY).matches("\\d\\d \\w+, \\d{4}"));
        assertEquals("13 September, 2020", RelativeTimeFormatter.formatTimeAgo(app, 1_600_000_000L));
        // A time in the future and a zero timestamp both give null.
        assertNull(ago(-MIN));
        assertNull(RelativeTimeFormatter.formatTimeAgo(app, 0));
    }
}
