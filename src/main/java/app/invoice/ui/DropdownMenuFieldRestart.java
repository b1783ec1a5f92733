/*
 * Captures a dropdown's label, selected index, option list, selection callback and changed flags.
 * invoke then calls DropdownMenuField again with those values in the same order.
 */
package app.invoice.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts InvoiceScreens.DropdownMenuField with the same arguments when its scope is invalidated.
 */
public final class DropdownMenuFieldRestart extends Lambda implements Function2 {
    public final String label;
    /**
     * The index is a copy taken at call time, so a restart shows the selection as it was then, not
     * a later one.
     */
    public final int selectedIndex;
    public final List options;
    public final Function1 onSelected;
    /**
     * These are the original call's flags. Bit 0 is ORed onto a copy on every restart.
     */
    public final int changed;

    public DropdownMenuFieldRestart(String label, int selectedIndex, List options, Function1 onSelected, int changed) {
        super(2);
        this.label = label;
        this.selectedIndex = selectedIndex;
        this.options = options;
        this.onSelected = onSelected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedArg is unboxed and ignored. The forced flags go through updateChangedFlags before
        // DropdownMenuField receives them.
        InvoiceScreens.DropdownMenuField(this.label, this.selectedIndex, this.options, this.onSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
