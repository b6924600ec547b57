/*
 * Merges settle requests for a sheet into one pending animation-frame post; the runnable clears
 * the posted flag and calls settleTo again while settling continues.
 */
package com.velvovik.internal.consent;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.lang.ref.Reference;

final class SettleScheduler {
    final SheetBehavior sheet;
    int targetState;
    boolean posted;
    private final Runnable settleRunnable;

    SettleScheduler(SheetBehavior sheet) {
        this.sheet = sheet;
        settleRunnable = new SettleRunnable(this);
    }

    final void settleTo(int newTargetState) {
        Reference viewRef = sheet.viewRef;
        if (viewRef == null || viewRef.get() == null) return;

        targetState = newTargetState;
        // While a post is pending, further calls only update targetState.
        if (!posted) {
            ViewCompat.postOnAnimation((View) sheet.viewRef.get(), settleRunnable);
            posted = true;
        }
    }
}
