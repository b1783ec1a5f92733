/*
 * Selects work specs whose required network type is 2 and treats a tracked NetworkState as invalid
 * when it is disconnected or, from SDK 26 on, not validated.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.impl.constraints.NetworkState;

import app.constraints2.ConstraintTracker;

public final class NetworkUnmeteredConstraintController extends ConstraintController {
    public NetworkUnmeteredConstraintController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.constraints.requiredNetworkType == 2;
    }

    @Override
    public final boolean hasInvalidValue(Object o) {
        NetworkState value = (NetworkState) o;
        Intrinsics.checkNotNullParameter(value, "value");
        // Before SDK 26 validation is not checked, so any connected network counts as valid.
        if (Build.VERSION.SDK_INT >= 26) {
            return !value.isConnected() || !value.isValidated();
        } else {
            return !value.isConnected();
        }
    }
}
