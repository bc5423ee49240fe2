/*
 * Combines seven constraint controllers, all built on the application context, and reports to a
 * WorkConstraintsCallback which work is free to run. Controllers call onConstraintMet or
 * onConstraintNotMet. Before the met list reaches the processor, it is filtered through
 * isConstrained against every controller; the not-met list passes straight through.
 * replaceTrackers swaps the set of tracked work specs and reset drops it, and all of these hold
 * the same lock.
 */
package constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import executor.TaskExecutor;

import logging.Logger;

import model.WorkSpec;

public final class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsCallback processor;
    public final ConstraintController<?>[] trackers;

    public final Object lock;

    public WorkConstraintsTracker(Context context0, TaskExecutor taskExecutor, WorkConstraintsCallback processor0) {
        // The application context outlives any activity, so the controllers do not keep an
        // activity alive.
        Context context = context0.getApplicationContext();
        this.processor = processor0;
        this.trackers = new ConstraintController[]{new BatteryChargingController(context, taskExecutor),  new BatteryNotLowController(context, taskExecutor),  new StorageNotLowController(context, taskExecutor), new NetworkConnectedController(context, taskExecutor), new NetworkUnmeteredController(context, taskExecutor), new NetworkNotRoamingController(context, taskExecutor), new NetworkMeteredController(context, taskExecutor)};
        this.lock = new Object();
    }

    // Returns false as soon as one controller constrains the given work
    public final boolean isConstrained(String workSpecId) {
        synchronized(this.lock) {
            for (ConstraintController tracker : trackers) {
                // A controller with no value yet is skipped, so before any readings arrive every
                // work id counts as unconstrained.
                Object bsData = tracker.currentValue;
                if (bsData != null && tracker.isConstrained(bsData) && tracker.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, tracker.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * The processor hears only the work that no controller still constrains.
     */
    @Override
    public final void onConstraintMet(List<String> workSpecIds) {
        // Java monitors are reentrant, so the nested synchronized block in isConstrained does not
        // deadlock on this lock. For ids a and b, where b is matched by a controller whose current
        // value constrains it, the processor receives only a. The processor may also receive an
        // empty list.
        synchronized(this.lock) {
            List<String> unconstrained = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                // isConstrained answers true when no controller constrains the work.
                if (isConstrained(workSpecId)) {
                    unconstrained.add(workSpecId);
                }
            }
            processor.onAllConstraintsMet(unconstrained);
        }
    }

    @Override
    public final void onConstraintNotMet(List<String> workSpecIds) {
        synchronized(this.lock) {
            processor.onAllConstraintsNotMet(workSpecIds);
        }
    }

    /**
     * Callbacks are cleared before any controller gets the new specs and are restored only after
     * all controllers have them; each change is passed to updateCallback together with the
     * controller's current value.
     */
    public final void replaceTrackers(Iterable<WorkSpec> workSpecs) {
        synchronized(this.lock) {
            for (ConstraintController tracker : trackers) {
                if (tracker.callback != null) {
                    tracker.callback = null;
                    tracker.updateCallback(null, tracker.currentValue);
                }
            }

            for (ConstraintController<?> tracker : trackers) {
                tracker.replace(workSpecs);
            }

            for (ConstraintController tracker : trackers) {
                if (tracker.callback != this) {
                    tracker.callback = this;
                    tracker.updateCallback(this, tracker.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized(this.lock) {
            for (ConstraintController tracker : trackers) {
                // Controllers with no matching ids are left alone. For the others, the id list is
                // cleared and the controller is removed as a listener from its tracker, while its
                // callback field stays set.
                if (!tracker.matchingWorkSpecIds.isEmpty()) {
                    tracker.matchingWorkSpecIds.clear();
                    tracker.tracker.removeListener(tracker);
                }
            }
        }
    }
}
