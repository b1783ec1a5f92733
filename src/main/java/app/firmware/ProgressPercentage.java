/*
 * Turns a progress state into a fraction for the progress bar: a progress of 45 yields 0.45. The
 * state must be a Progress, or invoke() throws ClassCastException.
 */
package app.firmware;

import app.cardreader.ProvisioningState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProgressPercentage extends Lambda implements Function0 {
    public final ProvisioningState state;

    public ProgressPercentage(ProvisioningState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return ((ProvisioningState.Progress) this.state).progress / 100.0F;
    }
}
