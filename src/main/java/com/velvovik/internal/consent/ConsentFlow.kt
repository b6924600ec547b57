/*
 * Drives the Google User Messaging Platform consent sequence and reports each outcome to the
 * consent manager as an integer flow code. A showForm call resets the retry counter and then
 * either shows a cached form or requests a consent info update. A successful update checks the
 * consent status and may load a form, whose load callback shows it on currentActivity. Dismissal
 * either stores the obtained state or reruns the status check, so the form can be loaded and shown
 * again. Internet and timeout errors during update or load share one retries counter.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.content.Context
import android.util.Log
import com.velvovik.internal.services.ServiceLocator
import com.cleversolutions.ads.android.CAS
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Registers itself as the listener for every UMP callback, so all results come back to the methods
 * below on this same instance.
 */
internal class ConsentFlow(context: Context) : ConsentFlowBase(),
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentForm.OnConsentFormDismissedListener {

    private val consentInformation = UserMessagingPlatform.getConsentInformation(context)
    private var consentForm: ConsentForm? = null
    /**
     * Counts connection-error retries since the last showForm; only isRecoverableError increments
     * it.
     */
    private var retries = 0

    // Flow status codes passed to the consent manager: 3, 4, 5, 10, 12, 14
    private fun showConsentForm(form: ConsentForm, activity: Activity?) {
        // A missing Activity or one without a window ends the flow with 12, and a destroyed
        // Activity ends it with 14. In these cases consentForm keeps the form, so a later showForm
        // can show it.
        if (activity == null) {
            if (ServiceLocator.isDebugLogEnabled()) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Required Activity context to shown")
            }
            ServiceLocator.getConsentManager().onFlowEvent(this, 12)
        } else if (activity.window == null) {
            if (ServiceLocator.isDebugLogEnabled()) {
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    "Consent Flow: Cannot be shown on Activity with null windows"
                )
            }
            ServiceLocator.getConsentManager().onFlowEvent(this, 12)
        } else if (activity.isDestroyed) {
            ServiceLocator.getConsentManager().onFlowEvent(this, 14)
        } else {
            // Cleared before showing, so the next showForm requests fresh consent info instead of
            // reusing a form that was already shown.
            consentForm = null
            form.show(activity, this)
        }
    }

    override fun onConsentFormDismissed(e: FormError?) {
        if (e != null) {
            // A dismissal caused by a destroyed Activity returns here without logging or reporting
            // any flow event.
            if (e.message == "Activity is destroyed.") return
            Log.println(Log.ERROR, "CAS.AI", "Consent Flow: Dismissed with error: " + e.message)
        }
        // Obtained consent is stored through updateConsentState(false) and reported as 3. Any
        // other status reruns the status check, which can load and show the form again.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            updateConsentState(false)
            ServiceLocator.getConsentManager().onFlowEvent(this, 3)
        } else {
            onConsentInfoUpdateSuccess()
        }
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        if (isRecoverableError(error)) {
            onConsentInfoUpdateSuccess()
        }
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        consentForm = form
        showConsentForm(form, currentActivity)
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        if (isRecoverableError(error)) {
            // Retries the update only while currentActivity is non-null; otherwise the flow
            // returns with no event after isRecoverableError has counted the retry.
            requestConsentInfo(currentActivity ?: return)
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        val consentStatus = consentInformation.consentStatus
        if (consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            ServiceLocator.getConsentManager().onFlowEvent(this, 4)
            return
        }
        if (!consentInformation.isConsentFormAvailable) {
            ServiceLocator.getConsentManager().onFlowEvent(this, 5)
            return
        }
        // Obtained consent ends the flow only when isConsentRestricted is false; under restriction
        // the form is loaded again even though consent was obtained.
        if (!isConsentRestricted && consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            ServiceLocator.getConsentManager().onFlowEvent(this, 3)
            return
        }
        // Loads with the context service's Context rather than an Activity;
        // onConsentFormLoadSuccess then caches the form and shows it on currentActivity.
        UserMessagingPlatform.loadConsentForm(ServiceLocator.getContextService().context, this, this)
    }

    override fun showForm(activity: Activity) {
        retries = 0
        val form = consentForm
        // Reuses a form cached by an earlier load that could not be shown; otherwise consent info
        // is requested afresh.
        if (form != null) showConsentForm(form, activity) else requestConsentInfo(activity)
    }

    override fun getConsentState(): Int {
        val consentStatus = consentInformation.consentStatus
        // Uses the same codes as the flow events, 3 for obtained and 4 for not required;
        // restriction or any other status gives 0.
        if (!isConsentRestricted) {
            if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                return 3
            }
            if (consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                return 4
            }
        }
        return 0
    }

    private fun requestConsentInfo(context: Activity) {
        val underAge = ServiceLocator.getAppSettings().getUnderAgeOfConsentState() == 1
        var debugSettings: ConsentDebugSettings? = null
        val testDeviceIDs = CAS.settings.testDeviceIDs
        // Debug settings force the EEA debug geography and register each hashed test device ID.
        // Without forced testing or test IDs, null is passed instead.
        if (ServiceLocator.isTestingForced() || testDeviceIDs.isNotEmpty()) {
            val builder = ConsentDebugSettings.Builder(context)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .setForceTesting(ServiceLocator.isTestingForced())
            for (id in testDeviceIDs)
                builder.addTestDeviceHashedId(id)
            debugSettings = builder.build()
        }
        consentInformation.requestConsentInfoUpdate(
            context,
            ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(underAge)
                .setConsentDebugSettings(debugSettings)
                .build(),
            this, this
        )
    }

    private fun isRecoverableError(e: FormError): Boolean {
        Log.println(Log.ERROR, "CAS.AI", "Consent Flow: " + e.message)
        // Connection errors may be retried, 3 times for each showForm call
        if (!isFormDisabled &&
            (e.errorCode == FormError.INTERNET_ERROR || e.errorCode == FormError.TIME_OUT) &&
            retries++ < 3
        ) {
            // The post-increment compares before adding, so the error is retried when retries was
            // 0, 1 or 2, which gives three retries per showForm. Short-circuiting leaves retries
            // unchanged when isFormDisabled is true or the code is another error. Those cases, and
            // a fourth connection error, fall through to code 10.
            return true
        }
        ServiceLocator.getConsentManager().onFlowEvent(this, 10)
        return false
    }
}
