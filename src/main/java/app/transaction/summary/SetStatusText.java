package app.transaction.summary;

import app.binding.FragmentTransactionSummaryBinding;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;

/**
 * Sets the status text without touching its visibility. A null string shows as empty text.
 */
public final class SetStatusText extends ml.Lambda implements ll.Function1<String, al.Unit> {
    public final TransactionSummaryFragment fragment;

    public SetStatusText(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // ll.Function1
    public final al.Unit invoke(String str) {
        String str2 = str;
        FragmentTransactionSummaryBinding binding = this.fragment.binding;
        ml.Intrinsics.c(binding);
        binding.statusText.setText(str2);
        return al.Unit.a;
    }
}
