/*
 * Shows the login form and the dialog that reports login errors. onCreate binds the fields and
 * buttons. It passes this activity to separate click listeners for showing the password, logging
 * in and registering, which can reach its public fields, showProgress and showErrorDialog.
 * showProgress swaps the login button and the progress spinner.
 */
package com.rallevik.modernhousesmcpe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import network.NetworkUtils;

import com.rallevik.modernhousesmcpe.connection.response.ResponseCode;
import com.rallevik.modernhousesmcpe.data.ThisApp;

import ui.ShowPasswordClickListener;
import ui.LoginClickListener;
import ui.RegisterClickListener;
import ui.BaseActivity;

import tools.Tools;

import retrofit2.Call;

public class ActivityLogin extends BaseActivity {

    public final static int INITIAL_STATE = 0;

    public EditText emailField;
    public EditText passwordField;

    /**
     * Holds a Retrofit request returning ResponseCode and is null until one is assigned.
     */
    public Call<ResponseCode> loginCall = null;
    public Button loginButton;
    public ProgressBar progressBar;
    public View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        rootView = findViewById(android.R.id.content);
        progressBar = findViewById(R.id.progress_bar);
        loginButton = findViewById(R.id.btn_login);
        emailField = findViewById(R.id.et_email);
        passwordField = findViewById(R.id.et_password);
        findViewById(R.id.show_pass).setOnClickListener(new ShowPasswordClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.register).setOnClickListener(new RegisterClickListener(this));
        Tools.prepareActivity(this);

        ThisApp.getInstance().logScreen(getClass());
    }

    public final void showProgress(final boolean show) {
        // INVISIBLE rather than GONE keeps both views' layout space, so the form does not shift
        // when they swap.
        loginButton.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public static void showErrorDialog(ActivityLogin activity, String errorCode) {
        // This default stays when there is no connection, so offline users see the no-internet
        // message whatever errorCode holds.
        int errorMessageRes = R.string.no_internet_text;
        if (NetworkUtils.isConnected(activity)) {
            if (TextUtils.isEmpty(errorCode)) {
                errorMessageRes = R.string.failed_text;
            } else if (errorCode.equalsIgnoreCase("DISABLED")) {
                errorMessageRes = R.string.account_disabled;
            } else if (errorCode.equalsIgnoreCase("NOT_FOUND")) {
                errorMessageRes = R.string.invalid_email_password;
            } else {
                // Any other non-empty code returns without showing a dialog. For example,
                // "disabled" matches DISABLED because the comparison ignores case.
                return;
            }
        }
        String errorMessage = activity.getString(errorMessageRes);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(errorMessage);
        // A null listener means OK only dismisses the dialog.
        builder.setPositiveButton(R.string.OK, null);
        builder.setCancelable(true);
        builder.show();
    }
}
