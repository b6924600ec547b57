/*
 * Static registry of the library's services. initialize must run before the getters, which return
 * null until then. It keeps only the application context, so no activity is retained. Each call
 * builds a fresh ContextService, AppSettings and ConsentManager and replaces the earlier ones. The
 * debug-log and forced-testing flags are set apart from initialize and survive it.
 */
package com.velvovik.internal.services;

import android.content.Context;

import com.velvovik.internal.consent.ConsentManager;

public final class ServiceLocator {
    private static ContextService contextService;
    private static AppSettings appSettings;
    private static ConsentManager consentManager;
    /**
     * Read by ConsentManager.onFlowEvent to decide whether to log each event.
     */
    private static boolean debugLogEnabled;
    private static boolean testingForced;

    private ServiceLocator() {
    }

    public static void initialize(Context context) {
        contextService = new ContextService(context.getApplicationContext());
        appSettings = new AppSettings();
        consentManager = new ConsentManager(contextService.getContext());
    }

    public static ContextService getContextService() {
        return contextService;
    }

    public static AppSettings getAppSettings() {
        return appSettings;
    }

    public static ConsentManager getConsentManager() {
        return consentManager;
    }

    public static boolean isDebugLogEnabled() {
        return debugLogEnabled;
    }

    public static void setDebugLogEnabled(boolean enabled) {
        debugLogEnabled = enabled;
    }

    public static boolean isTestingForced() {
        return testingForced;
    }

    public static void setTestingForced(boolean forced) {
        testingForced = forced;
    }

    public static final class ContextService {
        private final Context context;

        ContextService(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }

    public static final class AppSettings {
        /**
         * 0 until set. ConsentFlowTest sets 1 and expects event 5 and no form.
         */
        private int underAgeOfConsentState;

        /** 1 for a user under the age of consent. */
        public int getUnderAgeOfConsentState() {
            return underAgeOfConsentState;
        }

        public void setUnderAgeOfConsentState(int state) {
            underAgeOfConsentState = state;
        }
    }
}
