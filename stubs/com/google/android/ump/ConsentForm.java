// Stand-in for the consent platform's form: a plain dialog whose one button gives consent.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public final class ConsentForm {
    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    /** However the dialog goes away, the listener is called once, with null. */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // Only this dialog's button records OBTAINED; the real form records it for any choice the
        // user makes.
        new AlertDialog.Builder(activity)
                .setMessage("Consent to personalised ads?")
                .setPositiveButton("Consent",
                        (dialog, which) -> consentInformation.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED))
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                .show();
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
