/*
 * Writes each emitted status string into the status text view of the summary screen.
 */
package app.transaction.summary;

import app.binding.FragmentTransactionSummaryBinding;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetStatusText extends Lambda<Unit> implements Function1<String, Unit> {
    public final TransactionSummaryFragment fragment;

    public SetStatusText(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        String status = str;
        FragmentTransactionSummaryBinding binding = this.fragment.binding;
        // Throws if the fragment's binding is null, so this must only run while the binding is
        // set.
        Intrinsics.checkNotNull(binding);
        // A null string is passed through as it is, and TextView shows it as empty text.
        binding.statusText.setText(status);
        return Unit.INSTANCE;
    }
}
