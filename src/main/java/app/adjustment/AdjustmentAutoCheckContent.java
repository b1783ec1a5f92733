/*
 * Two-argument composable lambda that draws a top bar titled with the lbl_automatic_adjustment
 * string, which it resolves through the given composer. The bar's click handler is an
 * ApplyAdjustmentClickHandler bound to the captured fragment, so activating it calls that
 * fragment's backPressCallback.
 */
package app.adjustment;

import app.ui2.TopBarScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class AdjustmentAutoCheckContent extends Lambda implements Function2
{

    public final AutomaticAdjustmentFragment $viewModel;

    public AdjustmentAutoCheckContent(AutomaticAdjustmentFragment automaticadjustmentfragment)
    {
        super(2);
        $viewModel = automaticadjustmentfragment;
    }

    @Override
    public final Object invoke(Object o, Object o1)
    {
        Composer composer = (Composer) o;
        // The bar is built again unless the flags masked with 0xb equal 2 and composer.getSkipping() is
        // true.
        if((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        } else
        {
            // A new title lookup and a new click handler are made on each pass that is not
            // skipped. The three nulls and the final 28 go to topBarScaffold unchanged.
            TopBarScaffoldKt.topBarScaffold(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_automatic_adjustment, composer, 0),
                    new ApplyAdjustmentClickHandler($viewModel), null, null, null, composer, 0, 28);
        }
        // Function2 must return an Object, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
