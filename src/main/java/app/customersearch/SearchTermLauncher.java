/*
 * Clear action for the search field. It runs onClear when one is given, then sends an empty
 * TextFieldValue through onValueChange.
 */
package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.input.TextFieldValue;

public final class SearchTermLauncher extends Lambda implements Function0 {
    public final Function0<Unit> onClear;
    public final Function1<TextFieldValue, Unit> onValueChange;

    public SearchTermLauncher(Function1 onValueChange, Function0 onClear) {
        super(0);
        this.onClear = onClear;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> onClear = this.onClear;
        // onClear may be null, and then only the field is reset.
        if (onClear != null) {
            onClear.invoke();
        }
        // Resets the field to an empty value.
        TextFieldValue emptyValue = app.compose.TextFieldValueFactory.TextFieldValue("", 0L, 6);
        this.onValueChange.invoke(emptyValue);
        return Unit.INSTANCE;
    }
}
