/*
 * Acts as an injection Provider that builds one of four objects, chosen by kind. Kind 0 builds the
 * cart edit-item view model, 1 the reseller support-info view model and 2 the cash-processing view
 * model. Any other kind builds a CategoryService. Every get() pulls fresh values from the stored
 * providers and constructs a new instance, so whether dependencies are shared depends on the
 * injected providers. The two constructors fill the fields differently, and each branch assumes
 * the layout of the constructor that matches its kind.
 */
package app.newcharge.edititem;

import app.cart.Cart;
import app.cash.api.CashApiHolder;
import app.category.cache.CategoryDao;
import app.category.remote.CategoryService;
import app.company.remote.CompanyRepository;
import app.currency.BindingAdapters;
import app.device.DeviceChecks;
import app.di.RemoteLogger;
import app.discount.service.DiscountService;
import app.item.db.ItemModifierStore;
import app.newcharge.ModifierSelectionController;
import app.samples.ThresholdCounter;
import app.taxrate2.TaxRateService;
import app.transaction.TransactionController;
import app.validation.SessionValidationService;

import android.app.Application;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.CategoryApi;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;
import com.valvonix.swipesimple.ui.settings.support_info.ResellerSupportInfoViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_processing.TransactionCashProcessingViewModel;

import kotlin.jvm.internal.Intrinsics;

import session.SessionRepository;

import javax.inject.Provider;

public final class ViewModelFactory implements Provider {
    /**
     * First dependency slot: the Application for kinds 0 to 2, and the CategoryApi for the default
     * branch.
     */
    public final Provider applicationProvider;
    /**
     * Holds a Provider for kinds 0 to 2 and a BindingAdapters for the default branch; each branch
     * casts it to the type it expects.
     */
    public final Object module;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    /**
     * Chooses the branch in get(): 0, 1 or 2 select a view model, and any other value selects
     * CategoryService.
     */
    public final int kind;

    /**
     * Fixes kind at 3, so get() always takes the default branch and reads module as
     * BindingAdapters.
     */
    public ViewModelFactory(BindingAdapters module, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.kind = 3;
        this.module = module;
        this.applicationProvider = provider2;
        this.secondProvider = provider3;
        this.thirdProvider = provider4;
        this.fourthProvider = provider5;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Provider order matters here: Application, discount service, modifier controller and
            // cart, with the tax-rate service taken from the module slot.
            case 0:
                Object providedApplication = this.applicationProvider.get();
                Object providedDiscountService = this.secondProvider.get();
                Object providedModifierController = this.thirdProvider.get();
                Object providedCart = this.fourthProvider.get();
                // This cast only succeeds when the five-provider constructor stored a Provider in
                // module; a BindingAdapters there would throw ClassCastException.
                Object providedTaxRateService = ((Provider) this.module).get();
                return new NewChargeCartEditItemViewModel((Application) providedApplication, (DiscountService) providedDiscountService, (ModifierSelectionController) providedModifierController, (Cart) providedCart, (TaxRateService) providedTaxRateService);
            // Reads Application, company repository, device checks and remote logger, then the
            // session repository from the module slot.
            case 1:
                Application application = (Application) this.applicationProvider.get();
                CompanyRepository companyRepository = (CompanyRepository) this.secondProvider.get();
                DeviceChecks deviceChecks = (DeviceChecks) this.thirdProvider.get();
                RemoteLogger remoteLogger = (RemoteLogger) this.fourthProvider.get();
                SessionRepository sessionRepository = (SessionRepository) ((Provider) this.module).get();
                return new ResellerSupportInfoViewModel(application, companyRepository, deviceChecks, remoteLogger, sessionRepository);
            // Reads Application, transaction controller, cash API holder and remote logger, then
            // the session validation service from the module slot.
            case 2:
                Application application2 = (Application) this.applicationProvider.get();
                TransactionController transactionController = (TransactionController) this.secondProvider.get();
                CashApiHolder cashApiHolder = (CashApiHolder) this.thirdProvider.get();
                RemoteLogger remoteLogger2 = (RemoteLogger) this.fourthProvider.get();
                SessionValidationService sessionValidationService = (SessionValidationService) ((Provider) this.module).get();
                return new TransactionCashProcessingViewModel(application2, transactionController, cashApiHolder, remoteLogger2, sessionValidationService);
            // Covers kind 3 and any value outside 0 to 2; the four providers here supply category
            // API, DAO, threshold counter and modifier store.
            default:
                BindingAdapters bindingAdapters = (BindingAdapters) this.module;
                Object providedCategoryApi = this.applicationProvider.get();
                Object providedCategoryDao = this.secondProvider.get();
                Object providedThresholdCounter = this.thirdProvider.get();
                Object providedModifierStore = this.fourthProvider.get();
                CategoryApi categoryApi = (CategoryApi) providedCategoryApi;
                CategoryDao categoryDao = (CategoryDao) providedCategoryDao;
                ThresholdCounter thresholdCounter = (ThresholdCounter) providedThresholdCounter;
                ItemModifierStore itemModifierStore = (ItemModifierStore) providedModifierStore;
                // getClass throws NullPointerException if module is null, before any dependency is
                // used.
                bindingAdapters.getClass();
                // Each check throws with the given parameter name if its provider returned null,
                // so a missing binding fails before CategoryService is built.
                Intrinsics.checkNotNullParameter(categoryApi, "categoryApi");
                Intrinsics.checkNotNullParameter(categoryDao, "categoryRepository");
                Intrinsics.checkNotNullParameter(thresholdCounter, "demoService");
                Intrinsics.checkNotNullParameter(itemModifierStore, "itemRepository");
                return new CategoryService(categoryApi, categoryDao, thresholdCounter, itemModifierStore);
        }
    }

    /**
     * Stores the last provider as module, which kinds 0 to 2 read as their fifth dependency; for
     * example, kind 1 gets its session repository from provider6.
     */
    public ViewModelFactory(Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, int kind) {
        this.kind = kind;
        this.applicationProvider = provider2;
        this.secondProvider = provider3;
        this.thirdProvider = provider4;
        this.fourthProvider = provider5;
        this.module = provider6;
    }
}
