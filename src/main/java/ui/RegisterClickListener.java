/*
 * Opens the back end's register page in a browser by appending register to RestAdapter's base URL.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rallevik.modernhousesmcpe.ActivityLogin;
import com.rallevik.modernhousesmcpe.connection.RestAdapter;

/** Opens the back end's register page in the browser. */
public class RegisterClickListener implements View.OnClickListener {
    private final ActivityLogin activity;

    public RegisterClickListener(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The base URL ends in a slash, so a base ending in api/ gives a page ending in
        // api/register.
        Uri uri = Uri.parse(RestAdapter.getBaseUrl(activity) + "register");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
