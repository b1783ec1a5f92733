/*
 * One-argument callback that forwards each new TextFieldValue from the text field, unchanged, to
 * the wrapped onUpdate listener; SearchTextField remembers one per listener and passes it as
 * onValueChange.
 */
package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.input.TextFieldValue;

public final class SearchTermUpdateAction extends Lambda implements Function1
{
    public final Function1<TextFieldValue, Unit> onUpdate;

    public SearchTermUpdateAction(Function1<? super TextFieldValue, Unit> onUpdate) {
        super(1);
        this.onUpdate = (Function1<TextFieldValue, Unit>) onUpdate;
    }

    @Override
    public final Object invoke(Object o) {
        final TextFieldValue value = (TextFieldValue) o;
        // A null value is rejected with an exception before the listener sees it.
        Intrinsics.checkNotNullParameter(value, "it");
        this.onUpdate.invoke(value);
        return Unit.INSTANCE;
    }
}
