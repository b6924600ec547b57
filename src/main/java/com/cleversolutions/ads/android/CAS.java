/*
 * Holds one process-wide Settings. getTestDeviceIDs returns the live LinkedHashSet, so callers add
 * or clear IDs in place, and duplicates are dropped.
 */
package com.cleversolutions.ads.android;

import java.util.LinkedHashSet;
import java.util.Set;

/** The library's public settings. */
public final class CAS {
    public static final Settings settings = new Settings();

    private CAS() {
    }

    public static final class Settings {
        private final Set<String> testDeviceIDs = new LinkedHashSet<>();

        public Set<String> getTestDeviceIDs() {
            return testDeviceIDs;
        }
    }
}
