package app.transaction.summary;

import app.binding.FragmentTransactionSummaryBinding;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;

/**
 * Shows or collapses the status text. 8 is View.GONE, so the hidden text leaves no gap.
 */
public final class ToggleStatusVisibility extends ml.Lambda implements ll.Function1<Boolean, al.Unit> {
    public final TransactionSummaryFragment fragment;

    public ToggleStatusVisibility(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // ll.Function1
    public final al.Unit invoke(Boolean bool) {
        Boolean bool2 = bool;
        FragmentTransactionSummaryBinding binding = this.fragment.binding;
        ml.Intrinsics.c(binding);
        ml.Intrinsics.e(bool2, "isVisible");
        binding.statusText.setVisibility(bool2.booleanValue() ? 0 : 8);
        return al.Unit.a;
    }
}
