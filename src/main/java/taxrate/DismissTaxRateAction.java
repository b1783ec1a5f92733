/*
 * Zero-argument Kotlin function that, when invoked, sets the view model's events to Finished and
 * returns Unit.
 */
package taxrate;

import kotlin.Unit;

import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DismissTaxRateAction extends Lambda implements Function0 {

    public final ModifyTaxRateViewModel viewModel;

    public DismissTaxRateAction(ModifyTaxRateViewModel modifyTaxRateViewModel) {
        super(0);
        this.viewModel = modifyTaxRateViewModel;
    }

    @Override
    public final Object invoke() {
        // The view model is captured at construction, so every call targets that same instance.
        this.viewModel.events.setValue(ModifyTaxRateViewModel.Event.Finished.INSTANCE);
        return Unit.INSTANCE;
    }
}
