// Stand-in for the consent platform's debug settings: the debug geography sets the consent region.
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    int geography;

    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static final class Builder {
        private final ConsentDebugSettings settings = new ConsentDebugSettings();

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            settings.geography = geography;
            return this;
        }

        public Builder setForceTesting(boolean forceTesting) {
            return this;
        }

        /**
         * Ignored here; the real platform applies debug settings only to test devices listed this
         * way.
         */
        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return settings;
        }
    }
}
