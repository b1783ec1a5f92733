/*
 * Restart lambda for SearchBarKt.SearchResults. It keeps the five arguments and the flags of one
 * call and replays them when Compose invalidates that scope.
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

/**
 * Re-runs SearchResults with the captured arguments, including onDismiss, so the bar can be
 * redrawn on its own.
 */
public final class SearchBarExtended extends Lambda implements Function2 {
    public final String hint;
    public final TextFieldValue value;
    public final Function1<TextFieldValue, Unit> onValueChange;
    public final Function0<Unit> onClear;
    public final Function0<Unit> onDismiss;
    public final int changed;

    public SearchBarExtended(String hint, TextFieldValue value, Function1<? super TextFieldValue, Unit> onValueChange, Function0<Unit> onClear, Function0<Unit> onDismiss, int changed) {
        super(2);
        this.hint = hint;
        this.value = value;
        this.onValueChange = (Function1<TextFieldValue, Unit>) onValueChange;
        this.onClear = onClear;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The flags get bit 1 set and pass through updateChangedFlags, and the Int from Compose is
        // ignored.
        SearchBarKt.SearchResults(this.hint, this.value, this.onValueChange, this.onClear, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
