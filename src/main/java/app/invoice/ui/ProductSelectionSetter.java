/*
 * A text-change callback that stores each new TextFieldValue whole, including its selection and
 * composition ranges, into the captured state. A field bound to that state then redraws with
 * exactly what was typed. A null value throws at the parameter check before the state is written.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ProductSelectionSetter extends Lambda implements Function1 {
    public final MutableState<TextFieldValue> $selectedProductState;

    public ProductSelectionSetter(final MutableState<TextFieldValue> selectedProductState) {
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
