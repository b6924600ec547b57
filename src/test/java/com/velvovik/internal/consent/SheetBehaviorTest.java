/*
 * Lays a 300-pixel sheet at the bottom of a CoordinatorLayout and drives SheetBehavior on the main
 * looper. The tests check the interim state 2, the final state and top, and how many animation
 * runs are posted. The sheet view counts its postOnAnimation calls, so a test can tell whether a
 * new target started a second run.
 */
package com.velvovik.internal.consent;

import static android.os.Looper.getMainLooper;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SheetBehaviorTest {
    private final SheetBehavior<View> behavior = new SheetBehavior<>();
    private CoordinatorLayout parent;
    private View sheet;
    private int posts;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new CoordinatorLayout(activity);
        sheet = new View(activity) {
            @Override
            public void postOnAnimation(Runnable action) {
                posts++;
                super.postOnAnimation(action);
            }
        };
        addSheet(sheet, behavior);
        activity.setContentView(parent);
        // Runs the first layout, which places the sheet expanded, at the parent's height minus
        // 300.
        shadowOf(getMainLooper()).idle();
    }

    private void addSheet(View view, SheetBehavior<View> sheetBehavior) {
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(MATCH_PARENT, 300);
        params.setBehavior(sheetBehavior);
        parent.addView(view, params);
    }

    private static void runFrames() {
        // Two seconds of looper time outlasts any slide, so every posted frame runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void setStateSlidesTheSheetToTheTarget() {
        assertEquals(parent.getHeight() - 300, sheet.getTop());
        behavior.setState(5);
        assertEquals(2, behavior.getState());
        runFrames();
        assertEquals(5, behavior.getState());
        assertEquals(parent.getHeight(), sheet.getTop());
    }

    @Test
    public void aNewTargetWhileSettlingReplacesTheOldOneWithoutASecondRun() {
        behavior.setState(5);
        shadowOf(getMainLooper()).runOneTask(); // one frame: the sheet is on its way down
        int postsWhileSettling = posts;
        behavior.setState(3);
        assertEquals(2, behavior.getState());
        // The count is unchanged: the run already posted takes the new target, and no second run
        // is posted.
        assertEquals(postsWhileSettling, posts);
        runFrames();
        assertEquals(3, behavior.getState());
        assertEquals(parent.getHeight() - 300, sheet.getTop());
    }

    @Test
    public void withoutAViewNothingIsPostedAndTheStateWaitsForLayout() {
        SheetBehavior<View> hidden = new SheetBehavior<>();
        SettleScheduler scheduler = new SettleScheduler(hidden);
        scheduler.settleTo(5);
        // With no view to post on, settleTo neither posts nor records the target, which stays 0.
        assertFalse(scheduler.posted);
        assertEquals(0, scheduler.targetState);

        // Without a view, setState only stores 5. The later layout puts the new view straight at
        // the hidden top.
        hidden.setState(5);
        View view = new View(parent.getContext());
        addSheet(view, hidden);
        shadowOf(getMainLooper()).idle();
        assertEquals(5, hidden.getState());
        assertEquals(parent.getHeight(), view.getTop());
    }
}
