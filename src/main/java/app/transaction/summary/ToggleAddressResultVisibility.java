/*
 * Shows or hides the address result row of the AVS section from an emitted flag: true makes the
 * row VISIBLE and false makes it GONE.
 */
package app.transaction.summary;

import android.view.View;
import app.binding.FragmentTransactionSummaryBinding;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleAddressResultVisibility extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final TransactionSummaryFragment fragment;

    public ToggleAddressResultVisibility(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        Boolean bool2 = bool;
        FragmentTransactionSummaryBinding binding = this.fragment.binding;
        // Throws if the fragment's binding is null.
        Intrinsics.checkNotNull(binding);
        // A null flag throws here, and the given name appears in the exception message.
        Intrinsics.checkNotNullExpressionValue(bool2, "isAddressResultVisible");
        // GONE rather than INVISIBLE, so a hidden row takes no layout space.
        binding.addressResultLayout.setVisibility(bool2.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
