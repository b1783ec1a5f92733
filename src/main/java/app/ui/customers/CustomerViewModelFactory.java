/*
 * One Provider class builds one of six objects, chosen by variant. The three-provider constructor
 * gives variants 0 to 4, and each of these reads three dependencies in order and builds a
 * ViewModel. The NewChargeModule constructor fixes variant 5, which builds a FirmwareUpdateState
 * from two providers. Each field holds what its constructor position supplies, whatever its name
 * says, and every get() call constructs a new object.
 */
package app.ui.customers;

import android.app.Application;

import alrilia.CustomerRepository;
import app.customersearch.ItemSearchViewModel;
import app.di.RemoteLogger;
import app.navdrawer.DrawerEventSink;
import firmwareupdate.FirmwareUpdateState;
import app.item.db.ItemModifierStore;
import app.newcharge.ModifierSelectionController;
import app.newcharge.NewChargeModule;
import app.reader.CardReaderService;
import app.settings2.SettingsRepository;
import app.taxrate2.TaxRateService;
import app.transaction.TransactionController;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.ui.new_charge.item_level_taxes.NewChargeItemTaxSelectionViewModel;
import com.valvonix.swipesimple.ui.transaction.auto_adjustment.TransactionAutoAdjustmentViewModel;
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipViewModel;

import session.SessionRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerViewModelFactory implements Provider {
    public final int variant;
    /**
     * Holds the third provider for variants 0 to 4, or the NewChargeModule for variant 5; get()
     * casts it to match.
     */
    public final Object customerRepository;
    /**
     * The first provider gives a DrawerEventSink, ItemModifierStore, Application or
     * CardReaderService, depending on variant.
     */
    public final Provider navDrawerProtocolProvider;
    /**
     * The second provider gives a CustomerRepository in variant 0, a RemoteLogger in variants 3
     * and 5, and other services in the remaining variants.
     */
    public final Provider networkConnectionServiceProvider;

    public CustomerViewModelFactory(NewChargeModule module, Provider provider, Provider provider2) {
        // Variant 5 is handled by the default branch of get().
        this.variant = 5;
        this.customerRepository = module;
        this.navDrawerProtocolProvider = provider;
        this.networkConnectionServiceProvider = provider2;
    }

    /**
     * variant should be 0 to 4. A higher value reaches the default branch, whose cast of
     * customerRepository to NewChargeModule then throws ClassCastException.
     */
    public CustomerViewModelFactory(Provider provider, Provider provider2, Provider provider3, int variant) {
        this.variant = variant;
        this.navDrawerProtocolProvider = provider;
        this.networkConnectionServiceProvider = provider2;
        this.customerRepository = provider3;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                // Here the second provider supplies the CustomerRepository and the third the
                // NetworkConnectionService, which matches the parameter order of
                // CustomerListViewModel.
                Object first = this.navDrawerProtocolProvider.get();
                DrawerEventSink drawerEventSink = (DrawerEventSink) first;
                Object second = this.networkConnectionServiceProvider.get();
                CustomerRepository customerRepository = (CustomerRepository) second;
                Object third = ((Provider) this.customerRepository).get();
                NetworkConnectionService networkConnectionService = (NetworkConnectionService) third;
                return new CustomerListViewModel(drawerEventSink, customerRepository, networkConnectionService);
            }
            case 1: {
                Object first = this.navDrawerProtocolProvider.get();
                ItemModifierStore itemModifierStore = (ItemModifierStore) first;
                Object second = this.networkConnectionServiceProvider.get();
                SessionRepository sessionRepository = (SessionRepository) second;
                Object third = ((Provider) this.customerRepository).get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) third;
                return new ItemSearchViewModel(itemModifierStore, sessionRepository, coroutineDispatcher);
            }
            case 2: {
                Object first = this.navDrawerProtocolProvider.get();
                Application application = (Application) first;
                Object second = this.networkConnectionServiceProvider.get();
                ModifierSelectionController modifierSelectionController = (ModifierSelectionController) second;
                Object third = ((Provider) this.customerRepository).get();
                TaxRateService taxRateService = (TaxRateService) third;
                return new NewChargeItemTaxSelectionViewModel(application, modifierSelectionController, taxRateService);
            }
            case 3: {
                Object first = this.navDrawerProtocolProvider.get();
                Application application2 = (Application) first;
                Object second = this.networkConnectionServiceProvider.get();
                // Variants 3 and 5 both take a RemoteLogger from the second provider.
                RemoteLogger remoteLogger = (RemoteLogger) second;
                Object third = ((Provider) this.customerRepository).get();
                TransactionController transactionController = (TransactionController) third;
                return new TransactionAutoAdjustmentViewModel(application2, remoteLogger, transactionController);
            }
            case 4: {
                Object first = this.navDrawerProtocolProvider.get();
                Application application3 = (Application) first;
                Object second = this.networkConnectionServiceProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) second;
                Object third = ((Provider) this.customerRepository).get();
                TransactionController transactionController2 = (TransactionController) third;
                return new TransactionTipViewModel(application3, settingsRepository, transactionController2);
            }
            // Only variant 5 should reach this branch. The module is used only for its getClass()
            // call, which throws on null, and the two checks throw if a provider returned null.
            default: {
                NewChargeModule module = (NewChargeModule) this.customerRepository;
                Object first = this.navDrawerProtocolProvider.get();
                CardReaderService cardReaderService = (CardReaderService) first;
                Object second = this.networkConnectionServiceProvider.get();
                RemoteLogger remoteLogger2 = (RemoteLogger) second;
                module.getClass();
                Intrinsics.checkNotNullParameter(cardReaderService, "cardReaderService");
                Intrinsics.checkNotNullParameter(remoteLogger2, "loggingService");
                return new FirmwareUpdateState(cardReaderService, remoteLogger2);
            }
        }
    }
}
