package app.offlinemode;

import app.item.db.t_2;

import ll.Function1;

import ml.Lambda;

import ml.Intrinsics;

import al.Unit;

/**
 * Applies text typed in the offline limit field to the view model.
 */
public final class OfflineLimitChangeHandler extends Lambda implements Function1 {
    public final OfflineModeInfoFragment viewModel;

    public OfflineLimitChangeHandler(OfflineModeInfoFragment offlineModeInfoFragment) {
        super(1);
        this.viewModel = offlineModeInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.f(str, "newValue");
        // Blank input clears the limit; values above the maximum are ignored
        if (vl.l_2.I0(str) || str.length() == 0) {
            OfflineModeInfoFragment.getViewModel(this.viewModel).setMaxTransactionAmount((Integer) null);
        } else {
            int amount = t_2.K(str);
            // For example, "10000000" exceeds 9999999, so the call is skipped and the stored limit
            // keeps its previous value.
            if (amount <= 9999999) {
                OfflineModeInfoFragment.getViewModel(this.viewModel).setMaxTransactionAmount(Integer.valueOf(amount));
            }
        }
        return Unit.a;
    }
}
