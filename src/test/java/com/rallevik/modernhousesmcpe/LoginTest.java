/*
 * Drives the login screen under Robolectric against a local HTTP back end that setUp starts on a
 * free port and writes into the static RestAdapter.baseUrl before starting the screen. login fills
 * both fields and clicks the button; shown waits for the dialog that follows, dismisses it and
 * returns its message. The tests cover a good login, each refusal, an unreachable server, the
 * error dialog rules, the password toggle and the register link.
 */
package com.rallevik.modernhousesmcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.rallevik.modernhousesmcpe.connection.RestAdapter;
import com.rallevik.modernhousesmcpe.data.ThisApp;
import com.sun.net.httpserver.HttpServer;
import java.net.ServerSocket;
import java.nio.file.Paths;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    HttpServer server;
    ActivityLogin a;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0, Paths.get("stubs/backend/users.json"));
        RestAdapter.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        a = (ActivityLogin) Screens.start(new Intent(RuntimeEnvironment.getApplication(), ActivityLogin.class));
    }

    @After
    public void tearDown() {
        // baseUrl is static, so it is cleared here to keep one test's server address from leaking
        // into the next.
        RestAdapter.baseUrl = null;
        server.stop(0);
    }

    void login(String email, String password) {
        a.emailField.setText(email);
        a.passwordField.setText(password);
        a.findViewById(R.id.btn_login).performClick();
    }

    /** The message of the dialog shown, waiting up to ~6 s for it; dismisses it. */
    static String shown() throws Exception {
        // Each settle idles the looper 30 times with 10 ms sleeps, about 0.3 s, so up to 20 rounds
        // give roughly 6 s; the loop ends early once a dialog is up.
        for (int i = 0; i < 20 && !showing(); i++) Screens.settle();
        assertTrue("no dialog", showing());
        Dialog d = ShadowDialog.getLatestDialog();
        d.dismiss();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    static boolean showing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void activeUserLogsIn() throws Exception {
        login("active@example.com", "secret1");
        // Checked straight after the click, before any settling: the button hides and the progress
        // bar shows while the request is out.
        assertEquals(View.INVISIBLE, a.loginButton.getVisibility());
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        for (int i = 0; i < 20 && !a.isFinishing(); i++) Screens.settle();
        assertTrue(a.isFinishing());
        assertEquals("active@example.com", ThisApp.getInstance().user.email);
    }

    @Test
    public void serverRefusalsShowTheirMessage() throws Exception {
        String[][] cases = {{"active@example.com", "wrong"}, {"nobody@example.com", "secret1"}, {"", ""},
                {"disabled@example.com", "secret2"}};
        for (String[] c : cases) {
            login(c[0], c[1]);
            // The assertion message is the email, which names the failing case; only the disabled
            // address expects account_disabled, while the wrong password, unknown user and empty
            // fields all expect invalid_email_password.
            assertEquals(c[0], a.getString(c[0].startsWith("dis") ? R.string.account_disabled
                    : R.string.invalid_email_password), shown());
            assertEquals(View.VISIBLE, a.loginButton.getVisibility());
        }
        // Binding port 0 reserves a free port and the block closes it at once, so baseUrl points
        // at a port nothing listens on and the login request gets no answer.
        try (ServerSocket s = new ServerSocket(0)) {
            RestAdapter.baseUrl = "http://127.0.0.1:" + s.getLocalPort() + "/";
        }
        login("active@example.com", "secret1");
        assertEquals(a.getString(R.string.failed_text), shown());
        assertEquals(View.VISIBLE, a.loginButton.getVisibility());
        assertNull(ThisApp.getInstance().user);
        assertFalse(a.isFinishing());
    }

    @Test
    public void errorDialogRules() throws Exception {
        // With a network present, an unknown code like OTHER shows no dialog; disabled and the
        // empty code each map to their own message.
        ActivityLogin.showErrorDialog(a, "OTHER");
        assertFalse(showing());
        ActivityLogin.showErrorDialog(a, "disabled");
        assertEquals(a.getString(R.string.account_disabled), shown());
        ActivityLogin.showErrorDialog(a, "");
        assertEquals(a.getString(R.string.failed_text), shown());
        // Once no network is active, the same unknown code gets the no-internet message instead.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityLogin.showErrorDialog(a, "OTHER");
        assertEquals(a.getString(R.string.no_internet_text), shown());
    }

    @Test
    public void showPasswordAndRegister() {
        View show = a.findViewById(R.id.show_pass);
        assertTrue(a.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
        show.performClick();
        assertFalse(a.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
        show.performClick();
        assertTrue(a.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
        a.findViewById(R.id.register).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(RestAdapter.baseUrl + "register", i.getDataString());
    }
}
