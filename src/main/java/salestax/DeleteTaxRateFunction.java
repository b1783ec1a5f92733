package salestax;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Deletes one selected tax rate, on the server and then in the local store, as one step of the
 * bulk delete.
 */
public final class DeleteTaxRateFunction extends Lambda implements Function1 {
    public final SalesTaxSettingsViewModel viewModel;

    public DeleteTaxRateFunction(SalesTaxSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object taxRate) {
        return this.viewModel.taxRateService.deleteTaxRate((TaxRateApiModel) taxRate).toObservable();
    }
}
