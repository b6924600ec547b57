/*
 * Owns one ConsentFlow built from the given context, shows its form on a chosen activity and
 * forwards the flow's event codes to one listener. Each event is logged first when debug logging
 * is on. show records the activity on the flow before showing the form, so later flow steps can
 * reach it through getCurrentActivity.
 */
package com.velvovik.internal.consent;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velvovik.internal.services.ServiceLocator;

public final class ConsentManager {
    private final ConsentFlowBase flow;
    private Listener listener;

    public ConsentManager(Context context) {
        flow = new ConsentFlow(context);
    }

    public ConsentFlowBase getFlow() {
        return flow;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows the consent form on the activity when consent is required. */
    public void show(Activity activity) {
        flow.setCurrentActivity(activity);
        flow.showForm(activity);
    }

    public void onFlowEvent(ConsentFlowBase flow, int code) {
        if (ServiceLocator.isDebugLogEnabled()) {
            Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: event " + code);
        }
        // With no listener set, events are only logged.
        if (listener != null) listener.onConsentFlowEvent(code);
    }

    public interface Listener {
        void onConsentFlowEvent(int code);
    }
}
