/*
 * Zero-argument callback that forwards to the fragment's back callback, so invoking it behaves
 * like pressing back on that fragment; it returns Unit.
 */
package app.offlinemode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ResetOfflineCallback extends Lambda implements Function0 {
    public final OfflineModeInfoFragment viewModel;

    public ResetOfflineCallback(OfflineModeInfoFragment offlineModeInfoFragment) {
        super(0);
        this.viewModel = offlineModeInfoFragment;
    }

    @Override
    public final Object invoke() {
        this.viewModel.getBackCallback().handleOnBackPressed();
        return Unit.INSTANCE;
    }
}
