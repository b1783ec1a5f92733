package salestax;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A failed bulk delete shows the delete failure, or the error's own message when it has one.
 */
public final class DisplayGenericError extends Lambda implements Function1 {
    public final SalesTaxSettingsViewModel viewModel;

    public DisplayGenericError(SalesTaxSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error) {
        this.viewModel.showError(R.string.error_failed_to_delete_tax_rate, (Throwable) error);
        return Unit.INSTANCE;
    }
}
