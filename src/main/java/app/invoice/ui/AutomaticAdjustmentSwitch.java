/*
 * Function2 body that redraws one adjustment line. Each invoke casts its first argument to
 * Composer and calls InvoiceScreens.AdjustmentLine with the settings, checked flag, change
 * callback and enabled flag captured at construction. Nothing is written back, so every call draws
 * from the same captured values.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AutomaticAdjustmentSwitch extends Lambda implements Function2 {
    public final AutomaticAdjustmentSettings settings;
    public final boolean checked;
    public final Function1<Boolean, Unit> onCheckedChange;
    public final boolean enabled;
    /**
     * Flag word captured at construction. invoke passes it on with bit 0 set, so 6 becomes 7 and 7
     * stays 7.
     */
    public final int changed;

    public AutomaticAdjustmentSwitch(AutomaticAdjustmentSettings settings, boolean checked, Function1<? super Boolean, Unit> onCheckedChange, boolean enabled, int changed) {
        super(2);
        this.settings = settings;
        this.checked = checked;
        // Unchecked cast that only narrows the wildcard callback type; the callback object itself
        // is not converted.
        this.onCheckedChange = (Function1<Boolean, Unit>) onCheckedChange;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Number) num).intValue();
        // The incoming flag word is ignored; the captured changed value, with bit 0 set, goes
        // through RecomposeScopeImplKt.updateChangedFlags instead.
        InvoiceScreens.AdjustmentLine(this.settings, this.checked, this.onCheckedChange, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
