/*
 * Wraps the app_prefs SharedPreferences file, opened in private mode, in a final field for callers
 * to read or edit.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
    public final SharedPreferences preferences;

    public PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }
}
