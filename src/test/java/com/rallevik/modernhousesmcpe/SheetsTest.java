/*
 * Exercises the rate and help bottom sheets on top of real screens under Robolectric. rate clicks
 * the main screen's rate button and returns the view of the sheet tagged rate after checking its
 * first question; tap clicks inside a sheet and settles the looper, and sheet finds a sheet by
 * tag, giving null once it has closed. Outcomes are read from question and button texts, the
 * intents the activity starts, the latest toast and the analytics events logged under the FA tag.
 */
package com.rallevik.modernhousesmcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.*;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.promo.HelpBottomSheet;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SheetsTest {
    FragmentActivity m;

    @Before
    public void setUp() throws Exception {
        m = (FragmentActivity) Screens.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityMain.class));
    }

    View rate() throws Exception {
        m.findViewById(R.id.btn_rate).performClick();
        Screens.settle();
        View v = sheet("rate").getView();
        assertEquals(m.getString(R.string.rate_question_0), text(v, R.id.txt_question));
        return v;
    }

    DialogFragment sheet(String tag) {
        return (DialogFragment) m.getSupportFragmentManager().findFragmentByTag(tag);
    }

    String text(View v, int id) {
        View t = v.findViewById(id);
        // A TextSwitcher holds more than one TextView, so the text on screen is read from its
        // current view.
        return ((TextView) (t instanceof TextSwitcher ? ((TextSwitcher) t).getCurrentView() : t)).getText().toString();
    }

    void tap(View v, int id) throws Exception {
        v.findViewById(id).performClick();
        Screens.settle();
    }

    String events() {
        return ShadowLog.getLogsForTag("FA").toString();
    }

    /**
     * After the first answer the question changes and both buttons take the sure and no thanks
     * labels.
     */
    void assertSecondQuestion(View v, int question) {
        assertEquals(m.getString(question), text(v, R.id.txt_question));
        assertEquals(m.getString(R.string.rate_ok_sure), text(v, R.id.button_yes));
        assertEquals(m.getString(R.string.rate_no_thanks), text(v, R.id.button_no));
    }

    @Test
    public void rateYesYesOpensStoreListing() throws Exception {
        View v = rate();
        tap(v, R.id.button_yes);
        assertSecondQuestion(v, R.string.rate_question_2);
        tap(v, R.id.button_yes);
        Intent store = null;
        // The store intent appears only after posted work runs, so this settles up to 50 times,
        // about 15 s, until one has been started.
        for (int i = 0; i < 50 && store == null; i++) {
            Screens.settle();
            store = shadowOf(m).getNextStartedActivity();
        }
        assertEquals("market://details?id=" + m.getPackageName(), store.getDataString());
        assertEquals(m.getString(R.string.review_not_requested), ShadowToast.getTextOfLatestToast());
        // (?s) lets the dot cross line breaks, so this requires an action event logged before a
        // close event anywhere in the log.
        assertTrue(events(), events().matches("(?s).*rate_dialog_action.*rate_dialog_close.*"));
        assertNull(sheet("rate"));
    }

    @Test
    public void feedbackMailsSupportOrCloses() throws Exception {
        View v = rate();
        tap(v, R.id.button_no);
        assertSecondQuestion(v, R.string.rate_question_1);
        tap(v, R.id.button_no);
        assertNull(sheet("rate"));
        assertTrue(events().contains("rate_dialog_close"));

        v = rate();
        tap(v, R.id.button_no);
        tap(v, R.id.button_yes);
        // No then yes starts a chooser whose EXTRA_INTENT is the actual mailto intent to the
        // support address, unwrapped below.
        Intent mail = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        mail = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {m.getString(R.string.support_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Feedback"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Feedback: "));
        assertNull(sheet("rate"));
    }

    @Test
    public void helpSheetShowsPreview() throws Exception {
        // m is replaced by a details screen, so sheet looks up the help sheet in that screen's
        // fragment manager.
        m = (FragmentActivity) Screens.start(new Intent(m, ActivityContentDetails.class));
        m.findViewById(R.id.btn_help).performClick();
        Screens.settle();
        DialogFragment help = sheet("help");
        assertTrue(help instanceof HelpBottomSheet && help.getDialog().isShowing());
        TypedValue style = new TypedValue();
        // Resolving bottomSheetStyle through the dialog's own theme, following references, shows
        // which style the sheet was themed with.
        help.getDialog().getContext().getTheme().resolveAttribute(R.attr.bottomSheetStyle, style, true);
        assertEquals(R.style.CustomBottomSheetStyle, style.resourceId);
        View v = help.getView();
        assertEquals(m.getString(R.string.preview_open), text(v, R.id.textProgress_one));
        ImageView img = v.findViewById(R.id.imgProgress_one);
        // getCreatedFromResId names the drawable resource an image or background was loaded from.
        assertEquals(R.drawable.ic_play, shadowOf(img.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.round_corners_top, shadowOf(v.findViewById(R.id.main_container).getBackground()).getCreatedFromResId());
    }
}
