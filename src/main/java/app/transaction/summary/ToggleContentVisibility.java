/*
 * Shows or hides the main content container of the summary screen from an emitted flag: true makes
 * it VISIBLE and false makes it GONE.
 */
package app.transaction.summary;

import android.view.View;
import app.binding.FragmentTransactionSummaryBinding;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleContentVisibility extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final TransactionSummaryFragment fragment;

    public ToggleContentVisibility(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        // There is no named null check here. A null Boolean throws on unboxing instead.
        boolean zBooleanValue = bool.booleanValue();
        FragmentTransactionSummaryBinding binding = this.fragment.binding;
        // Throws if the fragment's binding is null.
        Intrinsics.checkNotNull(binding);
        // GONE removes the content from layout rather than just hiding it.
        binding.content.setVisibility(zBooleanValue ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
