/*
 * Observer that shows or hides the summary's receipt button from a boolean. True makes it visible,
 * and false makes it GONE, which also removes it from the layout.
 */
package app.transaction.summary;

import android.view.View;

import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;

import app.binding.FragmentTransactionSummaryBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiptHeaderVisibilityObserver extends Lambda implements Function1 {
    public final TransactionSummaryFragment fragment;

    public ReceiptHeaderVisibilityObserver(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        FragmentTransactionSummaryBinding binding = this.fragment.binding;
        // The fragment's binding must be set when a value arrives. A null binding or a null
        // boolean throws NullPointerException.
        Intrinsics.checkNotNull(binding);
        binding.receiptButton.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
