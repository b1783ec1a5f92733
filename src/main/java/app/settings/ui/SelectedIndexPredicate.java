/*
 * Answers whether an option index is the selected one by comparing it with the current value of
 * the held State, which is read at every call rather than captured once.
 */
package app.settings.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.State;

public final class SelectedIndexPredicate extends Lambda implements Function1 {
    public final State<Integer> $selectedIndex;

    public SelectedIndexPredicate(State<Integer> mutableState) {
        super(1);
        this.$selectedIndex = mutableState;
    }

    @Override
    public final Object invoke(Object p0) {
        int intValue = ((Number) p0).intValue();
        Integer value = this.$selectedIndex.getValue();
        // A null state value matches no index; with a value of 2, index 2 gives true and 0 or 1
        // give false.
        return Boolean.valueOf(value != null && value.intValue() == intValue);
    }
}
