/*
 * Selects work specs that set requiresBatteryNotLow and treats a tracked Boolean of false as
 * invalid, which the base controller reports through onUnconstrained.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;

import app.constraints2.TrackerBase;

public final class StateConstraintController extends ConstraintController {
    public StateConstraintController(TrackerBase tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.constraints.requiresBatteryNotLow;
    }

    @Override
    public final boolean hasInvalidValue(Object value) {
        // Unboxing throws for a non-Boolean value.
        return !(Boolean) value;
    }

}
