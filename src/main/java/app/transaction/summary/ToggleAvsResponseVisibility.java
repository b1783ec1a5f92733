package app.transaction.summary;

import app.binding.FragmentTransactionSummaryBinding;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;

/**
 * Shows or collapses the AVS response section. 8 is View.GONE, so no space is kept.
 */
public final class ToggleAvsResponseVisibility extends ml.Lambda implements ll.Function1<Boolean, al.Unit> {
    public final TransactionSummaryFragment fragment;

    public ToggleAvsResponseVisibility(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // ll.Function1
    public final al.Unit invoke(Boolean bool) {
        Boolean bool2 = bool;
        FragmentTransactionSummaryBinding binding = this.fragment.binding;
        ml.Intrinsics.c(binding);
        ml.Intrinsics.e(bool2, "isAvsResponseVisible");
        binding.avsResponseLayout.setVisibility(bool2.booleanValue() ? 0 : 8);
        return al.Unit.a;
    }
}
