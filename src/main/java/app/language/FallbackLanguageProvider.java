package app.language;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class FallbackLanguageProvider implements LanguageProvider {

   @Override
   @NonNull
   public final String getLanguage() {
      // The device's language, used while the push SDK has stored none.
      return Locale.getDefault().getLanguage();
   }
}
