/*
 * Zero-argument callback that sends the text of a captured TextFieldValue to a String listener;
 * SearchBar uses it as the click action of its add-item row.
 */
package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ClearSearchAction extends Lambda implements Function0
{
    public final Function1<String, Unit> onTextChanged;
    public final TextFieldValue searchTerm;

    public ClearSearchAction(TextFieldValue searchTerm, Function1 onTextChanged) {
        super(0);
        this.onTextChanged = onTextChanged;
        this.searchTerm = searchTerm;
    }

    @Override
    public final Object invoke() {
        // The text comes from the value captured at construction, so the action must be rebuilt
        // when the field changes, as SearchBar's remember keys do.
        String text = this.searchTerm.getText();
        this.onTextChanged.invoke(text);
        return Unit.INSTANCE;
    }
}
