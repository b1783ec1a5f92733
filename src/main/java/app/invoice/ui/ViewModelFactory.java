/*
 * Builds one of seven view models each time it is asked, drawing each from three injected
 * providers. The integer fixed at construction selects which view model is built. Every get call
 * pulls fresh values from all three providers and constructs a new instance, so any reuse depends
 * on the providers and the caller.
 */
package app.invoice.ui;

import android.app.Application;

import app.cart.Cart;
import app.category.remote.CategoryService;
import app.di.features.InvoiceService;
import app.item.ItemRepository;
import app.navdrawer.DrawerEventSink;
import app.newcharge.NewChargeManager;
import app.printing.PrintController;
import app.reader.CardReaderService;
import app.taxrate2.TaxRateService;
import app.transaction.TransactionController;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartViewModel;
import com.valvonix.swipesimple.ui.new_charge.quick_item_dialog.NewChargeQuickItemDialogViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementViewModel;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateViewModel;
import com.valvonix.swipesimple.ui.transaction.sales_tax.TransactionSalesTaxViewModel;
import itemcatalog.ItemCatalogViewModel;
import javax.inject.Provider;

public final class ViewModelFactory implements Provider {
    /**
     * Values 0 to 5 each pick a specific view model. Any other value, including negatives, falls
     * through to TransactionSalesTaxViewModel.
     */
    public final int which;
    /**
     * Index 0 expects a DrawerEventSink here, and every other index expects an Application. A
     * mismatch shows up only as a ClassCastException when get runs, not at construction.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public ViewModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int which) {
        this.which = which;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        int which = this.which;
        Provider third = this.thirdProvider;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;
        // The index picks which view model is built from the three providers
        switch (which) {
            case 0:
                // With which set to 0, the providers must yield a drawer event sink, an invoice
                // service and a network connection service, in that order.
                return new InvoiceListViewModel((DrawerEventSink) first.get(), (InvoiceService) second.get(), (NetworkConnectionService) third.get());
            case 1:
                return new CategoryFormViewModel((Application) first.get(), (CategoryService) second.get(), (ItemCatalogViewModel) third.get());
            case 2:
                // Cases 2 and 3 cast to the same three types, so one set of providers can feed
                // either view model.
                return new NewChargeCartViewModel((Application) first.get(), (NewChargeManager) second.get(), (Cart) third.get());
            case 3:
                return new NewChargeQuickItemDialogViewModel((Application) first.get(), (NewChargeManager) second.get(), (Cart) third.get());
            case 4:
                return new DeviceManagementViewModel((Application) first.get(), (CardReaderService) second.get(), (PrintController) third.get());
            case 5:
                return new ModifyTaxRateViewModel((Application) first.get(), (ItemRepository) second.get(), (TaxRateService) third.get());
            // With which set to 6, or to -1, the providers must yield an Application, a
            // TaxRateService and a TransactionController.
            default:
                return new TransactionSalesTaxViewModel((Application) first.get(), (TaxRateService) second.get(), (TransactionController) third.get());
        }
    }
}
