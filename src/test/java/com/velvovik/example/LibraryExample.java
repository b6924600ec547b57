/*
 * Shows the consent form, taps consent and prints the result, then hides a bottom sheet and prints
 * where it settled, all under Robolectric.
 */
package com.velvovik.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cleversolutions.ads.android.CAS;
import com.velvovik.internal.consent.ConsentManager;
import com.velvovik.internal.consent.SheetBehavior;
import com.velvovik.internal.services.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What an app does with the library: not part of the tests, run by the README's example command. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Must come before getConsentManager, which returns null until initialize has run.
        ServiceLocator.initialize(activity);
        // Added before show. The tests expect a registered test device to put the user in the
        // consent region, so the form appears.
        CAS.settings.getTestDeviceIDs().add("EXAMPLE-DEVICE-HASH");
        ConsentManager consent = ServiceLocator.getConsentManager();
        consent.setListener(code -> System.out.println("consent event: " + code));
        consent.show(activity);
        // The user taps the stand-in form's consent button.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog dismissal callbacks arrive as looper messages. Idling delivers them, so the
        // listener prints event 3 and the state then reads 3.
        shadowOf(getMainLooper()).idle();
        System.out.println("consent state: " + consent.getFlow().getConsentState());

        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View sheet = new View(activity);
        SheetBehavior<View> behavior = new SheetBehavior<>();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, 300);
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        activity.setContentView(parent);
        // The layout pass lets the behavior record the view. Without it, setState(5) would only
        // store the state.
        shadowOf(getMainLooper()).idle();
        behavior.setState(5);
        // Two seconds of looper time outlasts the slide, so this should print state 5 with the top
        // equal to the parent's height.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("sheet state: " + behavior.getState() + ", top: " + sheet.getTop()
                + " of parent height " + parent.getHeight());
    }
}
