/*
 * Reads the login form, shows progress, builds a new Retrofit API and enqueues the login call,
 * storing it on the activity so it can be cancelled. The callback runs on the main thread through
 * RestAdapter's executor; on status success it hides progress, stores the returned user in ThisApp
 * and finishes, and otherwise it opens the error dialog with the server's code or null.
 */
package ui;

import android.view.View;

import com.rallevik.modernhousesmcpe.ActivityLogin;
import com.rallevik.modernhousesmcpe.connection.RestAdapter;
import com.rallevik.modernhousesmcpe.connection.response.ResponseCode;
import com.rallevik.modernhousesmcpe.data.ThisApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Sends the login form to the back end and finishes the screen on success. */
public class LoginClickListener implements View.OnClickListener {
    private final ActivityLogin activity;

    public LoginClickListener(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The email is trimmed; the password is sent as typed.
        String email = activity.emailField.getText().toString().trim();
        String password = activity.passwordField.getText().toString();
        activity.showProgress(true);
        activity.loginCall = RestAdapter.createAPI(activity).login(email, password);
        activity.loginCall.enqueue(new Callback<ResponseCode>() {
            @Override
            public void onResponse(Call<ResponseCode> call, Response<ResponseCode> response) {
                ResponseCode body = response.body();
                activity.showProgress(false);
                if (body != null && "success".equals(body.status)) {
                    ThisApp.getInstance().user = body.user;
                    activity.finish();
                } else {
                    // A non-2xx reply or an unparsable body leaves the body null, so the dialog
                    // gets a null code.
                    ActivityLogin.showErrorDialog(activity, body == null ? null : body.code);
                }
            }

            @Override
            public void onFailure(Call<ResponseCode> call, Throwable t) {
                // A cancelled call returns quietly and leaves the progress and the dialogs
                // untouched.
                if (call.isCanceled()) {
                    return;
                }
                activity.showProgress(false);
                ActivityLogin.showErrorDialog(activity, null);
            }
        });
    }
}
