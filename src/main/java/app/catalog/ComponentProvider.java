/*
 * Dependency-injection provider that builds one of four objects, chosen by id: the item-catalog
 * section-content view model (0), the sections view model (1), the transaction sub-detail view
 * model (2), or a DiscountService (any other id). Each get() call asks the stored providers for
 * their dependencies and constructs a new object; whether those dependencies are shared depends on
 * the providers. Constructor arguments are passed by position, so a provider field's name says
 * nothing about what it supplies in a given case.
 */
package app.catalog;

import android.app.Application;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountCFResponseApi;
import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;
import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsViewModel;
import com.valvonix.swipesimple.ui.transaction_list.sub_detail.TransactionHistorySubDetailViewModel;

import app.category.remote.CategoryService;
import app.discount.db.DiscountDao;
import app.samples.ThresholdCounter;
import app.device.DeviceChecks;
import app.di.ModuleHolder;
import app.discount.service.DiscountService;
import app.item.ItemRepository;
import app.di.RemoteLogger;
import session.SessionRepository;
import ui.transactions.TransactionDetailEvents;
import ui.transactions.TransactionEvents;
import app.transaction.query.TransactionRepository;
import itemcatalog.ItemCatalogViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class ComponentProvider implements Provider {
    public final Provider applicationProvider;
    public final Provider serviceProvider;
    /**
     * Declared as Object because it holds a Provider for ids 0 to 2 but the ModuleHolder itself
     * for the default case.
     */
    public final Object extraProvider;
    public final Provider repositoryProvider;
    public final Provider apiProvider;
    public final Provider dispatcherProvider;

    /**
     * Selects the branch in get(); any value other than 0, 1 or 2 takes the DiscountService
     * branch.
     */
    public final int id;

    /**
     * Parameters map in order to applicationProvider, serviceProvider, apiProvider,
     * repositoryProvider, dispatcherProvider and extraProvider. Because get() treats extraProvider
     * as a Provider only for ids 0 to 2, those are the ids that fit this constructor.
     */
    public ComponentProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, int id) {
        this.id = id;
        this.applicationProvider = provider;
        this.serviceProvider = provider2;
        this.apiProvider = provider3;
        this.repositoryProvider = provider4;
        this.dispatcherProvider = provider5;
        this.extraProvider = provider6;
    }

    /**
     * Fixes id at 3, which routes get() to the DiscountService branch, and keeps the ModuleHolder
     * in extraProvider rather than a Provider.
     */
    public ComponentProvider(ModuleHolder moduleHolder, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.id = 3;
        this.extraProvider = moduleHolder;
        this.applicationProvider = provider;
        this.serviceProvider = provider2;
        this.apiProvider = provider3;
        this.repositoryProvider = provider4;
        this.dispatcherProvider = provider5;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.id) {
            case 0:
                Application application = (Application) this.applicationProvider.get();
                CategoryService categoryService = (CategoryService) this.serviceProvider.get();
                DiscountService discountService = (DiscountService) this.apiProvider.get();
                // Here repositoryProvider supplies the ItemCatalogViewModel and dispatcherProvider
                // supplies the ItemRepository. This order must match the view model's constructor
                // parameters.
                ItemCatalogViewModel itemCatalogViewModel = (ItemCatalogViewModel) this.repositoryProvider.get();
                ItemRepository itemRepository = (ItemRepository) this.dispatcherProvider.get();
                SessionRepository sessionRepository = (SessionRepository) ((Provider) this.extraProvider).get();
                return new ItemCatalogSectionContentViewModel(application, categoryService, discountService, itemCatalogViewModel, itemRepository, sessionRepository);
            case 1:
                Application application2 = (Application) this.applicationProvider.get();
                CategoryService categoryService2 = (CategoryService) this.serviceProvider.get();
                // For id 1, apiProvider supplies DeviceChecks, and each remaining provider shifts
                // down one role compared with id 0.
                DeviceChecks deviceChecks = (DeviceChecks) this.apiProvider.get();
                DiscountService discountService2 = (DiscountService) this.repositoryProvider.get();
                ItemCatalogViewModel itemCatalogViewModel2 = (ItemCatalogViewModel) this.dispatcherProvider.get();
                ItemRepository itemRepository2 = (ItemRepository) ((Provider) this.extraProvider).get();

                return new ItemCatalogSectionsViewModel(application2, categoryService2, deviceChecks, discountService2, itemCatalogViewModel2, itemRepository2);
            case 2:
                Application application3 = (Application) this.applicationProvider.get();
                // The same six slots are reused with unrelated types: serviceProvider yields a
                // ThresholdCounter and extraProvider yields the TransactionRepository.
                ThresholdCounter thresholdCounter = (ThresholdCounter) this.serviceProvider.get();
                RemoteLogger remoteLogger = (RemoteLogger) this.apiProvider.get();
                TransactionEvents transactionEvents = (TransactionEvents) this.repositoryProvider.get();
                TransactionDetailEvents transactionDetailEvents = (TransactionDetailEvents) this.dispatcherProvider.get();
                TransactionRepository transactionRepository = (TransactionRepository) ((Provider) this.extraProvider).get();

                return new TransactionHistorySubDetailViewModel(application3, thresholdCounter, remoteLogger, transactionEvents, transactionDetailEvents, transactionRepository);
            default:
                ModuleHolder moduleHolder = (ModuleHolder) this.extraProvider;
                // In this branch applicationProvider supplies a ThresholdCounter, not an
                // Application.
                ThresholdCounter thresholdCounter2 = (ThresholdCounter) this.applicationProvider.get();
                DiscountApi discountApi = (DiscountApi) this.serviceProvider.get();
                DiscountCFResponseApi discountCFResponseApi = (DiscountCFResponseApi) this.apiProvider.get();
                DiscountDao discountDao = (DiscountDao) this.repositoryProvider.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.dispatcherProvider.get();

                // Throws NullPointerException if the holder is null; its value is otherwise
                // unused.
                moduleHolder.getClass();

                // Each dependency is checked before construction, so a provider that returns null
                // fails here, naming the labelled parameter, instead of failing inside
                // DiscountService.
                Intrinsics.checkNotNullParameter(thresholdCounter2, "demoService");
                Intrinsics.checkNotNullParameter(discountApi, "discountApi");
                Intrinsics.checkNotNullParameter(discountCFResponseApi, "discountCFResponseApi");
                Intrinsics.checkNotNullParameter(discountDao, "discountRepository");
                Intrinsics.checkNotNullParameter(coroutineDispatcher, "coroutineDispatcher");

                return new DiscountService(thresholdCounter2, discountApi, discountCFResponseApi, discountDao, coroutineDispatcher);
        }
    }
}
