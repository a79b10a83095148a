package app.promo;

import java.util.TreeMap;

/** Remote settings of the app, by name. */
public final class AppConfig {
    public static final TreeMap<String, String> values = new TreeMap<>();
}
