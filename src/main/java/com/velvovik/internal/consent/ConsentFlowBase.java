/*
 * Keeps the state every consent flow shares: the last activity, held weakly so that a destroyed
 * one can be collected, and the restricted and form-disabled flags. Subclasses show the form and
 * report the consent state. ConsentManager.show sets the activity before it calls showForm.
 */
package com.velvovik.internal.consent;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class ConsentFlowBase {
    private WeakReference<Activity> currentActivity;
    private boolean consentRestricted;
    private boolean formDisabled;

    public Activity getCurrentActivity() {
        // Null before setCurrentActivity runs, and again once the activity has been garbage
        // collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public boolean isConsentRestricted() {
        return consentRestricted;
    }

    public void updateConsentState(boolean restricted) {
        consentRestricted = restricted;
    }

    public boolean isFormDisabled() {
        return formDisabled;
    }

    public void setFormDisabled(boolean disabled) {
        formDisabled = disabled;
    }

    public abstract void showForm(Activity activity);

    public abstract int getConsentState();
}
