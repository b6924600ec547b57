// Stand-in for the consent platform (served by no registry here): no network, no real form.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation information;

    private UserMessagingPlatform() {
    }

    /** One ConsentInformation per application. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context application = context.getApplicationContext();
        if (information == null || information.context != application) {
            information = new ConsentInformation(application);
        }
        return information;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
                                       OnConsentFormLoadFailureListener failure) {
        ConsentInformation consentInformation = getConsentInformation(context);
        // Listeners are called at once on the calling thread; the real platform loads the form
        // from its server and answers later.
        if (consentInformation.isConsentFormAvailable()) {
            success.onConsentFormLoadSuccess(new ConsentForm(consentInformation));
        } else {
            failure.onConsentFormLoadFailure(new FormError(FormError.INVALID_OPERATION, "No form available."));
        }
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
