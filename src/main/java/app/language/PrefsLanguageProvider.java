package app.language;

import androidx.annotation.NonNull;

import com.onesignal.b4_2;
import com.onesignal.m3_2;

public final class PrefsLanguageProvider implements LanguageProvider {
   public final m3_2 context;

   public PrefsLanguageProvider(m3_2 prefs) {
      this.context = prefs;
   }

   @Override
   @NonNull
   public final String getLanguage() {
      m3_2 prefs = this.context;
      prefs.getClass();
      String prefsName = b4_2.a;
      prefs.getClass();
      // "en" is the default passed for when PREFS_OS_LANGUAGE has not been stored.
      return b4_2.f(prefsName, "PREFS_OS_LANGUAGE", "en");
   }
}
