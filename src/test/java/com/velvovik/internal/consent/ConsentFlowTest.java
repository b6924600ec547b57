/*
 * Drives ConsentFlow through ConsentManager against the platform stubs. It records every event
 * code the listener receives and counts the dialogs Robolectric saw shown. Each test gets fresh
 * services and a registered test device, so by default the user is in the consent region and show
 * brings up a form.
 */
package com.velvovik.internal.consent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Window;

import com.cleversolutions.ads.android.CAS;
import com.google.android.ump.FormError;
import com.velvovik.internal.services.ServiceLocator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest {
    private final List<Integer> events = new ArrayList<>();
    private ConsentManager manager;
    private Activity activity;

    @Before
    public void setUp() {
        ServiceLocator.initialize(RuntimeEnvironment.getApplication());
        manager = ServiceLocator.getConsentManager();
        manager.setListener(events::add);
        CAS.settings.getTestDeviceIDs().add("TEST-DEVICE-HASH");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static int shownForms() {
        // Counts every dialog shown in this test, including ones already closed.
        return ShadowDialog.getShownDialogs().size();
    }

    private static void consent() {
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the posted dismiss callback run, so the flow sees the form closed before the test
        // checks the events.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void consentGivenOnTheFormIsReported() {
        manager.show(activity);
        consent();
        assertEquals(List.of(3), events);
        assertEquals(3, manager.getFlow().getConsentState());
    }

    @Test
    public void noFormOutsideTheConsentRegionOrUnderAge() {
        CAS.settings.getTestDeviceIDs().clear();
        manager.show(activity);
        // With no test device registered, the stub reports consent as not required, and the flow
        // shows state 4 and also sends it as an event.
        assertEquals(4, manager.getFlow().getConsentState());

        CAS.settings.getTestDeviceIDs().add("TEST-DEVICE-HASH");
        ServiceLocator.getAppSettings().setUnderAgeOfConsentState(1);
        manager.show(activity);
        // Under the age of consent the stub offers no form, and the flow reports 5 instead of
        // showing one.
        assertEquals(List.of(4, 5), events);
        assertEquals(0, shownForms());
    }

    @Test
    public void anActivityThatCannotShowTheFormIsReported() {
        // An activity that was never attached has no window, which the flow reports as 12. A
        // destroyed activity is reported as 14.
        manager.show(new Activity() {
            @Override
            public Window getWindow() {
                return null;
            }
        });
        manager.show(Robolectric.buildActivity(Activity.class).setup().destroy().get());
        assertEquals(List.of(12, 14), events);
    }

    @Test
    public void aCancelledFormComesBackAndADestroyedActivityEndsTheFlow() {
        manager.show(activity);
        ShadowDialog.getLatestDialog().cancel();
        // Cancelling closes the dialog without consent. The flow shows a new form rather than
        // reporting an event.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, shownForms());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((ConsentFlow) manager.getFlow()).onConsentFormDismissed(
                new FormError(FormError.INTERNAL_ERROR, "Activity is destroyed."));
        // A dismissal that carries this destroyed-activity error ends the flow quietly, with no
        // event and no further form.
        assertTrue(events.isEmpty());
        assertEquals(2, shownForms());
    }

    @Test
    public void whileRestrictedObtainedConsentIsAskedForAgain() {
        manager.show(activity);
        consent();
        ConsentFlowBase flow = manager.getFlow();
        flow.updateConsentState(true);
        // While restricted, the flow reports 0 even though consent was stored, and the next show
        // asks again.
        assertEquals(0, flow.getConsentState());

        manager.show(activity);
        assertEquals(2, shownForms());
        consent();
        assertFalse(flow.isConsentRestricted());
        assertEquals(List.of(3, 3), events);
    }

    @Test
    public void connectionErrorsAreRetriedUnlessTheFormIsDisabled() {
        ConsentFlow flow = (ConsentFlow) manager.getFlow();
        // The retries below show the form on the flow's current activity, so it is set by hand
        // here.
        flow.setCurrentActivity(activity);
        flow.onConsentInfoUpdateFailure(new FormError(FormError.INTERNET_ERROR, "offline"));
        flow.onConsentFormLoadFailure(new FormError(FormError.TIME_OUT, "timed out"));
        // Each connection error, whether no internet or a timeout, triggers a retry that shows one
        // more form.
        assertEquals(2, shownForms());

        flow.onConsentFormLoadFailure(new FormError(FormError.INTERNAL_ERROR, "internal"));
        flow.setFormDisabled(true);
        flow.onConsentInfoUpdateFailure(new FormError(FormError.INTERNET_ERROR, "offline"));
        // An internal error, or any error while the form is disabled, is reported as 10 without a
        // retry.
        assertEquals(List.of(10, 10), events);
        assertEquals(2, shownForms());

        flow.setFormDisabled(false);
        flow.onConsentFormLoadFailure(new FormError(FormError.TIME_OUT, "timed out"));
        flow.onConsentFormLoadFailure(new FormError(FormError.TIME_OUT, "timed out"));
        assertEquals(List.of(10, 10, 10), events);
        // Only one of the two later timeouts is retried. The other is reported as 10.
        assertEquals(3, shownForms());
    }
}
