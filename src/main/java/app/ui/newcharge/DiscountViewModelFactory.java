/*
 * Builds a fresh view model on every get() call, picking the view model class by id and filling
 * its three constructor arguments from the three providers in field order. The application
 * provider always supplies the Application. What the other two must supply depends on id, and
 * their raw results are cast, so providers that do not match the id make get() throw
 * ClassCastException. Each provider's get() runs once per call.
 */
package app.ui.newcharge;

import android.app.Application;

import app.cart.Cart;

import com.valvonix.swipesimple.ui.new_charge.discount.NewChargeDiscountViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateProcessingViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailViewModel;
import com.valvonix.swipesimple.ui.transaction.pin_entry.TransactionPinEntryViewModel;

import app.device.DeviceChecks;

import app.discount.service.DiscountService;

import firmwareupdate.FirmwareUpdateState;

import javax.inject.Provider;

import app.di.RemoteLogger;

import app.printing.PrintController;

import app.reader.CardReaderService;

import app.transaction.TransactionController;

// Shared provider that builds one of several view models, chosen by id
public final class DiscountViewModelFactory implements Provider {
    /**
     * 0, 1 and 2 pick a specific view model; every other value falls to the PIN entry view model.
     */
    public final int id;

    public final Provider applicationProvider;

    public final Provider firstDependencyProvider;

    public final Provider secondDependencyProvider;

    /**
     * Argument order is the application provider, the first provider, the second provider, then
     * id.
     */
    public DiscountViewModelFactory(Provider provider, Provider provider2, Provider provider3, int id) {
        this.id = id;
        this.applicationProvider = provider;
        this.firstDependencyProvider = provider2;
        this.secondDependencyProvider = provider3;
    }

    @Override
    public final Object get() {
        int variant = this.id;
        // The locals are read in reverse order, but each case still calls the application provider
        // first, then the first provider, then the second.
        Provider provider = this.secondDependencyProvider;
        Provider provider2 = this.firstDependencyProvider;
        Provider provider3 = this.applicationProvider;
        switch (variant) {
            case 0:
                {
                    Application application = (Application) provider3.get();
                    // For id 0 the first provider must give a DiscountService and the second a
                    // Cart.
                    DiscountService discountService = (DiscountService) provider2.get();
                    Cart cart = (Cart) provider.get();
                    return new NewChargeDiscountViewModel(application, discountService, cart);
                }
            case 1:
                {
                    Application application = (Application) provider3.get();
                    CardReaderService cardReaderService = (CardReaderService) provider2.get();
                    FirmwareUpdateState firmwareUpdateState = (FirmwareUpdateState) provider.get();
                    return new FirmwareUpdateProcessingViewModel(application, cardReaderService, firmwareUpdateState);
                }
            case 2:
                {
                    Application application = (Application) provider3.get();
                    RemoteLogger remoteLogger = (RemoteLogger) provider2.get();
                    PrintController printController = (PrintController) provider.get();
                    return new PrinterDetailViewModel(application, remoteLogger, printController);
                }
            // Reached for any id outside 0 to 2, including negatives, so such an id yields this
            // view model rather than an error.
            default:
                {
                    Application application = (Application) provider3.get();
                    DeviceChecks deviceChecks = (DeviceChecks) provider2.get();
                    TransactionController transactionController = (TransactionController) provider.get();
                    return new TransactionPinEntryViewModel(application, deviceChecks, transactionController);
                }
        }
    }
}
