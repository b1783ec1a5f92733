package app.transaction.summary;

import app.binding.FragmentTransactionSummaryBinding;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;

/**
 * Shows or collapses the whole content view. 8 is View.GONE, so the hidden content takes no layout
 * space.
 */
public final class ToggleContentVisibility extends ml.Lambda implements ll.Function1<Boolean, al.Unit> {
    public final TransactionSummaryFragment fragment;

    public ToggleContentVisibility(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // ll.Function1
    public final al.Unit invoke(Boolean bool) {
        boolean zBooleanValue = bool.booleanValue();
        // The binding is read at call time, not captured, so it is the fragment's current one.
        FragmentTransactionSummaryBinding binding = this.fragment.binding;
        ml.Intrinsics.c(binding);
        binding.content.setVisibility(zBooleanValue ? 0 : 8);
        return al.Unit.a;
    }
}
