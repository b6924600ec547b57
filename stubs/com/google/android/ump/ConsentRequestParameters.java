// Stand-in for the consent platform's request parameters.
package com.google.android.ump;

public final class ConsentRequestParameters {
    boolean underAgeOfConsent;
    ConsentDebugSettings debugSettings;

    public static final class Builder {
        private final ConsentRequestParameters parameters = new ConsentRequestParameters();

        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            parameters.underAgeOfConsent = underAgeOfConsent;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            parameters.debugSettings = debugSettings;
            return this;
        }

        public ConsentRequestParameters build() {
            return parameters;
        }
    }
}
