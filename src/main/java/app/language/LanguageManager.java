/*
 * Chooses where the app's language comes from when the manager is built. If OneSignal's preference
 * store already holds a language value, a provider that reads it is used; otherwise a fallback
 * provider is used.
 */
package app.language;

import com.onesignal.OSSharedPreferences;
import com.onesignal.OneSignalPrefs;

import java.util.Objects;

public final class LanguageManager {
   public static LanguageManager instance;
   public final LanguageProvider provider;

   public LanguageManager(OSSharedPreferences prefs) {
      // The static handle always points at the most recently constructed manager. It is assigned
      // before the argument check runs.
      instance = this;
      Objects.requireNonNull(prefs);
      if (OneSignalPrefs.getString(OneSignalPrefs.PREFS_ONESIGNAL, "PREFS_OS_LANGUAGE", null) != null) {
         this.provider = new PrefsLanguageProvider(prefs);
      } else {
         this.provider = new FallbackLanguageProvider();
      }

   }
}
