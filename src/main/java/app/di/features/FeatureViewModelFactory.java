/*
 * Builds one of seven objects on demand from two injected providers, with the fixed index choosing
 * which one. Each call to get reads both providers once and casts their results to the types the
 * chosen constructor needs. It then returns a new instance, so callers get a fresh object per call
 * unless the providers hand back shared values. Index 0 builds an invoice service from an API and
 * a dispatcher, and index 1 builds a customer search view model from a repository and a
 * dispatcher. Every other index pairs the Application with one collaborator.
 */
package app.di.features;

import android.app.Application;

import app.transaction.summary.BatchProblemState;

import app.cart.Cart;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceApi;
import com.valvonix.swipesimple.ui.new_charge.item_modifier_group.NewChargeItemModifierSelectionDialogViewModel;
import com.valvonix.swipesimple.ui.new_charge.quick_item.NewChargeQuickItemViewModel;
import com.valvonix.swipesimple.ui.pending_transaction.PendingTransactionViewModel;
import com.valvonix.swipesimple.ui.transaction.keyed_entry.TransactionKeyedEntryViewModel;
import com.valvonix.swipesimple.ui.transaction.summary.BatchProblemViewModel;

import alrilia.CustomerRepository;

import app.customersearch.CustomerSearchViewModel;

import app.deferred.DeferredTransactionManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.newcharge.ModifierSelectionController;

import app.transaction.TransactionController;

public final class FeatureViewModelFactory implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    /**
     * Selects the branch in get. Values 0 to 5 pick specific cases, and any other value, including
     * negatives, falls through to the batch-problem view model.
     */
    public final int index;

    /**
     * The two providers must yield the types the chosen index expects, in that order. A mismatch
     * is only caught when get runs, as a ClassCastException.
     */
    public FeatureViewModelFactory(Provider firstProvider, Provider secondProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Every branch calls firstProvider before secondProvider, so providers with side effects
        // are always invoked in that order.
        switch (index) {
            case 0: {
                InvoiceApi invoiceApi = (InvoiceApi) firstProvider.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) secondProvider.get();
                return new InvoiceService(invoiceApi, ioDispatcher);
            }
            case 1: {
                CustomerRepository customerRepository = (CustomerRepository) firstProvider.get();
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) secondProvider.get();
                return new CustomerSearchViewModel(customerRepository, dispatcher);
            }
            case 2: {
                Application application = (Application) firstProvider.get();
                ModifierSelectionController modifierSelectionController = (ModifierSelectionController) secondProvider.get();
                return new NewChargeItemModifierSelectionDialogViewModel(application, modifierSelectionController);
            }
            case 3: {
                Application application = (Application) firstProvider.get();
                Cart cart = (Cart) secondProvider.get();
                return new NewChargeQuickItemViewModel(application, cart);
            }
            case 4: {
                Application application = (Application) firstProvider.get();
                DeferredTransactionManager deferredTransactionManager = (DeferredTransactionManager) secondProvider.get();
                return new PendingTransactionViewModel(application, deferredTransactionManager);
            }
            case 5: {
                Application application = (Application) firstProvider.get();
                TransactionController transactionController = (TransactionController) secondProvider.get();
                return new TransactionKeyedEntryViewModel(application, transactionController);
            }
            // Reached for index 6 and for every value outside 0 to 5, such as 42 or -1.
            default: {
                Application application = (Application) firstProvider.get();
                BatchProblemState batchProblemState = (BatchProblemState) secondProvider.get();
                return new BatchProblemViewModel(application, batchProblemState);
            }
        }
    }
}
