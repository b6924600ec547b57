/*
 * Runs one frame of a sheet's settle animation, reposting itself through the scheduler until the
 * drag helper stops moving.
 */
package com.velvovik.internal.consent;

import androidx.customview.widget.ViewDragHelper;

final class SettleRunnable implements Runnable {
    final SettleScheduler scheduler;

    SettleRunnable(SettleScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        // Cleared first so the settleTo call below can post this runnable again.
        scheduler.posted = false;

        ViewDragHelper helper = scheduler.sheet.dragHelper;
        if (helper != null && helper.continueSettling(true)) {
            scheduler.settleTo(scheduler.targetState);
        } else if (scheduler.sheet.state == 2) { // still settling
            scheduler.sheet.dispatchSettle(scheduler.targetState);
        }
    }
}
