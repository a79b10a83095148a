/*
 * Toggles the login password field between masked and plain text by swapping its transformation
 * method.
 */
package ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.rallevik.modernhousesmcpe.ActivityLogin;

/** Shows or hides the password on the login screen. */
public class ShowPasswordClickListener implements View.OnClickListener {
    private final ActivityLogin activity;

    public ShowPasswordClickListener(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText field = activity.passwordField;
        // Any other method, including none, counts as visible, so the next tap masks the text.
        if (field.getTransformationMethod() instanceof PasswordTransformationMethod) {
            field.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character so that typing goes on at the end.
        field.setSelection(field.getText().length());
    }
}
