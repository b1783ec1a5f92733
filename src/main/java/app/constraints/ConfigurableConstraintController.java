/*
 * Picks work specs by one of two boolean requirement flags, chosen by type, and marks a tracked
 * Boolean of false as invalid, so the base controller reports the matching specs through
 * onUnconstrained.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;

import app.constraints2.ConstraintTracker;

public final class ConfigurableConstraintController extends ConstraintController {
    // 0 checks the charging flag, any other value the storage flag
    public final int type;

    public ConfigurableConstraintController(ConstraintTracker tracker, int type) {
        super(tracker);
        this.type = type;
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        switch (this.type) {
            case 0:
                return workSpec.constraints.requiresCharging;
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean hasInvalidValue(Object value) {
        // Unboxing throws ClassCastException for a non-Boolean value; notifyListener only calls
        // this with a non-null value.
        boolean booleanValue = (Boolean) value;
        return !booleanValue;
    }
}
