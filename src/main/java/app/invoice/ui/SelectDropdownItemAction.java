/*
 * Click handler for one dropdown entry at a fixed index. It closes the menu, stores the index in
 * the shared selectedIndex state, and then reports the index to onItemSelected.
 */
package app.invoice.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectDropdownItemAction extends Lambda implements Function0 {
    public final int index;
    public final Function1<Integer, Unit> onItemSelected;
    public final MutableState<Boolean> expanded;
    public final MutableIntState selectedIndex;

    public SelectDropdownItemAction(int index, Function1<? super Integer, Unit> onItemSelected, MutableState<Boolean> expanded, MutableIntState selectedIndex) {
        super(0);
        this.index = index;
        this.onItemSelected = (Function1<Integer, Unit>) onItemSelected;
        this.expanded = expanded;
        this.selectedIndex = selectedIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.expanded.setValue(Boolean.FALSE);
        this.selectedIndex.setIntValue(this.index);
        // Runs last, so the listener sees selectedIndex already updated. For index 2,
        // selectedIndex becomes 2 and onItemSelected receives 2.
        this.onItemSelected.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
