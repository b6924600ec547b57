// Stand-in: the consent region comes from the debug settings; the status is kept on the device.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {
    final Context context;
    private final SharedPreferences preferences;
    private boolean consentFormAvailable;

    ConsentInformation(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    public int getConsentStatus() {
        return preferences.getInt("status", ConsentStatus.UNKNOWN);
    }

    void setConsentStatus(int status) {
        preferences.edit().putInt("status", status).apply();
    }

    public boolean isConsentFormAvailable() {
        return consentFormAvailable;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        ConsentDebugSettings debugSettings = parameters.debugSettings;
        boolean consentRegion = debugSettings != null
                && debugSettings.geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        if (!consentRegion) {
            setConsentStatus(ConsentStatus.NOT_REQUIRED);
        } else if (getConsentStatus() != ConsentStatus.OBTAINED) {
            setConsentStatus(ConsentStatus.REQUIRED);
        }
        consentFormAvailable = consentRegion && !parameters.underAgeOfConsent;
        // Success is called at once and the failure listener never; the real platform queries its
        // server, answers asynchronously and can report network errors. Here, form availability
        // depends only on region and age.
        success.onConsentInfoUpdateSuccess();
    }

    public interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
