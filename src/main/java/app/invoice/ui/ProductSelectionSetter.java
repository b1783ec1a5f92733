package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import s0.MutableState;

/**
 * Replaces the selected product state with each value it receives; it behaves the same as
 * ProductStateSetter.
 */
public final class ProductSelectionSetter extends Lambda implements Function1 {
    public final MutableState<m2.f0_2> $selectedProductState;

    public ProductSelectionSetter(final MutableState<m2.f0_2> selectedProductState) {
        super(1);
        this.$selectedProductState = selectedProductState;
    }

    @Override
    public final Object invoke(final Object value) {
        final m2.f0_2 textFieldValue = (m2.f0_2) value;
        Intrinsics.checkNotNullParameter(textFieldValue, "it");
        this.$selectedProductState.setValue(textFieldValue);
        return Unit.INSTANCE;
    }
}
