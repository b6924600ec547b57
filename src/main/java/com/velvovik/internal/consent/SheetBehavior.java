/*
 * Places a CoordinatorLayout child as a bottom sheet. Only setState moves it, since the drag
 * helper's callback captures no view. setState starts a smooth slide, reports 2 and hands the
 * target to a SettleScheduler. Before the first layout records the view, setState only stores the
 * state, and that layout then applies it.
 */
package com.velvovik.internal.consent;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** A bottom sheet that settles to a state: 3 expanded, 5 hidden, 2 while settling. */
public class SheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    Reference<V> viewRef;
    ViewDragHelper dragHelper;
    int state = 3;
    private final SettleScheduler settleScheduler = new SettleScheduler(this);

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Read before the parent's layout resets the child, so that a sheet in mid-slide can be
        // put back where it was.
        int top = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        viewRef = new WeakReference<>(child);
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(View view, int pointerId) {
                    return false;
                }
            });
        }
        // While settling, the sheet stays where the slide has brought it.
        ViewCompat.offsetTopAndBottom(child, (state == 2 ? top : topOf(child, state)) - child.getTop());
        return true;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        V child = viewRef == null ? null : viewRef.get();
        if (child == null) {
            this.state = state;
        } else if (dragHelper.smoothSlideViewTo(child, child.getLeft(), topOf(child, state))) {
            this.state = 2;
            settleScheduler.settleTo(state);
        } else {
            dispatchSettle(state);
        }
    }

    void dispatchSettle(int state) {
        this.state = state;
    }

    private static int topOf(View child, int state) {
        int parentHeight = ((View) child.getParent()).getHeight();
        // Example: with a parent of 1000 and a sheet of 300, the hidden top is 1000, just below
        // the parent, and any other state gives 700.
        return state == 5 ? parentHeight : parentHeight - child.getHeight();
    }
}
