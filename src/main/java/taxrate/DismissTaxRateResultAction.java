package taxrate;

import al.n_2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateViewModel;

import ll.l_2;

import ml.k_2;

public final class DismissTaxRateResultAction extends k_2 implements l_2 {

    public final ModifyTaxRateViewModel viewModel;

    public DismissTaxRateResultAction(ModifyTaxRateViewModel modifyTaxRateViewModel) {
        super(1);
        this.viewModel = modifyTaxRateViewModel;
    }

    @Override
    public final Object i(Object obj) {
        // A non-null argument that is not a TaxRateApiModel makes this cast throw. The value
        // itself does not affect the Finished event.
        TaxRateApiModel taxRateApiModel = (TaxRateApiModel) obj;
        this.viewModel.events.setValue(ModifyTaxRateViewModel.Event.Finished.INSTANCE);
        return n_2.a;
    }
}
