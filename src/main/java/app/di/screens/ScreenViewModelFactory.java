/*
 * Builds one of six view models on demand from two injected providers, with the fixed index
 * choosing which one. Each get call pulls one value from each provider, casts them to the
 * constructor's parameter types and returns a new view model. Most branches pair the Application
 * with a repository or service. Index 4 instead pairs a session repository with a settings
 * repository and takes no Application.
 */
package app.di.screens;

import android.app.Application;

import app.batch.tip.CurrentBatchRepository;

import com.valvonix.swipesimple.ui.current_batch.search.CurrentBatchSearchViewModel;
import com.valvonix.swipesimple.ui.customer_detail.modify.ModifyCustomerViewModel;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailViewModel;
import com.valvonix.swipesimple.ui.transaction.signature.TransactionSignatureViewModel;

import alrilia.CustomerRepository;

import app.discount.service.DiscountService;

import javax.inject.Provider;

import app.offlinemode.OfflineModeViewModel;

import app.reader.CardReaderService;

import session.SessionRepository;

import app.settings2.SettingsRepository;

import app.transaction.TransactionController;

public final class ScreenViewModelFactory implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    /**
     * Picks the branch in get. Values 0 to 4 map to specific view models, and any other value
     * yields the transaction signature view model.
     */
    public final int index;

    /**
     * Provider results are only cast in get, so a provider of the wrong type for this index fails
     * there with a ClassCastException, not here.
     */
    public ScreenViewModelFactory(Provider firstProvider, Provider secondProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                Application application = (Application) firstProvider.get();
                CurrentBatchRepository currentBatchRepository = (CurrentBatchRepository) secondProvider.get();
                return new CurrentBatchSearchViewModel(application, currentBatchRepository);
            }
            case 1: {
                Application application = (Application) firstProvider.get();
                CustomerRepository customerRepository = (CustomerRepository) secondProvider.get();
                return new ModifyCustomerViewModel(application, customerRepository);
            }
            case 2: {
                Application application = (Application) firstProvider.get();
                DiscountService discountService = (DiscountService) secondProvider.get();
                return new DiscountFormViewModel(application, discountService);
            }
            case 3: {
                Application application = (Application) firstProvider.get();
                CardReaderService cardReaderService = (CardReaderService) secondProvider.get();
                return new CardReaderDetailViewModel(application, cardReaderService);
            }
            // The only branch whose first provider is not the Application; here it must supply a
            // SessionRepository.
            case 4: {
                SessionRepository sessionManager = (SessionRepository) firstProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) secondProvider.get();
                return new OfflineModeViewModel(sessionManager, settingsRepository);
            }
            // Reached for index 5 and for every value outside 0 to 4, such as 9 or -1.
            default: {
                Application application = (Application) firstProvider.get();
                TransactionController transactionController = (TransactionController) secondProvider.get();
                return new TransactionSignatureViewModel(application, transactionController);
            }
        }
    }
}
