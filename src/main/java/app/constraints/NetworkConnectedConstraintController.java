/*
 * Selects work specs whose required network type is 3, or 6 from SDK 30 on, and treats a tracked
 * NetworkState as invalid when it is disconnected or metered.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.impl.constraints.NetworkState;

import app.constraints2.ConstraintTracker;

public final class NetworkConnectedConstraintController extends ConstraintController {
    public NetworkConnectedConstraintController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.constraints.requiredNetworkType == 3 || Build.VERSION.SDK_INT >= 30 && workSpec.constraints.requiredNetworkType == 6;
    }

    @Override
    public final boolean hasInvalidValue(Object o) {
        NetworkState value = (NetworkState) o;
        Intrinsics.checkNotNullParameter(value, "value");
        // Example: a connected but metered network is invalid, so the matching specs go to
        // onUnconstrained.
        return !value.isConnected() || value.isMetered();
    }
}
