/*
 * Content lambda that draws SearchBarKt.SearchTextField from four captured arguments and the flags
 * of the call that built it. When Compose reports nothing changed it skips the body instead.
 */
package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;

public final class SearchBarContent extends Lambda implements Function2 {
    public final String hint;
    public final TextFieldValue value;
    public final Function1<TextFieldValue, Unit> onValueChange;
    public final Function0<Unit> onClear;
    public final int changed;

    public SearchBarContent(String hint, TextFieldValue value, Function1<? super TextFieldValue, Unit> onValueChange, Function0<Unit> onClear, int changed) {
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
        if ((((Number) o1).intValue() & 11) != 2 || !composer.getSkipping()) {
            String hint = this.hint;
            TextFieldValue value = this.value;
            Function1<TextFieldValue, Unit> onValueChange = this.onValueChange;
            Function0<Unit> onClear = this.onClear;
            int changed = this.changed;
            // The three low slots keep their bits, and the slot above them is taken from three
            // bits higher, for example changed 0xE000 gives (0xE000 >> 3) & 7168 = 0x1C00.
            SearchBarKt.SearchTextField(hint, value, onValueChange, onClear, composer, (changed & 112) | (changed & 14) | (changed & 896) | ((changed >> 3) & 7168));
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
