/*
 * Supplies a language code as a string; the fallback implementation returns the device locale's
 * language.
 */
package app.language;

public interface LanguageProvider {
   String getLanguage();
}
