/*
 * Restart lambda for SearchBarKt.SearchTextField. It stores one call's four arguments and flags
 * and repeats that call with the composer Compose supplies.
 */
package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;

public final class SearchBarWrapper extends Lambda implements Function2 {
    public final String hint;
    public final TextFieldValue value;
    public final Function1<TextFieldValue, Unit> onValueChange;
    public final Function0<Unit> onClear;
    public final int changed;

    public SearchBarWrapper(String hint, TextFieldValue value, Function1<? super TextFieldValue, Unit> onValueChange, Function0<Unit> onClear, int changed) {
        super(2);
        this.hint = hint;
        this.value = value;
        this.onValueChange = (Function1<TextFieldValue, Unit>) onValueChange;
        this.onClear = onClear;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The flags get bit 1 set and pass through updateChangedFlags.
        SearchBarKt.SearchTextField(this.hint, this.value, this.onValueChange, this.onClear, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
