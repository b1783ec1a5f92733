/*
 * Behaves the same as ProductSelectionSetter. Each new TextFieldValue, with its text, selection
 * and composition, replaces the value in the captured state. A null argument throws before the
 * write, so the state never holds null from this path.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ProductStateSetter extends Lambda implements Function1 {
    public final MutableState<TextFieldValue> $selectedProductState;

    public ProductStateSetter(final MutableState<TextFieldValue> selectedProductState) {
        super(1);
        this.$selectedProductState = selectedProductState;
    }

    @Override
    public final Object invoke(final Object value) {
        final TextFieldValue textFieldValue = (TextFieldValue) value;
        Intrinsics.checkNotNullParameter(textFieldValue, "it");
        this.$selectedProductState.setValue(textFieldValue);
        return Unit.INSTANCE;
    }
}
