/*
 * No-argument callback that forwards to the captured fragment's
 * backPressCallback.handleOnBackPressed and returns Unit. AdjustmentAutoCheckContent passes it to
 * the top bar as the bar's click handler.
 */
package app.adjustment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyAdjustmentClickHandler extends Lambda implements Function0 {

    public final AutomaticAdjustmentFragment $viewModel;

    public ApplyAdjustmentClickHandler(AutomaticAdjustmentFragment automaticadjustmentfragment)
    {
        super(0);
        $viewModel = automaticadjustmentfragment;
    }

    @Override
    public final Object invoke()
    {
        $viewModel.backPressCallback.handleOnBackPressed();
        return Unit.INSTANCE;
    }
}
