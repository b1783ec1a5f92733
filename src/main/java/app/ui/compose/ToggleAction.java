/*
 * A click callback that reports the opposite of the captured checked state to onCheckedChange.
 */
package app.ui.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ToggleAction extends Lambda implements Function0 {
    public final Function1<Boolean, Unit> onCheckedChange;
    public final boolean checked;

    public ToggleAction(final Function1<? super Boolean, Unit> onCheckedChange, final boolean checked) {
        super(0);
        this.onCheckedChange = (Function1<Boolean, Unit>) onCheckedChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        // checked is fixed at construction, so an instance built with true sends false on every
        // call until it is replaced.
        Boolean toggled = !this.checked;
        this.onCheckedChange.invoke(toggled);
        return Unit.INSTANCE;
    }
}
