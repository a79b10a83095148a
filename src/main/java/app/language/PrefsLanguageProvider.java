/*
 * Supplies the language code saved in OneSignal's preference store, and returns "en" when no value
 * has been saved.
 */
package app.language;

import androidx.annotation.NonNull;

import com.onesignal.OSSharedPreferences;
import com.onesignal.OneSignalPrefs;

public final class PrefsLanguageProvider implements LanguageProvider {
   public final OSSharedPreferences prefs;

   public PrefsLanguageProvider(OSSharedPreferences prefs) {
      this.prefs = prefs;
   }

   @Override
   @NonNull
   public final String getLanguage() {
      return OneSignalPrefs.getString(OneSignalPrefs.PREFS_ONESIGNAL, "PREFS_OS_LANGUAGE", "en");
   }
}
