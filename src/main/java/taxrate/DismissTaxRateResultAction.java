/*
 * One-argument Kotlin function that, when invoked with a TaxRateApiModel, sets the view model's
 * events to Finished and returns Unit.
 */
package taxrate;

import kotlin.Unit;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DismissTaxRateResultAction extends Lambda implements Function1 {

    public final ModifyTaxRateViewModel viewModel;

    public DismissTaxRateResultAction(ModifyTaxRateViewModel modifyTaxRateViewModel) {
        super(1);
        this.viewModel = modifyTaxRateViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is neither a TaxRateApiModel
        // nor null, before the event is set.
        TaxRateApiModel taxRateApiModel = (TaxRateApiModel) obj;
        this.viewModel.events.setValue(ModifyTaxRateViewModel.Event.Finished.INSTANCE);
        return Unit.INSTANCE;
    }
}
