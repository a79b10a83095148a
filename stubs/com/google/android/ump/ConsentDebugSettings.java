// Stand-in for the Google UMP SDK's ConsentDebugSettings.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings here are public mutable fields, unlike the SDK, which keeps them private.
 */
public class ConsentDebugSettings {
    public int debugGeography;
    public final List<String> testDeviceHashedIds = new ArrayList<>();

    public static class Builder {
        private final ConsentDebugSettings settings = new ConsentDebugSettings();

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            settings.debugGeography = geography;
            return this;
        }

        public Builder addTestDeviceHashedId(String id) {
            settings.testDeviceHashedIds.add(id);
            return this;
        }

        public ConsentDebugSettings build() {
            return settings;
        }
    }
}
