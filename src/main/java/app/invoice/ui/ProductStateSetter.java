package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import s0.MutableState;

/**
 * Writes every value it receives into the selected product state, replacing the previous one; no
 * value is filtered or merged.
 */
public final class ProductStateSetter extends Lambda implements Function1 {
    public final MutableState<m2.f0_2> $selectedProductState;

    public ProductStateSetter(final MutableState<m2.f0_2> selectedProductState) {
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
