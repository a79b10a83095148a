package app.language;

import com.onesignal.b4_2;
import com.onesignal.m3_2;

public final class LanguageManager {
   public static LanguageManager instance;
   public final LanguageProvider provider;

   public LanguageManager(m3_2 prefs) {
      instance = this;
      prefs.getClass();
      // Only a stored PREFS_OS_LANGUAGE value selects the prefs-backed provider; a null result
      // selects the fallback.
      if (b4_2.f(b4_2.a, "PREFS_OS_LANGUAGE", (String)null) != null) {
         this.provider = new PrefsLanguageProvider(prefs);
      } else {
         this.provider = new FallbackLanguageProvider();
      }

   }
}
