/*
 * Given a composer, calls showAdjustmentHeader again with the captured fragment, title, subtitle
 * and change flags. Its second argument is ignored.
 */
package app.adjustment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AdjustmentTitleInvoker
    extends Lambda
    implements Function2
{
    public final AutomaticAdjustmentFragment $viewModel;

    public final String $title;

    public final String $subtitle;

    /**
     * Flags from the original call, used again each time this runs.
     */
    public final int $$changed;

    /**
     * The arguments come as fragment, title, subtitle, flags. The two strings are stored as given,
     * with no null check.
     */
    public AdjustmentTitleInvoker(AutomaticAdjustmentFragment automaticadjustmentfragment, String title, String subtitle, int changed)
    {
        super(2);
        $viewModel = automaticadjustmentfragment;
        $title = title;
        $subtitle = subtitle;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1)
    {
        Composer composer = (Composer) o;
        // The lowest bit of the captured flags is set before they go through RecomposeScopeImplKt.updateChangedFlags. For
        // example, 512 becomes 513.
        int j = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        String title = $title;
        String subtitle = $subtitle;
        AutomaticAdjustmentFragment.showAdjustmentHeader($viewModel, title, subtitle, composer, j);
        return Unit.INSTANCE;
    }
}
