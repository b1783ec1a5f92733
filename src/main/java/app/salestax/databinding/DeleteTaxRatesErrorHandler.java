/*
 * Kotlin one-argument error callback for a failed tax-rate deletion. It rejects a null error,
 * casts the error to Throwable and passes it to the view model's showError with the
 * deletion-failure string resource, then returns Unit.
 */
package app.salestax.databinding;

import kotlin.Unit;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteTaxRatesErrorHandler extends Lambda implements Function1 {
    public final SalesTaxSettingsViewModel viewModel;

    public DeleteTaxRatesErrorHandler(SalesTaxSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter(error, "error");
        viewModel.showError(
            R.string.error_failed_to_delete_tax_rates,
            (Throwable) error
        );
        return Unit.INSTANCE;
    }
}
