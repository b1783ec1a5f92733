/*
 * Given a composer, calls showAdjustmentContent again with the captured fragment, settings and
 * change flags. Its second argument is ignored and it returns Unit.
 */
package app.adjustment;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AdjustmentScreenInvoker
    extends Lambda
    implements Function2
{
    public final AutomaticAdjustmentFragment $viewModel;

    public final AutomaticAdjustmentSettings $settings;

    /**
     * Flags from the original call, used again on every run.
     */
    public final int $$changed;

    /**
     * The arguments come in the order flags, settings, fragment, which differs from the field
     * order, so callers must match it.
     */
    public AdjustmentScreenInvoker(int i, AutomaticAdjustmentSettings automaticadjustmentsettings, AutomaticAdjustmentFragment automaticadjustmentfragment)
    {
        super(2);
        $viewModel = automaticadjustmentfragment;
        $settings = automaticadjustmentsettings;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1)
    {
        Composer composer = (Composer) o;
        // The lowest bit of the captured flags is set before they go through RecomposeScopeImplKt.updateChangedFlags. For
        // example, 4 becomes 5, and 5 stays 5.
        int j = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        AutomaticAdjustmentFragment.showAdjustmentContent($viewModel, $settings, composer, j);
        return Unit.INSTANCE;
    }
}
