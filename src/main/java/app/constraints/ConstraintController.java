/*
 * Keeps the work specs that a subclass's isConstrained selects, stays registered with a shared
 * tracker while that selection is non-empty, and forwards each tracked value to a
 * ConstraintListener. replace rebuilds the selection, subscribes or unsubscribes, then notifies;
 * onConstraintChanged stores the newest value and notifies. Subclasses supply the selection rule
 * and the test for an invalid value.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Logger;


import app.constraints2.ConstraintTracker;
import app.constraints2.LogTags;

public abstract class ConstraintController<T> implements androidx.work.impl.constraints.ConstraintListener<T> {
    public final ConstraintTracker<T> tracker;
    /**
     * Newest tracker state; null until one arrives, and a null value is reported as unconstrained.
     */
    public T value;
    /**
     * Assigned from outside; while it is null, notifyListener sends nothing.
     */
    public ConstraintController.ConstraintListener listener;
    public final ArrayList<WorkSpec> matchingWorkSpecs;
    /**
     * Rebuilt by replace to hold the id of each spec in matchingWorkSpecs, in the same order.
     */
    public final ArrayList<String> unmatchedIds;

    public ConstraintController(ConstraintTracker<T> tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
        this.matchingWorkSpecs = new ArrayList<>();
        this.unmatchedIds = new ArrayList<>();
    }

    public abstract boolean isConstrained(WorkSpec workSpec);

    public abstract boolean hasInvalidValue(T value);

    @Override
    public final void onConstraintChanged(T value) {
        this.value = value;
        this.notifyListener(this.listener, this.value);
    }

    public final void notifyListener(ConstraintController.ConstraintListener listener, T value) {
        // An empty selection sends nothing, so listeners never receive an empty list.
        if (!this.matchingWorkSpecs.isEmpty()) {
            if (listener != null) {
                if (value != null && !this.hasInvalidValue(value)) {
                    listener.onConstrained(this.matchingWorkSpecs);
                } else {
                    listener.onUnconstrained(this.matchingWorkSpecs);
                }

            }
        }
    }

    public final void replace(Collection workSpecs) {
        Intrinsics.checkNotNullParameter(workSpecs, "workSpecs");
        // Both lists are cleared first, so each call replaces the earlier selection instead of
        // adding to it.
        this.matchingWorkSpecs.clear();
        this.unmatchedIds.clear();
        Iterator iterator = workSpecs.iterator();

        while (iterator.hasNext()) {
            WorkSpec workSpec = (WorkSpec) iterator.next();
            if (this.isConstrained(workSpec)) {
                this.matchingWorkSpecs.add(workSpec);
            }
        }

        for (WorkSpec workSpec : this.matchingWorkSpecs) {
            this.unmatchedIds.add(workSpec.id);
        }

        if (this.matchingWorkSpecs.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            // Registers with the tracker; the first listener reads the initial state and starts tracking
            ConstraintTracker<T> tracker = this.tracker;
            synchronized (tracker.lock) {
                // When add reports no change, the state read and the immediate callback are
                // skipped and the stored value stays as it was.
                if (tracker.listeners.add(this)) {
                    if (tracker.listeners.size() == 1) {
                        tracker.currentState = tracker.getInitialState();
                        Logger.get().debug(LogTags.TAG, tracker.getClass().getSimpleName() + ": initial state = " + tracker.currentState);
                        tracker.startTracking();
                    }
                    // onConstraintChanged already notifies the listener, so on a fresh
                    // registration the listener hears the state here and again after the block.
                    this.onConstraintChanged(tracker.currentState);
                }
            }
        }

        this.notifyListener(this.listener, this.value);
    }

    /**
     * Both callbacks receive the controller's own matchingWorkSpecs list, which the next replace
     * clears and refills.
     */
    public interface ConstraintListener {
        void onConstrained(ArrayList workSpecs);

        void onUnconstrained(ArrayList workSpecs);
    }
}
