/*
 * Holds the adjustment settings, the checked and enabled states, the change callback and the
 * changed flags from one AdjustmentLine call. invoke forwards them in that same order to redraw
 * the line.
 */
package app.invoice.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts InvoiceScreens.AdjustmentLine with the same arguments when its scope is invalidated.
 */
public final class AdjustmentLineRestart extends Lambda implements Function2 {
    public final AutomaticAdjustmentSettings settings;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final boolean enabled;
    /**
     * These flags cover the four stored arguments. Only a copy with bit 0 set is passed on.
     */
    public final int changed;

    /**
     * The two booleans are captured by value, so a restart redraws with the checked and enabled
     * states of the original call. It does not read current state.
     */
    public AdjustmentLineRestart(AutomaticAdjustmentSettings settings, boolean checked, Function1 onCheckedChange, boolean enabled, int changed) {
        super(2);
        this.settings = settings;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The runtime's int argument is discarded. AdjustmentLine gets the stored flags ORed with
        // 1, the force bit, after updateChangedFlags rewrites them.
        InvoiceScreens.AdjustmentLine(this.settings, this.checked, this.onCheckedChange, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
