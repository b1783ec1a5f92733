/*
 * Builds the app's object graph by hand with Dagger's DoubleCheck and MapProviderFactory, then
 * hands parts of it to the application and to activities. The constructor, followed by
 * initializeRest, creates the providers one after another, and each provider takes providers made
 * before it. The layers are configuration, context, the database with its DAOs, preferences and
 * logging, one OkHttp client feeding two Retrofit clients, the API interfaces, the repositories,
 * and then the per-screen view-model factories. Each Provider-typed field is a DoubleCheck
 * wrapper, so its object is built on the first get() and reused after that. initializeRest ends by
 * putting 73 view-model factories into a class-keyed map, served through one cached factory that
 * each activity inject method assigns.
 */
package app.di3;


import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import app.currency.BindingAdapters;
import app.currency.CurrencyUtils;
import app.currency.StatusParser;

import batchlist.CurrentBatchListViewModelFactory;

import cashsummary.TransactionCashSummaryViewModelFactory;

import app.catalog.ComponentProvider;

import app.category.remote.CategoryService;

import app.category.cache.CategoryDao;

import app.newcharge.ModifierSelectionController;

import com.valvonix.swipesimple.SwipeSimpleApplication;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4Module;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4BaseUrlFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitWithValvoNixResponseFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashApiModule_ProvideCashApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.CategoryApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.CategoryApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.CategoryApiModule_ProvideCategoryApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.CompanyApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.CompanyApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.CompanyApiModule_ProvideCompanyApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerApiModule_ProvideCFCustomerApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerApiModule_ProvideCustomerApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerCFResponseApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountApiModule_ProvideDiscountApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountApiModule_ProvideDiscountCFResponseApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountCFResponseApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPageApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPageApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPageApiModule_ProvideFavoritesPageApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceApiModule_ProvideInvoiceApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.ItemApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.ItemApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.ItemApiModule_ProvideItemApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroupApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroupApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroupApiModule_ProvideItemModifierGroupApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordApiModule_ProvidePasswordApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordApiModule_ProvidePasswordCFResponseApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordCFResponseApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt.ReceiptApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt.ReceiptApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt.ReceiptApiModule_ProvideReceiptApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionApiModule_ProvideSessionApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.SettingsApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.SettingsApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.SettingsApiModule_ProvideSettingsApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats.StatsApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats.StatsApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats.StatsApiModule_ProvideStatApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModule_ProvideTaxRateApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModule_ProvideTaxRateCFResponseApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateCFResponseAPI;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.CFTransactionApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionApiModule_ProvideCFTransactionApiFactory;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionApiModule_ProvideTransactionApiFactory;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.db.SwipeSimpleDatabase;
import com.valvonix.swipesimple.inject.SwipeSimpleComponent;
import com.valvonix.swipesimple.ui.accountoverview.AccountOverviewViewModel;
import com.valvonix.swipesimple.ui.batch_settlement_processing.BatchSettlementProcessingActivity;
import com.valvonix.swipesimple.ui.batch_settlement_processing.BatchSettlementProcessingViewModel;
import com.valvonix.swipesimple.ui.current_batch.detail.CurrentBatchDetailActivity;
import com.valvonix.swipesimple.ui.current_batch.detail.CurrentBatchDetailViewModel;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;
import com.valvonix.swipesimple.ui.current_batch.search.CurrentBatchSearchActivity;
import com.valvonix.swipesimple.ui.current_batch.search.CurrentBatchSearchViewModel;
import com.valvonix.swipesimple.ui.customer_detail.CustomerDetailActivity;
import com.valvonix.swipesimple.ui.customer_detail.CustomerDetailViewModel;
import com.valvonix.swipesimple.ui.customer_detail.modify.ModifyCustomerActivity;
import com.valvonix.swipesimple.ui.customer_detail.modify.ModifyCustomerViewModel;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;
import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentActivity;
import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;
import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsViewModel;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import com.valvonix.swipesimple.ui.main.MainActivity;
import com.valvonix.swipesimple.ui.main.MainViewModel;
import com.valvonix.swipesimple.ui.new_charge.NewChargeViewModel;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartViewModel;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;
import com.valvonix.swipesimple.ui.new_charge.discount.NewChargeDiscountViewModel;
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesViewModel;
import com.valvonix.swipesimple.ui.new_charge.item.NewChargeItemViewModel;
import com.valvonix.swipesimple.ui.new_charge.item_level_taxes.NewChargeItemTaxSelectionViewModel;
import com.valvonix.swipesimple.ui.new_charge.item_modifier_group.NewChargeItemModifierSelectionDialogViewModel;
import com.valvonix.swipesimple.ui.new_charge.quick_item.NewChargeQuickItemViewModel;
import com.valvonix.swipesimple.ui.new_charge.quick_item_dialog.NewChargeQuickItemDialogActivity;
import com.valvonix.swipesimple.ui.new_charge.quick_item_dialog.NewChargeQuickItemDialogViewModel;
import com.valvonix.swipesimple.ui.pending_transaction.PendingTransactionViewModel;
import com.valvonix.swipesimple.ui.pending_transaction_processing.PendingTransactionProcessingActivity;
import com.valvonix.swipesimple.ui.pending_transaction_processing.PendingTransactionProcessingViewModel;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateProcessingActivity;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateProcessingViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailActivity;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailActivity;
import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailViewModel;
import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsViewModel;
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsActivity;
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsViewModel;
import com.valvonix.swipesimple.ui.settings.sales_tax.create.CreateTaxRateActivity;
import com.valvonix.swipesimple.ui.settings.sales_tax.create.CreateTaxRateViewModel;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateActivity;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateViewModel;
import com.valvonix.swipesimple.ui.settings.support_info.ElsaLioErrorDialogViewModel;
import com.valvonix.swipesimple.ui.settings.support_info.ResellerSupportInfoActivity;
import com.valvonix.swipesimple.ui.settings.support_info.ResellerSupportInfoViewModel;
import com.valvonix.swipesimple.ui.settings.tip.TipSettingsActivity;
import com.valvonix.swipesimple.ui.settings.tip.TipSettingsViewModel;
import com.valvonix.swipesimple.ui.transaction.TransactionActivity;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import com.valvonix.swipesimple.ui.transaction.auto_adjustment.TransactionAutoAdjustmentViewModel;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_amount.TransactionCashAmountViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_processing.TransactionCashProcessingViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_summary.TransactionCashSummaryViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_tip.TransactionCashTipViewModel;
import com.valvonix.swipesimple.ui.transaction.deferred.TransactionDeferredViewModel;
import com.valvonix.swipesimple.ui.transaction.keyed_entry.TransactionKeyedEntryActivity;
import com.valvonix.swipesimple.ui.transaction.keyed_entry.TransactionKeyedEntryViewModel;
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;
import com.valvonix.swipesimple.ui.transaction.pin_entry.TransactionPinEntryViewModel;
import com.valvonix.swipesimple.ui.transaction.processing.TransactionProcessingViewModel;
import com.valvonix.swipesimple.ui.transaction.sales_tax.TransactionSalesTaxViewModel;
import com.valvonix.swipesimple.ui.transaction.signature.TransactionSignatureViewModel;
import com.valvonix.swipesimple.ui.transaction.summary.BatchProblemViewModel;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipViewModel;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailActivity;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import com.valvonix.swipesimple.ui.transaction_list.sub_detail.TransactionHistorySubDetailActivity;
import com.valvonix.swipesimple.ui.transaction_list.sub_detail.TransactionHistorySubDetailViewModel;
import com.valvonix.swipesimple.ui.unsupported_new_charge.UnsupportedNewChargeViewModel;
import app.settings2.SettingsRepositoryModule;
import com.google.gson.Gson;

import app.company.remote.CompanyRepository;

import app.company.data.CompanyDao;

import alrilia.CustomerRepository;

import app.ui.customers.CustomerListViewModel;
import app.ui.customers.CustomerViewModelFactory;

import app.discount.db.DiscountDao;

import app.navdrawer.DrawerEventSink;

import xb.NewChargeFavoritesViewModelFactory;

import app.payment.TransactionPaymentMethodViewModelFactory;

import app.invoice.detail.InvoiceDetailsViewModel;

import app.di.features.FeatureViewModelFactory;

import app.item.db.CoroutineLauncher;
import app.item.db.ItemItemModifierGroupsCrossRefDao;
import app.item.db.ItemModifierDao;
import app.item.db.ItemModifierGroupDao;
import app.item.db.ItemTaxRatesCrossRefDao;

import app.item.ItemRepository;

import app.newcharge2.NewChargeItemViewModelFactory;

import app.login.flow.LoginViewModelFactory;

import app.merchant.account.MerchantAccountService;

import app.modifiers.ModifierGroupRepository;

import app.passwordchange.PasswordViewModel;

import pendingui.PendingTransactionProcessingViewModelFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import app.customersearch.CustomerSearchViewModel;
import app.customersearch.InvoiceSearchViewModel;
import app.customersearch.ItemSearchViewModel;

import session.RepositoryProviderFactory;

import session.SessionRepository;

import app.settings2.SettingsRepository;

import app.settings.SettingsViewModelFactory;

import app.transaction.summary.BatchProblemState;
import app.transaction.summary.TransactionSummaryViewModelFactory;

import app.taxrate.TaxRateDao;

import transactionhistory.TransactionHistoryViewModel;

import ui.transaction_list.open_authorizations.OpenAuthorizationsListViewModel;
import transactionlist.TransactionListViewModelFactory;

import app.transaction.query.TransactionRepository;

import app.transaction.TransactionCardInputFactory;
import app.transaction.TransactionViewModelFactory;

import app.batch.tip.CurrentBatchRepository;
import app.cart.Cart;
import app.cash.api.CashApiHolder;
import app.config.EnvironmentHolder;
import app.deferred.DeferredTransactionManager;
import app.device.DeviceChecks;
import app.di.ModuleHolder;
import app.di.PrintingModule;
import app.di.RemoteLogger;
import app.di.features.InvoiceService;
import app.di.screens.ScreenViewModelFactory;
import app.di2.ConverterFactoryProvider;
import app.di2.CoreModuleFactory;
import app.di2.EnumSwitchMaps;
import app.di2.ProvidersFactory;
import app.di4.DependencyProvider;
import app.di4.SingletonProvider;
import app.di5.AppProviderFactory;
import app.di6.ApplicationModule;
import app.di6.GsonProvider;
import app.di6.ServiceFactory2;
import app.diagnostics.CrashReporter;
import app.discount.service.DiscountService;
import app.favorites.HttpUtils;
import app.featureflag.FeatureFlagRepository;
import app.featureflag.LaunchDarklyClient;
import app.firmware.FirmwareUpdateViewModel2;
import app.fonts.TypefaceHelper;
import app.injection.PreferencesHolder;
import app.invoice.ui.InvoiceListViewModel;
import app.invoice.ui.InvoiceViewModel;
import app.item.db.ItemModifierStore;
import app.item.db.TaxRateModule;
import app.logging.LogDao;
import app.merchant.account.CardConverter;
import app.navdrawer.DrawerItemEmitter;
import app.network.AuthTokenInterceptor;
import app.network.NetworkLogInterceptor;
import app.newcharge.NewChargeManager;
import app.newcharge.NewChargeModule;
import app.newcharge.NewChargeProtocol;
import app.offlinemode.OfflineModeViewModel;
import app.password.PasswordApiPair;
import app.printing.PrintController;
import app.printing2.ReceiptMapper;
import app.rating.RatingPrompt;
import app.reader.CardReaderService;
import app.receipt2.ReceiptSender;
import app.reseller.ResellerDao;
import app.response.StatsApiHolder;
import app.samples.ThresholdCounter;
import app.validation.SessionValidationService;
import app.service.ServiceHolder;
import app.services.ManagerProviderFactory;
import app.session.SessionDao;
import app.taxrate2.TaxRateService;
import app.transaction.TransactionCallbacks;
import app.transaction.TransactionController;
import app.transactions.DeferredTransactionDao;
import app.ui.modifiers.CollectionUtils;
import app.ui.newcharge.DiscountViewModelFactory;
import app.util.AppHelpers;
import app.valvonix.transaction.ValvoNixTransactionService;
import app.viewmodel.ProviderMapper;
import cardreader.ui.CardReaderViewModel;
import categories.CategoryModule;
import coroutines.threadcontext.CursorUtil;
import database.DaoModule;
import device.DeviceStateChecker;
import login.LoginService;
import errors.ErrorMessageHelper;
import favorites.FavoritesPageRepository;
import app.favorites.FavoritesContentDao;
import featureflags.FeatureFlagModule;
import firmwareupdate.FirmwareUpdateState;
import flags.SdkFeatureFlagStore;
import folders.Consumer2;
import itemcatalog.ItemCatalogViewModel;
import itemmodule.ItemModule;
import security.SecurityService;
import kotlinx.coroutines.CoroutineDispatcher;
import com.google.android.play.core.review.ReviewManager;
import logmodule.LoggingModule;
import app.logreport.LogReportDao;
import modules.ServiceModule;
import navigation.NavDrawerModule;
import navmodule.NavigationModule;
import okhttp3.OkHttpClient;
import app.merchant.MerchantAccountDao;
import prefs.PreferencesModule;
import printing.PrintService;
import reporting.ReportingModule;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import service.device.ValvoNixDeviceService;
import service.sdk.ValvoNixPreferenceService;
import stats.StatsModule;
import storage.StorageModule;
import support.ResultHolder;
import ui.transactions.TransactionDetailEvents;
import ui.transactions.TransactionEvents;
import app.cardreader.ValvoNixCardReaderService;
import app.network.StagingHostInterceptor;
import app.dao.ItemModifierGroupDaoModule;
import app.transactions.TransactionServiceModule;

/**
 * Component implementation that builds the application's object graph and injects the application and its
 * activities.
 */
public final class SwipeSimpleDaggerComponent implements SwipeSimpleComponent {
    /**
     * Built in initializeRest from chargeModule and cartManagerProvider. This one cached instance
     * goes to six new-charge view-model factories: screen, tax selection, cart edit, favorites,
     * item and modifier dialog. Because it is shared, those screens all read and change the same
     * object.
     */
    public Provider<ModifierSelectionController> modifierSelectionControllerProvider;
    /**
     * Field names here follow the view-model key the factory is registered under, not the
     * factory's class. merchantaccount.ViewModelProvider is used three times: for this field with
     * 2, for merchantAccountSettingsViewModelFactory with 0, and for
     * transactionCashAmountViewModelFactory with 1. Each use is told apart only by its arguments.
     */
    public merchantaccount.ViewModelProvider transactionProcessingViewModelFactory;
    /**
     * Holds a plain factory object, not a DoubleCheck wrapper, so no caching is added here.
     * Whether each request builds a new view model depends on the factory class itself.
     */
    public app.newcharge.ViewModelFactory newChargeViewModelFactory;
    public app.invoice.ui.ViewModelFactory transactionSalesTaxViewModelFactory;
    public CustomerViewModelFactory newChargeItemTaxSelectionViewModelFactory;
    public ScreenViewModelFactory transactionSignatureViewModelFactory;
    public app.invoice.ui.ViewModelFactory newChargeCartViewModelFactory;
    /**
     * Cached BatchProblemState built from chargeModule and accountStoreProvider. It is passed to
     * both the transaction summary factory and the batch problem factory, so those two screens
     * share one instance.
     */
    public Provider<BatchProblemState> batchProblemStateProvider;
    public app.newcharge.edititem.ViewModelFactory newChargeCartEditItemViewModelFactory;
    public TransactionSummaryViewModelFactory transactionSummaryViewModelFactory;
    public DiscountViewModelFactory newChargeDiscountViewModelFactory;
    public CustomerViewModelFactory transactionTipViewModelFactory;
    public NewChargeFavoritesViewModelFactory newChargeFavoritesViewModelFactory;
    public FeatureViewModelFactory batchProblemViewModelFactory;
    public NewChargeItemViewModelFactory newChargeItemViewModelFactory;
    public PendingTransactionProcessingViewModelFactory unsupportedNewChargeViewModelFactory;
    public FeatureViewModelFactory newChargeItemModifierSelectionDialogViewModelFactory;
    /**
     * The one factory object that every activity inject method assigns. It is set only on the last
     * line of initializeRest, so it is null until construction has finished.
     */
    public Provider<app.viewmodel.ViewModelFactory> injectingViewModelFactoryProvider;
    public FeatureViewModelFactory newChargeQuickItemViewModelFactory;
    public app.invoice.ui.ViewModelFactory newChargeQuickItemDialogViewModelFactory;
    /**
     * Typed TransactionEvents and built from transactionDetailCacheModule. It is shared by the
     * open-authorizations list factory, the list detail, sub-detail and summary factories, so all
     * of them see one cached instance.
     */
    public Provider<TransactionEvents> transactionDetailCacheProvider;
    /**
     * Despite its name, this factory is registered under OpenAuthorizationsListViewModel in the
     * map built in initializeRest.
     */
    public TransactionListViewModelFactory transactionHistoryViewModelFactory;
    /**
     * Typed TransactionDetailEvents. The transaction history list, list detail, sub-detail, cash
     * summary and summary factories all get this same cached instance.
     */
    public Provider<TransactionDetailEvents> transactionHistoryCacheProvider;
    /**
     * Registered under TransactionHistoryViewModel in the map. It is the same factory class as
     * transactionHistoryViewModelFactory, but with different providers and a different trailing
     * integer.
     */
    public TransactionListViewModelFactory transactionListViewModelFactory;
    public Provider<CashApi> cashApiProvider;
    public Provider<CashApiHolder> cashRepositoryProvider;
    public Provider<ItemApi> itemApiProvider;
    /**
     * A TransactionCallbacks derived from transactionManagerProvider. Only the list detail and
     * payment method factories take it.
     */
    public Provider<TransactionCallbacks> paymentFlowCoordinatorProvider;
    public Provider<ItemItemModifierGroupsCrossRefDao> itemModifierGroupsCrossRefDaoProvider;
    public app.newcharge.ViewModelFactory transactionListDetailViewModelFactory;
    public Provider<ItemTaxRatesCrossRefDao> itemTaxRatesCrossRefDaoProvider;
    public ComponentProvider transactionHistorySubDetailViewModelFactory;
    public Provider<ItemRepository> itemRepositoryProvider;
    public FeatureViewModelFactory pendingTransactionViewModelFactory;
    public ComponentProvider itemCatalogSectionContentViewModelFactory;
    public PendingTransactionProcessingViewModelFactory pendingTransactionProcessingViewModelFactory;
    public ComponentProvider itemCatalogSectionsViewModelFactory;
    /**
     * Typed DeviceStateChecker and built from accountStoreProvider. It feeds the receipt dialog,
     * settings and card input factories.
     */
    public Provider<DeviceStateChecker> receiptPreferencesProvider;
    public app.itemform.ViewModelFactory itemFormViewModelFactory;
    public app.settings2.ProviderFactory receiptDialogViewModelFactory;
    /**
     * Typed app.di4.AppNavigator and built from the application provider. The login and main
     * view-model factories use it.
     */
    public Provider<app.di4.AppNavigator> fileStorageProvider;
    public SettingsViewModelFactory settingsViewModelFactory;
    public Provider<CompanyApi> companyApiProvider;
    public app.item.ServiceFactory elsaLioErrorDialogViewModelFactory;
    public Provider<CompanyDao> companyDaoProvider;
    public app.invoice.ui.ViewModelFactory deviceManagementViewModelFactory;
    public Provider<ResellerDao> companySettingsDaoProvider;
    public ScreenViewModelFactory cardReaderDetailViewModelFactory;
    public Provider<CompanyRepository> companyRepositoryProvider;
    public DiscountViewModelFactory printerDetailViewModelFactory;
    public Provider<FavoritesPageApi> favoritesPageApiProvider;
    /**
     * Typed FirmwareUpdateState. The firmware update screens, card input and transaction summary
     * share this one cached instance.
     */
    public Provider<FirmwareUpdateState> firmwareUpdateManagerProvider;
    public Provider<app.favorites2.FavoritesPageDao> favoritesPageDaoProvider;
    public app.itemform.ViewModelFactory firmwareUpdateViewModelFactory;
    public Provider<FavoritesContentDao> favoriteItemDaoProvider;
    public DiscountViewModelFactory firmwareUpdateProcessingViewModelFactory;
    public Provider<FavoritesPageRepository> favoritesRepositoryProvider;
    public merchantaccount.ViewModelProvider merchantAccountSettingsViewModelFactory;
    public Provider<ItemModifierGroupApi> itemModifierGroupApiProvider;
    public ScreenViewModelFactory accountSettingsViewModelFactory;
    public Provider<ItemModifierGroupDao> itemModifierGroupDaoProvider;
    public app.newcharge.edititem.ViewModelFactory resellerSupportInfoViewModelFactory;
    public Provider<ItemModifierDao> itemModifierDaoProvider;
    public ProvidersFactory passwordViewModelFactory;
    public Provider<ModifierGroupRepository> modifierGroupRepositoryProvider;
    public app.di.ServiceProviderFactory salesTaxSettingsViewModelFactory;
    /**
     * Typed LoginService and built from featureFlagsModule alone. Only loginViewModelFactory
     * consumes it.
     */
    public Provider<LoginService> featureFlagsProvider;
    public app.firmware.ViewModelFactory createTaxRateViewModelFactory;
    public Provider<PasswordApi> passwordApiProvider;
    public app.invoice.ui.ViewModelFactory modifyTaxRateViewModelFactory;
    public Provider<PasswordCFResponseApi> passwordResponseApiProvider;
    public PendingTransactionProcessingViewModelFactory tipSettingsViewModelFactory;
    public Provider<PasswordApiPair> passwordRepositoryProvider;
    public TransactionViewModelFactory transactionViewModelFactory;
    public Provider<SecurityService> loginTrackerProvider;
    public CustomerViewModelFactory transactionAutoAdjustmentViewModelFactory;
    public LoginViewModelFactory loginViewModelFactory;
    public TransactionCardInputFactory transactionCardInputViewModelFactory;
    public Provider<DeferredTransactionDao> pendingTransactionDaoProvider;
    public app.di6.ProviderFactory transactionPromptViewModelFactory;
    public Provider<DeferredTransactionManager> pendingTransactionRepositoryProvider;
    public merchantaccount.ViewModelProvider transactionCashAmountViewModelFactory;
    /**
     * Typed PrintService and derived from sessionRefresherProvider. Its only consumer is
     * printerManagerProvider.
     */
    public Provider<PrintService> sessionWatcherProvider;
    public app.newcharge.edititem.ViewModelFactory transactionCashProcessingViewModelFactory;
    public Provider<PrintController> printerManagerProvider;
    public TransactionCashSummaryViewModelFactory transactionCashSummaryViewModelFactory;
    public Provider<ReceiptApi> receiptApiProvider;
    public AppProviderFactory transactionCashTipViewModelFactory;
    public Provider<ReceiptSender> receiptRepositoryProvider;
    public app.inject.ProviderFactory transactionDeferredViewModelFactory;
    public Provider<ReceiptMapper> receiptManagerProvider;
    public FeatureViewModelFactory transactionKeyedEntryViewModelFactory;
    public app.invoice.ui.ViewModelProvider mainViewModelFactory;
    public TransactionPaymentMethodViewModelFactory transactionPaymentMethodViewModelFactory;
    public ScreenViewModelFactory modifyCustomerViewModelFactory;
    public DiscountViewModelFactory transactionPinEntryViewModelFactory;
    /**
     * Cached EnvironmentHolder. The application inject, the batch manager, the user-agent
     * interceptor and the login factory read it.
     */
    public Provider<EnvironmentHolder> appConfigProvider;
    /**
     * contextProvider and applicationProvider both come from appModule, but they are separate
     * cached providers. Consumers that take a Context use this one, such as the database, merchant
     * services and review client.
     */
    public Provider<Context> contextProvider;
    /**
     * The one cached database. Every DAO provider in this class is built from it, so all DAOs
     * share a single database instance.
     */
    public Provider<SwipeSimpleDatabase> databaseProvider;
    public Provider<CategoryDao> categoryDaoProvider;
    /**
     * Feeds only schedulerSetProvider. Both providers are built from the same schedulerModule.
     */
    public Provider<Integer> threadCountProvider;
    /**
     * Typed ThresholdCounter. It is passed to repositories and view models that run work off the
     * main thread: transactions, discounts, items, favorites, modifier groups, categories and
     * others.
     */
    public Provider<ThresholdCounter> schedulerSetProvider;
    public Provider<com.valvonix.sdk.common.interfaces.Logger> environmentInfoProvider;
    public Provider<LogDao> statusDaoProvider;
    public Provider<LogReportDao> deviceDaoProvider;
    public Provider<Application> applicationProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * accountStoreProvider and sessionStateProvider are both RemoteLogger providers built from
     * accountStoreModule with the same four inputs. They use different factory classes and
     * separate DoubleCheck wrappers, so each caches its own object.
     */
    public Provider<RemoteLogger> accountStoreProvider;
    public Provider<LaunchDarklyClient> preferencesFileProvider;
    public Provider<FeatureFlagRepository> settingsStoreProvider;
    public Provider<SdkFeatureFlagStore> merchantAccountConfigProvider;
    public Provider<MerchantAccountService> merchantAccountServiceProvider;
    /**
     * Typed MerchantAccountDao, from the shared database. Only batchManagerProvider consumes it.
     */
    public Provider<MerchantAccountDao> batchDaoProvider;
    /**
     * Shares its MerchantAccountService type with merchantAccountServiceProvider but is a separate
     * cached binding. It takes that provider as one of its inputs, and most screens receive this
     * one rather than the other.
     */
    public Provider<MerchantAccountService> batchManagerProvider;
    public Provider<Cart> cartManagerProvider;
    public Provider<NewChargeManager> chargeStateProvider;
    public Provider<NewChargeProtocol> chargeTrackerProvider;
    public Provider<PreferencesHolder> tokenStoreProvider;
    /**
     * One base URL is shared by restClientProvider and responseWrappingRestClientProvider, so both
     * Retrofit clients target the same host.
     */
    public Provider<String> baseUrlProvider;
    public Provider<RemoteLogger> sessionStateProvider;
    /**
     * The three interceptor fields are typed NetworkLogInterceptor, AuthTokenInterceptor and
     * StagingHostInterceptor, in that order. Their names differ from their types. All three go
     * into httpClientProvider.
     */
    public Provider<NetworkLogInterceptor> authInterceptorProvider;
    public Provider<String> headerValueProvider;
    public Provider<AuthTokenInterceptor> headerInterceptorProvider;
    public Provider<StagingHostInterceptor> userAgentInterceptorProvider;
    /**
     * The one cached OkHttpClient, shared by both Retrofit clients.
     */
    public Provider<OkHttpClient> httpClientProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Converter.Factory> converterFactoryProvider;
    public Provider<CallAdapter.Factory> callAdapterFactoryProvider;
    /**
     * The Retrofit client built with the call adapter factory. Most plain API interfaces are
     * created from it.
     */
    public Provider<Retrofit> restClientProvider;
    public Provider<SessionApi> sessionApiProvider;
    public Provider<SessionDao> userDaoProvider;
    public Provider<SessionRepository> sessionRepositoryProvider;
    public Provider<CrashReporter> startupTaskProvider;
    /**
     * Built from merchantModule. Its only consumer is readerRepositoryProvider.
     */
    public Provider<ValvoNixCardReaderService> readerSdkProvider;
    public Provider<CardReaderService> readerRepositoryProvider;
    public Provider<ConnectivityManager> connectivityManagerProvider;
    public Provider<NetworkConnectionService> networkConnectionServiceProvider;
    /**
     * Typed SessionValidationService. It combines session state, network connectivity and the
     * session API, and feeds the merchant API client, the session watcher and two cash or detail
     * factories.
     */
    public Provider<SessionValidationService> sessionRefresherProvider;
    /**
     * Typed ValvoNixTransactionService. It feeds the transaction manager, the account and batch
     * repositories, pending transactions, and several batch and login screens.
     */
    public Provider<ValvoNixTransactionService> merchantApiClientProvider;
    public Provider<ValvoNixPreferenceService> accountClientProvider;
    public Provider<SettingsApi> settingsApiProvider;
    public Provider<SettingsRepository> settingsRepositoryProvider;
    /**
     * Typed TransactionController. Most transaction-flow view-model factories take this single
     * cached controller, so the steps of one payment share its state.
     */
    public Provider<TransactionController> transactionManagerProvider;
    public app.firmware.ViewModelFactory readerStatusViewModelFactory;
    public Provider<ReviewManager> analyticsClientProvider;
    public Provider<RatingPrompt> analyticsTrackerProvider;
    public Provider<StatsApi> statsApiProvider;
    public Provider<StatsApiHolder> statsRepositoryProvider;
    public favorites.ServiceProvider accountOverviewViewModelFactory;
    public Provider<ServiceHolder> accountRepositoryProvider;
    public Provider<CurrentBatchRepository> batchRepositoryProvider;
    public app.merchant.account.ServiceProvider batchSettlementProcessingViewModelFactory;
    public Provider<ValvoNixDeviceService> deviceClientProvider;
    public Provider<DeviceChecks> deviceRepositoryProvider;
    public AppProviderFactory currentBatchDetailViewModelFactory;
    public Provider<TransactionApi> transactionApiProvider;
    /**
     * The second Retrofit client. It receives the same base URL, HTTP client and converter factory
     * as restClientProvider, but not callAdapterFactoryProvider. It backs the CF-response APIs and
     * the invoice API.
     */
    public Provider<Retrofit> responseWrappingRestClientProvider;
    public Provider<CFTransactionApi> wrappedTransactionApiProvider;
    public Provider<TransactionRepository> transactionRepositoryProvider;
    public CurrentBatchListViewModelFactory currentBatchListViewModelFactory;
    public ScreenViewModelFactory currentBatchSearchViewModelFactory;
    public Provider<DrawerItemEmitter> drawerStateProvider;
    public Provider<DrawerEventSink> drawerEventSinkProvider;
    public Provider<CustomerApi> customerApiProvider;
    public Provider<CustomerCFResponseApi> customerResponseApiProvider;
    public Provider<CustomerRepository> customerRepositoryProvider;
    public CustomerViewModelFactory customerListViewModelFactory;
    public AppProviderFactory customerDetailViewModelFactory;
    public Provider<InvoiceApi> invoiceApiProvider;
    /**
     * Typed CoroutineDispatcher and built from appModule. The invoice, discount and tax rate
     * repositories, and the item and customer search factories, take it.
     */
    public Provider<CoroutineDispatcher> backgroundDispatcherProvider;
    public Provider<InvoiceService> invoiceRepositoryProvider;
    public app.invoice.ui.ViewModelFactory invoiceListViewModelFactory;
    public app.printing2.ServiceFactory invoiceDetailsViewModelFactory;
    public Provider<DiscountApi> discountApiProvider;
    public Provider<DiscountCFResponseApi> discountResponseApiProvider;
    public Provider<DiscountDao> discountDaoProvider;
    public Provider<DiscountService> discountRepositoryProvider;
    public Provider<TaxRateApi> taxRateApiProvider;
    public Provider<TaxRateCFResponseAPI> taxRateResponseApiProvider;
    public Provider<TaxRateDao> taxRateDaoProvider;
    public Provider<TaxRateService> taxRateRepositoryProvider;
    public app.invoice.ui.ViewModelProvider invoiceViewModelFactory;
    /**
     * Typed ItemModifierStore and built from the database. The category service, item repository
     * and item search factory share it.
     */
    public Provider<ItemModifierStore> itemDaoProvider;
    public CustomerViewModelFactory itemSearchViewModelFactory;
    public FeatureViewModelFactory customerSearchViewModelFactory;
    public ProviderMapper invoiceSearchViewModelFactory;
    public Provider<CategoryApi> categoryApiProvider;
    public Provider<CategoryService> categoryServiceProvider;
    /**
     * Typed ItemCatalogViewModel and built from imageStoreModule, which is an
     * app.di.InvoiceModule. It is cached, so every catalog and category screen that takes it gets
     * the same instance.
     */
    public Provider<ItemCatalogViewModel> imageStoreProvider;
    public app.invoice.ui.ViewModelFactory categoryFormViewModelFactory;
    /**
     * Registered under DiscountFormViewModel. It is built from the application and discount
     * repository providers.
     */
    public ScreenViewModelFactory discountFormViewModelFactory;

    /**
     * Arguments are positional, and many parameter types repeat. For example, CollectionUtils is
     * taken five times, StatusParser four times, and CardConverter, AppHelpers and CategoryModule
     * three times each. Swapping two same-typed arguments at the call site still compiles but
     * silently rewires the graph. No module is stored in a field; modules live on only inside the
     * providers built from them.
     */
    public SwipeSimpleDaggerComponent(ApplicationModule appModule, CollectionUtils appConfigModule, Consumer2 schedulerModule,
            FeatureFlagModule settingsStoreModule, EnumSwitchMaps networkModule,
            SwipeSimpleApiV4Module swipeSimpleApiV4Module, CashApiModule cashApiModule,
            CategoryApiModule categoryApiModule, CompanyApiModule companyApiModule,
            CustomerApiModule customerApiModule, DiscountApiModule discountApiModule,
            FavoritesPageApiModule favoritesPageApiModule, InvoiceApiModule invoiceApiModule,
            ItemApiModule itemApiModule, ItemModifierGroupApiModule itemModifierGroupApiModule,
            PasswordApiModule passwordApiModule, ReceiptApiModule receiptApiModule,
            SessionApiModule sessionApiModule, SettingsApiModule settingsApiModule, StatsApiModule statsApiModule,
            TaxRateApiModule taxRateApiModule, TransactionApiModule transactionApiModule,
            PreferencesModule tokenStoreModule, TypefaceHelper interceptorModule, PreferencesModule sessionRefresherModule,
            CollectionUtils merchantModule, CardConverter databaseModule, CollectionUtils categoryDaoModule,
            AppHelpers companyDaoModule, ItemModule pendingTransactionDaoModule, Consumer2 discountDaoModule,
            CategoryModule favoriteItemDaoModule, BindingAdapters favoritesPageDaoModule, StorageModule itemDaoModule,
            CoroutineLauncher itemModifierGroupsCrossRefDaoModule, CollectionUtils itemTaxRatesCrossRefDaoModule,
            DaoModule itemModifierDaoModule, ItemModifierGroupDaoModule itemModifierGroupDaoModule,
            CurrencyUtils statusDaoModule, CollectionUtils deviceDaoModule, CategoryModule batchDaoModule,
            util.DBUtil companySettingsDaoModule, HttpUtils userDaoModule, ErrorMessageHelper taxRateDaoModule,
            versioning.DBUtil headerValueModule, NavigationModule fileStorageModule, ResultHolder receiptManagerModule,
            ResultHolder analyticsModule, TransactionServiceModule accountRepositoryModule,
            CardConverter readerRepositoryModule, AppHelpers cashRepositoryModule,
            BindingAdapters categoryServiceModule, DaoModule companyRepositoryModule,
            CategoryModule customerRepositoryModule, ModuleHolder discountRepositoryModule,
            HttpUtils pendingTransactionRepositoryModule, TypefaceHelper deviceRepositoryModule,
            favorites.FavoritesModule favoritesRepositoryModule, ReportingModule startupTaskModule, StatusParser itemRepositoryModule,
            StatusParser modifierGroupRepositoryModule, favorites.FavoritesModule accountStoreModule,
            ReportingModule featureFlagsModule, CardConverter batchManagerModule, util.DBUtil networkConnectionModule,
            AppHelpers passwordRepositoryModule, LoggingModule receiptPreferencesModule,
            PrintingModule printerManagerModule, CursorUtil receiptRepositoryModule,
            StatusParser loginTrackerModule, HttpUtils sessionRepositoryModule,
            SettingsRepositoryModule settingsRepositoryModule, StatsModule statsRepositoryModule,
            TaxRateModule taxRateRepositoryModule, TypefaceHelper transactionRepositoryModule,
            CursorUtil batchRepositoryModule, app.di.InvoiceModule invoiceModule, app.di.InvoiceModule imageStoreModule,
            NavDrawerModule drawerModule, NewChargeModule chargeModule, ServiceModule transactionDetailCacheModule,
            StatusParser transactionManagerModule, CursorUtil transactionHistoryCacheModule) {
        // Order matters throughout this constructor. Each DoubleCheck.provider call receives field
        // references that are read now. Moving a line above the assignment of a provider it takes
        // would pass null into that factory.
        appConfigProvider = DoubleCheck.provider(new app.config.ServiceProvider(0, appConfigModule));
        // Must run before databaseProvider, which reads this field on the next line.
        contextProvider = DoubleCheck.provider(new SingletonProvider(1, appModule));
        // The database gets contextProvider itself, not a Context, so no Context is fetched until
        // the database is first needed.
        databaseProvider = DoubleCheck.provider(new DependencyProvider(databaseModule, contextProvider, 3));
        categoryDaoProvider = DoubleCheck.provider(new ServiceFactory2(categoryDaoModule, databaseProvider, 2));
        // schedulerModule builds both the thread count and the scheduler set. schedulerSetProvider
        // depends on the count.
        threadCountProvider = DoubleCheck.provider(new app.di6.ProviderFactory(1, schedulerModule));
        schedulerSetProvider = DoubleCheck.provider(new DependencyProvider(schedulerModule, threadCountProvider, 1));
        // Built from merchantModule and typed as the SDK Logger. It is an input to both
        // RemoteLogger providers.
        environmentInfoProvider = DoubleCheck.provider(new app.config.ServiceProvider(1, merchantModule));
        statusDaoProvider = DoubleCheck.provider(new ServiceFactory2(statusDaoModule, databaseProvider, 5));
        deviceDaoProvider = DoubleCheck.provider(new app.injection.ProviderFactory(deviceDaoModule, databaseProvider, 3));
        // Must precede sharedPreferencesProvider, connectivityManagerProvider and the many
        // view-model factories that take applicationProvider.
        applicationProvider = DoubleCheck.provider(new app.di6.ProviderFactory(0, appModule));
        // The one cached SharedPreferences. It is used by the loggers, feature flags, token store,
        // batch manager, reader, settings, analytics and customer repository.
        sharedPreferencesProvider = DoubleCheck.provider(new ServiceFactory2(appModule, applicationProvider, 0));
        // Combines the SDK logger, two DAOs and shared preferences into a RemoteLogger. So all
        // four must be assigned before this line.
        accountStoreProvider = DoubleCheck.provider(new favorites.ServiceProvider(accountStoreModule, environmentInfoProvider,
                statusDaoProvider, deviceDaoProvider, sharedPreferencesProvider, 1));
        // Typed LaunchDarklyClient and built from the application. It feeds only
        // settingsStoreProvider.
        preferencesFileProvider = DoubleCheck.provider(
                new DependencyProvider(settingsStoreModule, applicationProvider, 2));
        // Typed FeatureFlagRepository. It combines the client above with shared preferences and is
        // then read by merchant config, settings, invoices, the main screen and payment method.
        settingsStoreProvider = DoubleCheck.provider(new app.featureflag.ServiceProvider(settingsStoreModule,
                preferencesFileProvider, sharedPreferencesProvider, 0));
        // Typed SdkFeatureFlagStore and derived from settingsStoreProvider. It is passed to the
        // merchant account service, the merchant API client, the account client and the device
        // client.
        merchantAccountConfigProvider = DoubleCheck.provider(
                new ManagerProviderFactory(merchantModule, settingsStoreProvider, 0));
        // Needs both contextProvider and merchantAccountConfigProvider already assigned.
        merchantAccountServiceProvider = DoubleCheck.provider(new app.featureflag.ServiceProvider(merchantModule, contextProvider,
                merchantAccountConfigProvider, 1));
        batchDaoProvider = DoubleCheck.provider(new DependencyProvider(batchDaoModule, databaseProvider, 7));
        // The batch manager takes five earlier providers: config, merchant account service, remote
        // logger, batch DAO and shared preferences. That is why it comes after all of them.
        batchManagerProvider = DoubleCheck.provider(new app.merchant.account.ServiceProvider(batchManagerModule, appConfigProvider,
                merchantAccountServiceProvider, accountStoreProvider, batchDaoProvider, sharedPreferencesProvider));
        // The chain cartManager, then chargeState, then chargeTracker shares one Cart.
        // chargeTracker reaches the application inject and the transaction view-model factory.
        cartManagerProvider = DoubleCheck.provider(new app.di6.ProviderFactory(5, chargeModule));
        chargeStateProvider = DoubleCheck.provider(new app.injection.ProviderFactory(chargeModule, cartManagerProvider, 7));
        chargeTrackerProvider = DoubleCheck.provider(new app.newcharge.ServiceProvider(chargeModule, chargeStateProvider, 1));
        // Typed PreferencesHolder and read from shared preferences. It is shared by the header
        // interceptor and the session repository.
        tokenStoreProvider = DoubleCheck.provider(new app.injection.ProviderFactory(tokenStoreModule, sharedPreferencesProvider, 0));
        // The module's base-URL factory is wrapped in DoubleCheck, so the URL is computed once and
        // reused by both Retrofit clients.
        baseUrlProvider = DoubleCheck.provider(
                SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4BaseUrlFactory.create(swipeSimpleApiV4Module));
        // Must be assigned before the interceptor, connectivity and session-refresh providers
        // below, which take it.
        sessionStateProvider = DoubleCheck.provider(new app.di.ServiceProviderFactory(accountStoreModule, environmentInfoProvider,
                statusDaoProvider, deviceDaoProvider, sharedPreferencesProvider, 0));
        authInterceptorProvider = DoubleCheck.provider(
                new ServiceFactory2(interceptorModule, sessionStateProvider, 1));
        // A cached String from headerValueModule. It is one of the two inputs of the header
        // interceptor.
        headerValueProvider = DoubleCheck.provider(new SingletonProvider(0, headerValueModule));
        // Combines the header value with the token store, so both must be ready before this line.
        headerInterceptorProvider = DoubleCheck.provider(new app.services.ServiceProviderFactory(interceptorModule, headerValueProvider,
                tokenStoreProvider, 2));
        // The raw cast lets the generic app.di6.ServiceFactory fill a typed Provider field. The
        // element type is not checked at compile time, so a change in what this factory yields
        // appears only as a ClassCastException where the value is used.
        userAgentInterceptorProvider = DoubleCheck.provider(
                (Provider) new app.di6.ServiceFactory(interceptorModule, appConfigProvider, 1));
        // The HTTP client needs all three interceptor providers. Each later API client reaches the
        // network through this one cached client.
        httpClientProvider = DoubleCheck.provider(new ProvidersFactory(networkModule, authInterceptorProvider,
                headerInterceptorProvider, userAgentInterceptorProvider, 0));
        // Gson, then the converter factory built from it, then the call adapter factory. All three
        // come from networkModule and are consumed by the Retrofit providers.
        gsonProvider = DoubleCheck.provider(new GsonProvider(1, networkModule));
        converterFactoryProvider = DoubleCheck.provider(new ConverterFactoryProvider(networkModule, gsonProvider));
        callAdapterFactoryProvider = DoubleCheck.provider(new CoreModuleFactory(networkModule));
        // Requires the base URL, client, converter and call adapter providers to be set. Because
        // it is cached, each API created from it shares one Retrofit instance.
        restClientProvider = DoubleCheck.provider(SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitFactory.create(
                swipeSimpleApiV4Module, baseUrlProvider, httpClientProvider, converterFactoryProvider,
                callAdapterFactoryProvider));
        // Session API on the plain client. It is also an input of the session refresher.
        sessionApiProvider = DoubleCheck.provider(
                SessionApiModule_ProvideSessionApiFactory.create(sessionApiModule, restClientProvider));
        userDaoProvider = DoubleCheck.provider((Provider) new app.di6.ServiceFactory(userDaoModule, databaseProvider, 6));
        // The session repository combines the token store, the session API and the session DAO.
        // Many screens take it, and the application inject fetches it too.
        sessionRepositoryProvider = DoubleCheck.provider(new ProvidersFactory(sessionRepositoryModule,
                tokenStoreProvider, sessionApiProvider, userDaoProvider, 1));
        // Typed CrashReporter and built from startupTaskModule. The application inject fetches it,
        // and loginViewModelFactory takes it.
        startupTaskProvider = DoubleCheck.provider(new app.di6.ProviderFactory(2, startupTaskModule));
        readerSdkProvider = DoubleCheck.provider(new SingletonProvider(2, merchantModule));
        // The reader repository combines the reader SDK, the batch manager and shared preferences.
        // The device, card input, firmware and new-charge screens share this instance.
        readerRepositoryProvider = DoubleCheck.provider(new RepositoryProviderFactory(readerRepositoryModule,
                readerSdkProvider, batchManagerProvider, sharedPreferencesProvider, 2));
        // Another raw cast. It builds the ConnectivityManager from the application provider, with
        // the same caveat about unchecked element types.
        connectivityManagerProvider = DoubleCheck.provider(
                (Provider) new app.di6.ServiceFactory(appModule, applicationProvider, 0));
        // Typed NetworkConnectionService and built from application, connectivity manager and
        // session state. Most list and settings view models take it.
        networkConnectionServiceProvider = DoubleCheck.provider(new app.inject.ProviderFactory(networkConnectionModule,
                applicationProvider, connectivityManagerProvider, sessionStateProvider, 0));
        sessionRefresherProvider = DoubleCheck.provider(new RepositoryProviderFactory(sessionRefresherModule,
                sessionStateProvider, networkConnectionServiceProvider, sessionApiProvider, 0));
        // Uses the same class as itemFormViewModelFactory and firmwareUpdateViewModelFactory, but
        // here with four arguments and no trailing integer. The argument list alone decides what
        // it builds.
        merchantApiClientProvider = DoubleCheck.provider(new app.itemform.ViewModelFactory(merchantModule, contextProvider,
                merchantAccountConfigProvider, sessionRefresherProvider));
        // The account client uses the same factory class as deviceClientProvider further down,
        // with 1 here and 0 there. Both take merchantModule, context and merchant config.
        accountClientProvider = DoubleCheck.provider(new app.services.ServiceProviderFactory(merchantModule, contextProvider,
                merchantAccountConfigProvider, 1));
        settingsApiProvider = DoubleCheck.provider(
                SettingsApiModule_ProvideSettingsApiFactory.create(settingsApiModule, restClientProvider));
        // The settings repository joins the account client, feature flags, remote logger, settings
        // API and shared preferences. So it must follow all five.
        settingsRepositoryProvider = DoubleCheck.provider(new app.settings2.ProviderFactory(settingsRepositoryModule,
                accountClientProvider, settingsStoreProvider, accountStoreProvider, settingsApiProvider,
                sharedPreferencesProvider));
        // Built with TransactionCardInputFactory, the same class later used for
        // transactionCardInputViewModelFactory. This one takes transactionManagerModule and seven
        // providers and is wrapped in DoubleCheck, so one controller is shared.
        transactionManagerProvider = DoubleCheck.provider(new TransactionCardInputFactory(transactionManagerModule,
                applicationProvider, merchantApiClientProvider, readerRepositoryProvider, accountStoreProvider,
                batchManagerProvider, networkConnectionServiceProvider, settingsRepositoryProvider));
        // Registered under FirmwareUpdateViewModel2. It combines the reader repository with the
        // transaction controller.
        readerStatusViewModelFactory = new app.firmware.ViewModelFactory(readerRepositoryProvider,
                transactionManagerProvider, 0);
        // Typed ReviewManager and built from the context. Its only consumer is the RatingPrompt
        // provider on the next line.
        analyticsClientProvider = DoubleCheck.provider(new ServiceFactory2(analyticsModule, contextProvider, 6));
        // Typed RatingPrompt. It is used by account overview, list detail, receipt dialog, cash
        // summary and transaction summary.
        analyticsTrackerProvider = DoubleCheck.provider(new RepositoryProviderFactory(analyticsModule,
                accountStoreProvider, analyticsClientProvider, sharedPreferencesProvider, 1));
        statsApiProvider = DoubleCheck.provider(
                StatsApiModule_ProvideStatApiFactory.create(statsApiModule, restClientProvider));
        // The stats repository wraps the stats API. Only the account overview factory takes it.
        statsRepositoryProvider = DoubleCheck.provider(
                new app.injection.ProviderFactory(statsRepositoryModule, statsApiProvider, 6));
        accountOverviewViewModelFactory = new favorites.ServiceProvider(applicationProvider, analyticsTrackerProvider,
                batchManagerProvider, networkConnectionServiceProvider, statsRepositoryProvider);
        // Typed ServiceHolder and built from the merchant API client through a raw cast. It is
        // used by batch settlement, the current batch list and transaction summary.
        accountRepositoryProvider = DoubleCheck.provider(
                (Provider) new app.di6.ServiceFactory(accountRepositoryModule, merchantApiClientProvider, 7));
        batchRepositoryProvider = DoubleCheck.provider(
                new ServiceFactory2(batchRepositoryModule, merchantApiClientProvider, 8));
        // Batch settlement needs account and batch repositories, logger, batch manager and
        // settings. All of them are assigned above.
        batchSettlementProcessingViewModelFactory = new app.merchant.account.ServiceProvider(applicationProvider,
                accountRepositoryProvider, batchRepositoryProvider, accountStoreProvider, batchManagerProvider,
                settingsRepositoryProvider);
        deviceClientProvider = DoubleCheck.provider(new app.services.ServiceProviderFactory(merchantModule, contextProvider,
                merchantAccountConfigProvider, 0));
        // The device repository wraps the device client. It is shared by batch detail, main, new
        // charge, payment PIN, support and catalog screens.
        deviceRepositoryProvider = DoubleCheck.provider(
                new ServiceFactory2(deviceRepositoryModule, deviceClientProvider, 7));
        currentBatchDetailViewModelFactory = new AppProviderFactory(applicationProvider,
                batchRepositoryProvider, deviceRepositoryProvider, 0);
        // Transaction API on the plain client, paired below with a CF variant on the
        // response-wrapping client.
        transactionApiProvider = DoubleCheck.provider(
                TransactionApiModule_ProvideTransactionApiFactory.create(transactionApiModule, restClientProvider));
        // A separate cached Retrofit client. Any API created from it differs from the plain one
        // only by the missing call adapter factory.
        responseWrappingRestClientProvider = DoubleCheck.provider(
                SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitWithValvoNixResponseFactory.create(
                        swipeSimpleApiV4Module, baseUrlProvider, httpClientProvider, converterFactoryProvider));
        wrappedTransactionApiProvider = DoubleCheck.provider(TransactionApiModule_ProvideCFTransactionApiFactory.create(
                transactionApiModule, responseWrappingRestClientProvider));
        // The transaction repository receives both the plain and the CF transaction API, plus the
        // scheduler set.
        transactionRepositoryProvider = DoubleCheck.provider(new ProvidersFactory(transactionRepositoryModule,
                schedulerSetProvider, transactionApiProvider, wrappedTransactionApiProvider, 2));
        // The current batch list factory takes eight providers, including both the merchant API
        // client and the transaction repository.
        currentBatchListViewModelFactory = new CurrentBatchListViewModelFactory(applicationProvider,
                accountRepositoryProvider, merchantApiClientProvider, batchRepositoryProvider, accountStoreProvider,
                batchManagerProvider, networkConnectionServiceProvider, transactionRepositoryProvider);
        currentBatchSearchViewModelFactory = new ScreenViewModelFactory(applicationProvider,
                batchRepositoryProvider, 0);
        // Typed DrawerItemEmitter. The drawer event sink is built from it, and the main and
        // support screens also read it directly.
        drawerStateProvider = DoubleCheck.provider(new GsonProvider(2, drawerModule));
        // The drawer event sink is shared by customer, invoice, new-charge, transaction list and
        // summary screens.
        drawerEventSinkProvider = DoubleCheck.provider(new ServiceFactory2(drawerModule, drawerStateProvider, 9));
        customerApiProvider = DoubleCheck.provider(
                CustomerApiModule_ProvideCustomerApiFactory.create(customerApiModule, restClientProvider));
        customerResponseApiProvider = DoubleCheck.provider(CustomerApiModule_ProvideCFCustomerApiFactory.create(
                customerApiModule, responseWrappingRestClientProvider));
        // The customer repository takes both customer APIs and shared preferences. It is reused by
        // list, detail, modify, search and list-detail factories, and fetched in
        // inject(MainActivity).
        customerRepositoryProvider = DoubleCheck.provider(new RepositoryProviderFactory(customerRepositoryModule,
                customerApiProvider, customerResponseApiProvider, sharedPreferencesProvider, 3));
        customerListViewModelFactory = new CustomerViewModelFactory(drawerEventSinkProvider,
                customerRepositoryProvider, networkConnectionServiceProvider, 0);
        customerDetailViewModelFactory = new AppProviderFactory(applicationProvider,
                customerRepositoryProvider, accountStoreProvider, 1);
        // The invoice API is created only from the response-wrapping client. No plain-client
        // invoice API is made here.
        invoiceApiProvider = DoubleCheck.provider(InvoiceApiModule_ProvideInvoiceApiFactory.create(invoiceApiModule,
                responseWrappingRestClientProvider));
        backgroundDispatcherProvider = DoubleCheck.provider(new GsonProvider(0, appModule));
        // A FeatureViewModelFactory instance is used here as a cached repository provider, built
        // from the invoice API and background dispatcher. The same class also serves as several
        // view-model factories with other arguments.
        invoiceRepositoryProvider = DoubleCheck.provider(
                new FeatureViewModelFactory(invoiceApiProvider, backgroundDispatcherProvider, 0));
        invoiceListViewModelFactory = new app.invoice.ui.ViewModelFactory(drawerEventSinkProvider, invoiceRepositoryProvider,
                networkConnectionServiceProvider, 0);
        // These two providers are local and not wrapped in DoubleCheck. They are passed only to
        // invoiceDetailsViewModelFactory, so nothing else shares them.
        app.invoice.ui.ServiceProvider secondaryServiceProvider = new app.invoice.ui.ServiceProvider(invoiceModule, 1);
        app.invoice.ui.ServiceProvider primaryServiceProvider = new app.invoice.ui.ServiceProvider(invoiceModule, 0);
        // Invoice details combines the invoice repository, the two local providers above, feature
        // flags and network status.
        invoiceDetailsViewModelFactory = new app.printing2.ServiceFactory(invoiceRepositoryProvider,
                secondaryServiceProvider, primaryServiceProvider, settingsStoreProvider,
                networkConnectionServiceProvider);
        discountApiProvider = DoubleCheck.provider(
                DiscountApiModule_ProvideDiscountApiFactory.create(discountApiModule, restClientProvider));
        discountResponseApiProvider = DoubleCheck.provider(DiscountApiModule_ProvideDiscountCFResponseApiFactory.create(
                discountApiModule, responseWrappingRestClientProvider));
        discountDaoProvider = DoubleCheck.provider(new ServiceFactory2(discountDaoModule, databaseProvider, 3));
        // A ComponentProvider instance serves as the cached discount repository here. The same
        // class is reused in initializeRest for three catalog and history view-model factories.
        discountRepositoryProvider = DoubleCheck.provider(new ComponentProvider(discountRepositoryModule,
                schedulerSetProvider, discountApiProvider, discountResponseApiProvider, discountDaoProvider,
                backgroundDispatcherProvider));
        taxRateApiProvider = DoubleCheck.provider(
                TaxRateApiModule_ProvideTaxRateApiFactory.create(taxRateApiModule, restClientProvider));
        taxRateResponseApiProvider = DoubleCheck.provider(TaxRateApiModule_ProvideTaxRateCFResponseApiFactory.create(
                taxRateApiModule, responseWrappingRestClientProvider));
        taxRateDaoProvider = DoubleCheck.provider(new app.injection.ProviderFactory(taxRateDaoModule, databaseProvider, 4));
        // The tax rate repository takes the plain and CF tax rate APIs, the tax rate DAO and the
        // background dispatcher. Many new-charge, invoice and settings screens share it.
        taxRateRepositoryProvider = DoubleCheck.provider(new app.di.ServiceProviderFactory(taxRateRepositoryModule,
                taxRateApiProvider, taxRateResponseApiProvider, taxRateDaoProvider, backgroundDispatcherProvider, 1));
        // Three uncached local providers from invoiceModule. They exist only to fill slots of
        // invoiceViewModelFactory.
        app.config.ServiceProvider invoiceCoreFactory = new app.config.ServiceProvider(2, invoiceModule);
        SingletonProvider invoiceContextFactory = new SingletonProvider(4, invoiceModule);
        app.di6.ProviderFactory invoiceApplicationFactory = new app.di6.ProviderFactory(4, invoiceModule);
        // invoiceCoreFactory fills three argument slots and invoiceApplicationFactory fills two.
        // Because they are not cached here, whether those slots share one object depends on the
        // provider classes.
        invoiceViewModelFactory = new app.invoice.ui.ViewModelProvider(invoiceRepositoryProvider, discountRepositoryProvider,
                batchManagerProvider, settingsRepositoryProvider, taxRateRepositoryProvider, invoiceCoreFactory,
                invoiceContextFactory, invoiceCoreFactory, invoiceApplicationFactory, invoiceApplicationFactory,
                invoiceCoreFactory, settingsStoreProvider, networkConnectionServiceProvider, 0);
        itemDaoProvider = DoubleCheck.provider(new DependencyProvider(itemDaoModule, databaseProvider, 6));
        // Item search combines the item DAO, session repository and background dispatcher.
        itemSearchViewModelFactory = new CustomerViewModelFactory(itemDaoProvider, sessionRepositoryProvider,
                backgroundDispatcherProvider, 1);
        customerSearchViewModelFactory = new FeatureViewModelFactory(customerRepositoryProvider,
                backgroundDispatcherProvider, 1);
        // ProviderMapper with 1 builds the invoice search factory. The same class with 0 wraps the
        // view-model map at the end of initializeRest.
        invoiceSearchViewModelFactory = new ProviderMapper(invoiceRepositoryProvider, 1);
        categoryApiProvider = DoubleCheck.provider(
                CategoryApiModule_ProvideCategoryApiFactory.create(categoryApiModule, restClientProvider));
        // The category service takes the category API, category DAO, scheduler set and item DAO.
        // All four must already be assigned, so it stays after itemDaoProvider.
        categoryServiceProvider = DoubleCheck.provider(new app.newcharge.edititem.ViewModelFactory(categoryServiceModule,
                categoryApiProvider, categoryDaoProvider, schedulerSetProvider, itemDaoProvider));
        imageStoreProvider = DoubleCheck.provider(new app.config.ServiceProvider(3, imageStoreModule));
        // The category form combines the application, the category service and the cached
        // ItemCatalogViewModel.
        categoryFormViewModelFactory = new app.invoice.ui.ViewModelFactory(applicationProvider, categoryServiceProvider,
                imageStoreProvider, 1);
        discountFormViewModelFactory = new ScreenViewModelFactory(applicationProvider,
                discountRepositoryProvider, 2);
        // Must stay last. initializeRest reads fields set above, such as restClientProvider,
        // responseWrappingRestClientProvider, databaseProvider and sessionRepositoryProvider. Only
        // the module arguments it needs are passed on.
        initializeRest(cashApiModule, companyApiModule, favoritesPageApiModule, itemApiModule,
                itemModifierGroupApiModule, passwordApiModule, receiptApiModule, merchantModule, companyDaoModule,
                pendingTransactionDaoModule, favoriteItemDaoModule, favoritesPageDaoModule,
                itemModifierGroupsCrossRefDaoModule, itemTaxRatesCrossRefDaoModule, itemModifierDaoModule,
                itemModifierGroupDaoModule, companySettingsDaoModule, fileStorageModule, receiptManagerModule,
                cashRepositoryModule, companyRepositoryModule, pendingTransactionRepositoryModule,
                favoritesRepositoryModule, itemRepositoryModule, modifierGroupRepositoryModule, featureFlagsModule,
                passwordRepositoryModule, receiptPreferencesModule, printerManagerModule, receiptRepositoryModule,
                loginTrackerModule, chargeModule, transactionDetailCacheModule, transactionManagerModule,
                transactionHistoryCacheModule);
    }

    /**
     * Continues the wiring started in the constructor and builds the view model factory map.
     */
    public final void initializeRest(CashApiModule cashApiModule, CompanyApiModule companyApiModule,
            FavoritesPageApiModule favoritesPageApiModule, ItemApiModule itemApiModule,
            ItemModifierGroupApiModule itemModifierGroupApiModule, PasswordApiModule passwordApiModule,
            ReceiptApiModule receiptApiModule, CollectionUtils merchantModule, AppHelpers companyDaoModule,
            ItemModule pendingTransactionDaoModule, CategoryModule favoriteItemDaoModule,
            BindingAdapters favoritesPageDaoModule, CoroutineLauncher itemModifierGroupsCrossRefDaoModule,
            CollectionUtils itemTaxRatesCrossRefDaoModule, DaoModule itemModifierDaoModule,
            ItemModifierGroupDaoModule itemModifierGroupDaoModule, util.DBUtil companySettingsDaoModule,
            NavigationModule fileStorageModule, ResultHolder receiptManagerModule,
            AppHelpers cashRepositoryModule, DaoModule companyRepositoryModule,
            HttpUtils pendingTransactionRepositoryModule, favorites.FavoritesModule favoritesRepositoryModule,
            StatusParser itemRepositoryModule, StatusParser modifierGroupRepositoryModule,
            ReportingModule featureFlagsModule, AppHelpers passwordRepositoryModule,
            LoggingModule receiptPreferencesModule, PrintingModule printerManagerModule,
            CursorUtil receiptRepositoryModule, StatusParser loginTrackerModule, NewChargeModule chargeModule,
            ServiceModule transactionDetailCacheModule, StatusParser transactionManagerModule,
            CursorUtil transactionHistoryCacheModule) {
        // The item API uses the plain client built in the constructor. initializeRest therefore
        // depends on the constructor having already assigned restClientProvider. Calling it again
        // would replace every provider it sets with new DoubleCheck wrappers, so objects cached so
        // far would no longer be handed out.
        itemApiProvider = DoubleCheck.provider(
                ItemApiModule_ProvideItemApiFactory.create(itemApiModule, restClientProvider));
        // Two cross-reference DAOs from the shared database. The item repository needs both.
        itemModifierGroupsCrossRefDaoProvider = DoubleCheck.provider(
                new ServiceFactory2(itemModifierGroupsCrossRefDaoModule, databaseProvider, 4));
        itemTaxRatesCrossRefDaoProvider = DoubleCheck.provider(
                (Provider) new app.di6.ServiceFactory(itemTaxRatesCrossRefDaoModule, databaseProvider, 5));
        // The item repository combines the scheduler set, the item API, the item DAO and both
        // cross-reference DAOs.
        itemRepositoryProvider = DoubleCheck.provider(new app.item.ServiceFactory(itemRepositoryModule, schedulerSetProvider,
                itemApiProvider, itemDaoProvider, itemModifierGroupsCrossRefDaoProvider,
                itemTaxRatesCrossRefDaoProvider));
        // Both catalog factories use ComponentProvider, one with 0 and one with 1. The sections
        // factory also takes deviceRepositoryProvider, while the content factory takes
        // sessionRepositoryProvider instead.
        itemCatalogSectionContentViewModelFactory = new ComponentProvider(applicationProvider,
                categoryServiceProvider, discountRepositoryProvider, imageStoreProvider, itemRepositoryProvider,
                sessionRepositoryProvider, 0);
        itemCatalogSectionsViewModelFactory = new ComponentProvider(applicationProvider, categoryServiceProvider,
                deviceRepositoryProvider, discountRepositoryProvider, imageStoreProvider, itemRepositoryProvider, 1);
        // The item form needs the category service, the item repository and the session
        // repository.
        itemFormViewModelFactory = new app.itemform.ViewModelFactory(applicationProvider, categoryServiceProvider,
                itemRepositoryProvider, sessionRepositoryProvider, 0);
        // Assigned here, not in the constructor, because its first consumer,
        // loginViewModelFactory, is also built in this method.
        fileStorageProvider = DoubleCheck.provider(new DependencyProvider(fileStorageModule, applicationProvider, 0));
        companyApiProvider = DoubleCheck.provider(
                CompanyApiModule_ProvideCompanyApiFactory.create(companyApiModule, restClientProvider));
        companyDaoProvider = DoubleCheck.provider((Provider) new app.di6.ServiceFactory(companyDaoModule, databaseProvider, 2));
        companySettingsDaoProvider = DoubleCheck.provider(
                new app.injection.ProviderFactory(companySettingsDaoModule, databaseProvider, 1));
        // The company repository joins the company API, the company DAO, the ResellerDao-typed
        // settings DAO and the settings repository.
        companyRepositoryProvider = DoubleCheck.provider(new app.printing2.ServiceFactory(companyRepositoryModule,
                companyApiProvider, companyDaoProvider, companySettingsDaoProvider, settingsRepositoryProvider, 1));
        favoritesPageApiProvider = DoubleCheck.provider(FavoritesPageApiModule_ProvideFavoritesPageApiFactory.create(
                favoritesPageApiModule, restClientProvider));
        favoritesPageDaoProvider = DoubleCheck.provider(
                (Provider) new app.di6.ServiceFactory(favoritesPageDaoModule, databaseProvider, 3));
        favoriteItemDaoProvider = DoubleCheck.provider(
                new DependencyProvider(favoriteItemDaoModule, databaseProvider, 5));
        // The favorites repository combines the scheduler set, the favorites page API, the page
        // DAO and the favorite content DAO.
        favoritesRepositoryProvider = DoubleCheck.provider(new favorites.ServiceProvider(favoritesRepositoryModule,
                schedulerSetProvider, favoritesPageApiProvider, favoritesPageDaoProvider, favoriteItemDaoProvider, 0));
        itemModifierGroupApiProvider = DoubleCheck.provider(
                ItemModifierGroupApiModule_ProvideItemModifierGroupApiFactory.create(itemModifierGroupApiModule,
                        restClientProvider));
        itemModifierGroupDaoProvider = DoubleCheck.provider(
                (Provider) new app.di6.ServiceFactory(itemModifierGroupDaoModule, databaseProvider, 4));
        itemModifierDaoProvider = DoubleCheck.provider(
                new app.injection.ProviderFactory(itemModifierDaoModule, databaseProvider, 2));
        // The modifier group repository takes the scheduler set, the modifier group API and both
        // modifier DAOs.
        modifierGroupRepositoryProvider = DoubleCheck.provider(new app.printing2.ServiceFactory(
                modifierGroupRepositoryModule, schedulerSetProvider, itemModifierGroupApiProvider,
                itemModifierGroupDaoProvider, itemModifierDaoProvider, 2));
        featureFlagsProvider = DoubleCheck.provider(new app.di6.ProviderFactory(3, featureFlagsModule));
        passwordApiProvider = DoubleCheck.provider(
                PasswordApiModule_ProvidePasswordApiFactory.create(passwordApiModule, restClientProvider));
        passwordResponseApiProvider = DoubleCheck.provider(PasswordApiModule_ProvidePasswordCFResponseApiFactory.create(
                passwordApiModule, responseWrappingRestClientProvider));
        // The password repository receives both the plain and the CF password API. Both are
        // assigned just above.
        passwordRepositoryProvider = DoubleCheck.provider(new AppProviderFactory(
                passwordRepositoryModule, passwordApiProvider, passwordResponseApiProvider));
        loginTrackerProvider = DoubleCheck.provider(new SingletonProvider(3, loginTrackerModule));
        // The login factory takes 22 providers, including the catalog, favorites, modifier and
        // password repositories built above in this method. So it cannot move earlier.
        loginViewModelFactory = new LoginViewModelFactory(applicationProvider, appConfigProvider, fileStorageProvider,
                merchantApiClientProvider, categoryServiceProvider, companyRepositoryProvider, schedulerSetProvider,
                discountRepositoryProvider, favoritesRepositoryProvider, settingsStoreProvider, startupTaskProvider,
                itemRepositoryProvider, modifierGroupRepositoryProvider, accountStoreProvider, featureFlagsProvider,
                batchManagerProvider, networkConnectionServiceProvider, passwordRepositoryProvider,
                loginTrackerProvider, sessionRepositoryProvider, taxRateRepositoryProvider,
                transactionManagerProvider);
        pendingTransactionDaoProvider = DoubleCheck.provider(
                new DependencyProvider(pendingTransactionDaoModule, databaseProvider, 4));
        // Pending transactions combine the context, the merchant API client and the pending
        // transaction DAO. They are shared by main, new charge, pending screens and the deferred
        // step.
        pendingTransactionRepositoryProvider = DoubleCheck.provider(new app.inject.ProviderFactory(
                pendingTransactionRepositoryModule, contextProvider, merchantApiClientProvider,
                pendingTransactionDaoProvider, 1));
        sessionWatcherProvider = DoubleCheck.provider(
                new ManagerProviderFactory(merchantModule, sessionRefresherProvider, 1));
        // The printer manager takes the session watcher and shared preferences. It is used by the
        // list detail, settings, device management and printer detail screens.
        printerManagerProvider = DoubleCheck.provider(new app.featureflag.ServiceProvider(printerManagerModule,
                sessionWatcherProvider, sharedPreferencesProvider, 2));
        receiptApiProvider = DoubleCheck.provider(
                ReceiptApiModule_ProvideReceiptApiFactory.create(receiptApiModule, restClientProvider));
        receiptRepositoryProvider = DoubleCheck.provider(
                (Provider) new app.di6.ServiceFactory(receiptRepositoryModule, receiptApiProvider, 8));
        // Receipt handling joins the batch manager, printer manager, receipt sender and settings
        // repository.
        receiptManagerProvider = DoubleCheck.provider(new app.printing2.ServiceFactory(receiptManagerModule,
                batchManagerProvider, printerManagerProvider, receiptRepositoryProvider, settingsRepositoryProvider,
                0));
        // Same class as invoiceViewModelFactory, with 1 instead of 0. This factory is registered
        // under MainViewModel and takes 13 providers.
        mainViewModelFactory = new app.invoice.ui.ViewModelProvider(applicationProvider, fileStorageProvider,
                companyRepositoryProvider, pendingTransactionRepositoryProvider, schedulerSetProvider,
                deviceRepositoryProvider, settingsStoreProvider, accountStoreProvider, batchManagerProvider,
                drawerStateProvider, networkConnectionServiceProvider, receiptManagerProvider,
                sessionRepositoryProvider, 1);
        modifyCustomerViewModelFactory = new ScreenViewModelFactory(applicationProvider,
                customerRepositoryProvider, 1);
        // Raw cast again. It builds the shared ModifierSelectionController from chargeModule and
        // the one cached Cart.
        modifierSelectionControllerProvider = DoubleCheck.provider(
                (Provider) new app.di6.ServiceFactory(chargeModule, cartManagerProvider, 9));
        // The new-charge screen factory takes 17 providers. Among them are the Cart, the charge
        // state and the transaction controller, which are also shared with the checkout screens.
        newChargeViewModelFactory = new app.newcharge.ViewModelFactory(applicationProvider, readerRepositoryProvider,
                pendingTransactionRepositoryProvider, deviceRepositoryProvider, discountRepositoryProvider,
                favoritesRepositoryProvider, modifierSelectionControllerProvider, itemRepositoryProvider,
                accountStoreProvider, batchManagerProvider, drawerEventSinkProvider, networkConnectionServiceProvider,
                chargeStateProvider, settingsRepositoryProvider, cartManagerProvider, taxRateRepositoryProvider,
                transactionManagerProvider, 0);
        newChargeItemTaxSelectionViewModelFactory = new CustomerViewModelFactory(applicationProvider,
                modifierSelectionControllerProvider, taxRateRepositoryProvider, 2);
        // The cart and quick-item dialog factories both use app.invoice.ui.ViewModelFactory with
        // chargeState and Cart. They differ only by the trailing integer, 2 here and 3 there.
        newChargeCartViewModelFactory = new app.invoice.ui.ViewModelFactory(applicationProvider, chargeStateProvider,
                cartManagerProvider, 2);
        newChargeCartEditItemViewModelFactory = new app.newcharge.edititem.ViewModelFactory(applicationProvider,
                discountRepositoryProvider, modifierSelectionControllerProvider, cartManagerProvider,
                taxRateRepositoryProvider, 0);
        newChargeDiscountViewModelFactory = new DiscountViewModelFactory(applicationProvider,
                discountRepositoryProvider, cartManagerProvider, 0);
        newChargeFavoritesViewModelFactory = new NewChargeFavoritesViewModelFactory(applicationProvider,
                discountRepositoryProvider, favoritesRepositoryProvider, itemRepositoryProvider, accountStoreProvider,
                sessionRepositoryProvider, cartManagerProvider, taxRateRepositoryProvider,
                modifierGroupRepositoryProvider, modifierSelectionControllerProvider);
        newChargeItemViewModelFactory = new NewChargeItemViewModelFactory(applicationProvider, categoryServiceProvider,
                itemRepositoryProvider, modifierSelectionControllerProvider, modifierGroupRepositoryProvider,
                cartManagerProvider, taxRateRepositoryProvider, settingsRepositoryProvider);
        newChargeItemModifierSelectionDialogViewModelFactory = new FeatureViewModelFactory(applicationProvider,
                modifierSelectionControllerProvider, 2);
        // Quick item receives only the application and the Cart.
        newChargeQuickItemViewModelFactory = new FeatureViewModelFactory(applicationProvider, cartManagerProvider, 3);
        newChargeQuickItemDialogViewModelFactory = new app.invoice.ui.ViewModelFactory(applicationProvider, chargeStateProvider,
                cartManagerProvider, 3);
        transactionDetailCacheProvider = DoubleCheck.provider(new app.config.ServiceProvider(4, transactionDetailCacheModule));
        // Takes transactionDetailCacheProvider. The list factory below takes
        // transactionHistoryCacheProvider instead, with a different argument order and trailing
        // integer.
        transactionHistoryViewModelFactory = new TransactionListViewModelFactory(accountStoreProvider,
                batchManagerProvider, drawerEventSinkProvider, networkConnectionServiceProvider,
                transactionDetailCacheProvider, schedulerSetProvider, transactionRepositoryProvider, 1);
        transactionHistoryCacheProvider = DoubleCheck.provider(
                new SingletonProvider(5, transactionHistoryCacheModule));
        transactionListViewModelFactory = new TransactionListViewModelFactory(accountStoreProvider,
                batchManagerProvider, networkConnectionServiceProvider, schedulerSetProvider,
                transactionHistoryCacheProvider, transactionRepositoryProvider, drawerEventSinkProvider, 0);
        cashApiProvider = DoubleCheck.provider(
                CashApiModule_ProvideCashApiFactory.create(cashApiModule, restClientProvider));
        cashRepositoryProvider = DoubleCheck.provider(new app.injection.ProviderFactory(cashRepositoryModule, cashApiProvider, 5));
        // Must follow transactionManagerProvider, from which the coordinator is derived.
        paymentFlowCoordinatorProvider = DoubleCheck.provider(
                new app.injection.ProviderFactory(transactionManagerModule, transactionManagerProvider, 8));
        // The list detail factory takes 17 providers. These include both transaction caches, the
        // cash repository, the printer manager and the coordinator.
        transactionListDetailViewModelFactory = new app.newcharge.ViewModelFactory(applicationProvider,
                analyticsTrackerProvider, merchantApiClientProvider, cashRepositoryProvider,
                customerRepositoryProvider, deviceRepositoryProvider, accountStoreProvider, batchManagerProvider,
                drawerEventSinkProvider, printerManagerProvider, sessionRepositoryProvider, sessionRefresherProvider,
                cartManagerProvider, paymentFlowCoordinatorProvider, transactionHistoryCacheProvider,
                transactionDetailCacheProvider, transactionRepositoryProvider, 1);
        transactionHistorySubDetailViewModelFactory = new ComponentProvider(applicationProvider,
                schedulerSetProvider, accountStoreProvider, transactionDetailCacheProvider,
                transactionHistoryCacheProvider, transactionRepositoryProvider, 2);
        pendingTransactionViewModelFactory = new FeatureViewModelFactory(applicationProvider,
                pendingTransactionRepositoryProvider, 4);
        pendingTransactionProcessingViewModelFactory = new PendingTransactionProcessingViewModelFactory(
                applicationProvider, pendingTransactionRepositoryProvider, sessionRepositoryProvider,
                batchManagerProvider, 0);
        // Must precede the receipt dialog, settings and card input factories, which all take it.
        receiptPreferencesProvider = DoubleCheck.provider(
                new DependencyProvider(receiptPreferencesModule, accountStoreProvider, 8));
        receiptDialogViewModelFactory = new app.settings2.ProviderFactory(applicationProvider, analyticsTrackerProvider,
                accountStoreProvider, receiptPreferencesProvider, receiptManagerProvider, receiptRepositoryProvider);
        settingsViewModelFactory = new SettingsViewModelFactory(applicationProvider, readerRepositoryProvider,
                accountStoreProvider, batchManagerProvider, networkConnectionServiceProvider,
                receiptPreferencesProvider, printerManagerProvider, sessionRepositoryProvider,
                settingsRepositoryProvider, sharedPreferencesProvider);
        elsaLioErrorDialogViewModelFactory = new app.item.ServiceFactory(applicationProvider, companyRepositoryProvider,
                deviceRepositoryProvider, accountStoreProvider, drawerStateProvider, sessionRepositoryProvider);
        deviceManagementViewModelFactory = new app.invoice.ui.ViewModelFactory(applicationProvider, readerRepositoryProvider,
                printerManagerProvider, 4);
        cardReaderDetailViewModelFactory = new ScreenViewModelFactory(applicationProvider,
                readerRepositoryProvider, 3);
        printerDetailViewModelFactory = new DiscountViewModelFactory(applicationProvider,
                accountStoreProvider, printerManagerProvider, 2);
        // A CustomerViewModelFactory is used here as the cached firmware update state, built from
        // chargeModule, the reader repository and the logger.
        firmwareUpdateManagerProvider = DoubleCheck.provider(
                new CustomerViewModelFactory(chargeModule, readerRepositoryProvider, accountStoreProvider));
        firmwareUpdateViewModelFactory = new app.itemform.ViewModelFactory(applicationProvider, readerRepositoryProvider,
                firmwareUpdateManagerProvider, networkConnectionServiceProvider, 1);
        firmwareUpdateProcessingViewModelFactory = new DiscountViewModelFactory(applicationProvider,
                readerRepositoryProvider, firmwareUpdateManagerProvider, 1);
        // merchantaccount.ViewModelProvider with 0, taking the application and batch manager.
        merchantAccountSettingsViewModelFactory = new merchantaccount.ViewModelProvider(applicationProvider,
                batchManagerProvider, 0);
        // Registered under OfflineModeViewModel. Unlike most factories here, it takes no
        // applicationProvider, only the session and settings repositories.
        accountSettingsViewModelFactory = new ScreenViewModelFactory(sessionRepositoryProvider,
                settingsRepositoryProvider, 4);
        resellerSupportInfoViewModelFactory = new app.newcharge.edititem.ViewModelFactory(applicationProvider,
                companyRepositoryProvider, deviceRepositoryProvider, accountStoreProvider, sessionRepositoryProvider,
                1);
        // The password factory also takes no applicationProvider. Its inputs are the scheduler
        // set, logger, password repository and session repository.
        passwordViewModelFactory = new ProvidersFactory(schedulerSetProvider, accountStoreProvider,
                passwordRepositoryProvider, sessionRepositoryProvider);
        salesTaxSettingsViewModelFactory = new app.di.ServiceProviderFactory(applicationProvider, itemRepositoryProvider,
                sessionRepositoryProvider, settingsRepositoryProvider, taxRateRepositoryProvider);
        createTaxRateViewModelFactory = new app.firmware.ViewModelFactory(applicationProvider,
                taxRateRepositoryProvider, 1);
        modifyTaxRateViewModelFactory = new app.invoice.ui.ViewModelFactory(applicationProvider, itemRepositoryProvider,
                taxRateRepositoryProvider, 5);
        tipSettingsViewModelFactory = new PendingTransactionProcessingViewModelFactory(applicationProvider,
                batchManagerProvider, sessionRepositoryProvider, settingsRepositoryProvider, 1);
        // The transaction factory is the only consumer of chargeTrackerProvider besides the
        // application inject.
        transactionViewModelFactory = new TransactionViewModelFactory(applicationProvider, schedulerSetProvider,
                deviceRepositoryProvider, accountStoreProvider, networkConnectionServiceProvider,
                chargeTrackerProvider, transactionManagerProvider);
        transactionAutoAdjustmentViewModelFactory = new CustomerViewModelFactory(applicationProvider,
                accountStoreProvider, transactionManagerProvider, 3);
        transactionCardInputViewModelFactory = new TransactionCardInputFactory(applicationProvider,
                readerRepositoryProvider, firmwareUpdateManagerProvider, networkConnectionServiceProvider,
                receiptPreferencesProvider, sessionRepositoryProvider, settingsRepositoryProvider,
                transactionManagerProvider);
        // Registered under CardReaderViewModel. It takes only the transaction controller, with the
        // integer 6.
        transactionPromptViewModelFactory = new app.di6.ProviderFactory(6, transactionManagerProvider);
        transactionCashAmountViewModelFactory = new merchantaccount.ViewModelProvider(applicationProvider,
                transactionManagerProvider, 1);
        // Cash processing adds the cash repository and session refresher to the shared transaction
        // controller.
        transactionCashProcessingViewModelFactory = new app.newcharge.edititem.ViewModelFactory(applicationProvider,
                transactionManagerProvider, cashRepositoryProvider, accountStoreProvider, sessionRefresherProvider, 2);
        transactionCashSummaryViewModelFactory = new TransactionCashSummaryViewModelFactory(applicationProvider,
                analyticsTrackerProvider, schedulerSetProvider, itemRepositoryProvider, accountStoreProvider,
                drawerEventSinkProvider, receiptManagerProvider, sessionRepositoryProvider,
                transactionHistoryCacheProvider, transactionManagerProvider, transactionRepositoryProvider);
        transactionCashTipViewModelFactory = new AppProviderFactory(applicationProvider,
                transactionManagerProvider, settingsRepositoryProvider, 2);
        transactionDeferredViewModelFactory = new app.inject.ProviderFactory(applicationProvider,
                pendingTransactionRepositoryProvider, accountStoreProvider, transactionManagerProvider);
        transactionKeyedEntryViewModelFactory = new FeatureViewModelFactory(applicationProvider,
                transactionManagerProvider, 5);
        // Payment method takes 13 providers, among them the device client directly, not the device
        // repository, plus the Cart and the coordinator.
        transactionPaymentMethodViewModelFactory = new TransactionPaymentMethodViewModelFactory(applicationProvider,
                deviceClientProvider, schedulerSetProvider, settingsStoreProvider, accountStoreProvider,
                batchManagerProvider, networkConnectionServiceProvider, sessionRepositoryProvider,
                settingsRepositoryProvider, cartManagerProvider, taxRateRepositoryProvider,
                paymentFlowCoordinatorProvider, transactionManagerProvider);
        transactionPinEntryViewModelFactory = new DiscountViewModelFactory(applicationProvider,
                deviceRepositoryProvider, transactionManagerProvider, 3);
        transactionProcessingViewModelFactory = new merchantaccount.ViewModelProvider(applicationProvider,
                transactionManagerProvider, 2);
        transactionSalesTaxViewModelFactory = new app.invoice.ui.ViewModelFactory(applicationProvider, taxRateRepositoryProvider,
                transactionManagerProvider, 6);
        transactionSignatureViewModelFactory = new ScreenViewModelFactory(applicationProvider,
                transactionManagerProvider, 5);
        // Same class as chargeTrackerProvider, app.newcharge.ServiceProvider, but with 0 and
        // accountStoreProvider instead of 1 and chargeStateProvider.
        batchProblemStateProvider = DoubleCheck.provider(new app.newcharge.ServiceProvider(chargeModule, accountStoreProvider, 0));
        // The summary factory takes 15 providers. They include batch problem state, firmware state
        // and both transaction caches.
        transactionSummaryViewModelFactory = new TransactionSummaryViewModelFactory(applicationProvider,
                analyticsTrackerProvider, batchProblemStateProvider, accountRepositoryProvider, schedulerSetProvider,
                firmwareUpdateManagerProvider, itemRepositoryProvider, accountStoreProvider, drawerEventSinkProvider,
                transactionDetailCacheProvider, receiptManagerProvider, sessionRepositoryProvider,
                transactionHistoryCacheProvider, transactionManagerProvider, transactionRepositoryProvider);
        transactionTipViewModelFactory = new CustomerViewModelFactory(applicationProvider, settingsRepositoryProvider,
                transactionManagerProvider, 4);
        batchProblemViewModelFactory = new FeatureViewModelFactory(applicationProvider, batchProblemStateProvider, 6);
        // PendingTransactionProcessingViewModelFactory with 2. It serves
        // UnsupportedNewChargeViewModel, while 0 and 1 serve pending processing and tip settings.
        unsupportedNewChargeViewModelFactory = new PendingTransactionProcessingViewModelFactory(applicationProvider,
                schedulerSetProvider, accountStoreProvider, batchManagerProvider, 2);
        // Sized for the 73 entries put below. Each key is a view-model class, so keys must stay
        // distinct for every factory to be reachable.
        MapProviderFactory.Builder viewModelFactories = MapProviderFactory.builder(73);
        // The map is filled here, after every factory above is assigned. A put using a factory
        // field not yet set would store null.
        viewModelFactories.put(FirmwareUpdateViewModel2.class, readerStatusViewModelFactory);
        viewModelFactories.put(AccountOverviewViewModel.class, accountOverviewViewModelFactory);
        viewModelFactories.put(BatchSettlementProcessingViewModel.class, batchSettlementProcessingViewModelFactory);
        viewModelFactories.put(CurrentBatchDetailViewModel.class, currentBatchDetailViewModelFactory);
        viewModelFactories.put(CurrentBatchListViewModel.class, currentBatchListViewModelFactory);
        viewModelFactories.put(CurrentBatchSearchViewModel.class, currentBatchSearchViewModelFactory);
        viewModelFactories.put(CustomerListViewModel.class, customerListViewModelFactory);
        viewModelFactories.put(CustomerDetailViewModel.class, customerDetailViewModelFactory);
        viewModelFactories.put(InvoiceListViewModel.class, invoiceListViewModelFactory);
        viewModelFactories.put(InvoiceDetailsViewModel.class, invoiceDetailsViewModelFactory);
        viewModelFactories.put(InvoiceViewModel.class, invoiceViewModelFactory);
        viewModelFactories.put(ItemSearchViewModel.class, itemSearchViewModelFactory);
        viewModelFactories.put(CustomerSearchViewModel.class, customerSearchViewModelFactory);
        viewModelFactories.put(InvoiceSearchViewModel.class, invoiceSearchViewModelFactory);
        viewModelFactories.put(CategoryFormViewModel.class, categoryFormViewModelFactory);
        viewModelFactories.put(DiscountFormViewModel.class, discountFormViewModelFactory);
        viewModelFactories.put(ItemCatalogSectionContentViewModel.class, itemCatalogSectionContentViewModelFactory);
        viewModelFactories.put(ItemCatalogSectionsViewModel.class, itemCatalogSectionsViewModelFactory);
        viewModelFactories.put(ItemFormViewModel.class, itemFormViewModelFactory);
        viewModelFactories.put(LoginViewModel.class, loginViewModelFactory);
        viewModelFactories.put(MainViewModel.class, mainViewModelFactory);
        viewModelFactories.put(ModifyCustomerViewModel.class, modifyCustomerViewModelFactory);
        viewModelFactories.put(NewChargeViewModel.class, newChargeViewModelFactory);
        viewModelFactories.put(NewChargeItemTaxSelectionViewModel.class, newChargeItemTaxSelectionViewModelFactory);
        viewModelFactories.put(NewChargeCartViewModel.class, newChargeCartViewModelFactory);
        viewModelFactories.put(NewChargeCartEditItemViewModel.class, newChargeCartEditItemViewModelFactory);
        viewModelFactories.put(NewChargeDiscountViewModel.class, newChargeDiscountViewModelFactory);
        viewModelFactories.put(NewChargeFavoritesViewModel.class, newChargeFavoritesViewModelFactory);
        viewModelFactories.put(NewChargeItemViewModel.class, newChargeItemViewModelFactory);
        viewModelFactories.put(NewChargeItemModifierSelectionDialogViewModel.class,
                newChargeItemModifierSelectionDialogViewModelFactory);
        viewModelFactories.put(NewChargeQuickItemViewModel.class, newChargeQuickItemViewModelFactory);
        viewModelFactories.put(NewChargeQuickItemDialogViewModel.class, newChargeQuickItemDialogViewModelFactory);
        // Keys and field names cross here. OpenAuthorizationsListViewModel gets
        // transactionHistoryViewModelFactory, and TransactionHistoryViewModel gets
        // transactionListViewModelFactory.
        viewModelFactories.put(OpenAuthorizationsListViewModel.class, transactionHistoryViewModelFactory);
        viewModelFactories.put(TransactionHistoryViewModel.class, transactionListViewModelFactory);
        viewModelFactories.put(TransactionListDetailViewModel.class, transactionListDetailViewModelFactory);
        viewModelFactories.put(TransactionHistorySubDetailViewModel.class,
                transactionHistorySubDetailViewModelFactory);
        viewModelFactories.put(PendingTransactionViewModel.class, pendingTransactionViewModelFactory);
        viewModelFactories.put(PendingTransactionProcessingViewModel.class,
                pendingTransactionProcessingViewModelFactory);
        viewModelFactories.put(ReceiptDialogViewModel.class, receiptDialogViewModelFactory);
        viewModelFactories.put(SettingsViewModel.class, settingsViewModelFactory);
        viewModelFactories.put(ElsaLioErrorDialogViewModel.class, elsaLioErrorDialogViewModelFactory);
        viewModelFactories.put(DeviceManagementViewModel.class, deviceManagementViewModelFactory);
        viewModelFactories.put(CardReaderDetailViewModel.class, cardReaderDetailViewModelFactory);
        viewModelFactories.put(PrinterDetailViewModel.class, printerDetailViewModelFactory);
        viewModelFactories.put(FirmwareUpdateViewModel.class, firmwareUpdateViewModelFactory);
        viewModelFactories.put(FirmwareUpdateProcessingViewModel.class, firmwareUpdateProcessingViewModelFactory);
        viewModelFactories.put(MerchantAccountSettingsViewModel.class, merchantAccountSettingsViewModelFactory);
        // OfflineModeViewModel is served by accountSettingsViewModelFactory.
        viewModelFactories.put(OfflineModeViewModel.class, accountSettingsViewModelFactory);
        viewModelFactories.put(ResellerSupportInfoViewModel.class, resellerSupportInfoViewModelFactory);
        viewModelFactories.put(PasswordViewModel.class, passwordViewModelFactory);
        viewModelFactories.put(SalesTaxSettingsViewModel.class, salesTaxSettingsViewModelFactory);
        viewModelFactories.put(CreateTaxRateViewModel.class, createTaxRateViewModelFactory);
        viewModelFactories.put(ModifyTaxRateViewModel.class, modifyTaxRateViewModelFactory);
        viewModelFactories.put(TipSettingsViewModel.class, tipSettingsViewModelFactory);
        viewModelFactories.put(TransactionViewModel.class, transactionViewModelFactory);
        viewModelFactories.put(TransactionAutoAdjustmentViewModel.class, transactionAutoAdjustmentViewModelFactory);
        viewModelFactories.put(TransactionCardInputViewModel.class, transactionCardInputViewModelFactory);
        // CardReaderViewModel is served by transactionPromptViewModelFactory.
        viewModelFactories.put(CardReaderViewModel.class, transactionPromptViewModelFactory);
        viewModelFactories.put(TransactionCashAmountViewModel.class, transactionCashAmountViewModelFactory);
        viewModelFactories.put(TransactionCashProcessingViewModel.class, transactionCashProcessingViewModelFactory);
        viewModelFactories.put(TransactionCashSummaryViewModel.class, transactionCashSummaryViewModelFactory);
        viewModelFactories.put(TransactionCashTipViewModel.class, transactionCashTipViewModelFactory);
        viewModelFactories.put(TransactionDeferredViewModel.class, transactionDeferredViewModelFactory);
        viewModelFactories.put(TransactionKeyedEntryViewModel.class, transactionKeyedEntryViewModelFactory);
        viewModelFactories.put(TransactionPaymentMethodViewModel.class, transactionPaymentMethodViewModelFactory);
        viewModelFactories.put(TransactionPinEntryViewModel.class, transactionPinEntryViewModelFactory);
        viewModelFactories.put(TransactionProcessingViewModel.class, transactionProcessingViewModelFactory);
        viewModelFactories.put(TransactionSalesTaxViewModel.class, transactionSalesTaxViewModelFactory);
        viewModelFactories.put(TransactionSignatureViewModel.class, transactionSignatureViewModelFactory);
        viewModelFactories.put(TransactionSummaryViewModel.class, transactionSummaryViewModelFactory);
        viewModelFactories.put(TransactionTipViewModel.class, transactionTipViewModelFactory);
        viewModelFactories.put(BatchProblemViewModel.class, batchProblemViewModelFactory);
        viewModelFactories.put(UnsupportedNewChargeViewModel.class, unsupportedNewChargeViewModelFactory);
        // Builds the map of providers. Looking up a view-model class returns the factory
        // registered for it.
        MapProviderFactory viewModelFactoryMap = viewModelFactories.build();
        // ProviderMapper wraps the whole map. DoubleCheck makes every activity get the same
        // resulting ViewModelFactory.
        injectingViewModelFactoryProvider = DoubleCheck.provider(new ProviderMapper(viewModelFactoryMap, 0));
    }

    /**
     * Sets three application fields from cached singletons. It also calls get() on four more
     * providers, which builds those singletons now if they have not been built yet.
     */
    @Override
    public final void inject(SwipeSimpleApplication application) {
        application.environmentHolder = appConfigProvider.get();
        application.categoryDao = categoryDaoProvider.get();
        // Calling get() here creates the scheduler set at application injection time, before any
        // screen asks for it.
        ThresholdCounter schedulerSet = schedulerSetProvider.get();
        application.loggingService = accountStoreProvider.get();
        // Fetching the batch manager here first builds its inputs: config, merchant account
        // service, logger, batch DAO and shared preferences.
        MerchantAccountService batchManager = batchManagerProvider.get();
        application.newChargeProtocol = chargeTrackerProvider.get();
        // Building the session repository here triggers the whole network stack. That includes the
        // interceptors, OkHttp, Gson and the plain Retrofit client.
        SessionRepository sessionRepository = sessionRepositoryProvider.get();
        // Creates the CrashReporter singleton during application injection.
        CrashReporter startupTask = startupTaskProvider.get();
    }

    /**
     * Each activity inject method below assigns the same cached view-model factory. Any screen's
     * view model is then found by its class in the map.
     */
    @Override
    public final void inject(BatchSettlementProcessingActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(CurrentBatchDetailActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(CurrentBatchSearchActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(CustomerDetailActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(ModifyCustomerActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(CategoryFormActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(DiscountFormActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(ItemFormActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(ItemCatalogSectionContentActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(LoginActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    /**
     * Besides the factory, it fetches three cached repositories, so they exist before the main
     * screen uses them.
     */
    @Override
    public final void inject(MainActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
        // Getting the customer repository builds both customer APIs, which also triggers the
        // response-wrapping Retrofit client.
        CustomerRepository customerRepository = customerRepositoryProvider.get();
        SessionRepository sessionRepository = sessionRepositoryProvider.get();
        // Getting the device repository builds the device client and the merchant config chain
        // behind it.
        DeviceChecks deviceRepository = deviceRepositoryProvider.get();
    }

    @Override
    public final void inject(NewChargeCartEditItemActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(NewChargeQuickItemDialogActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(PendingTransactionProcessingActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(FirmwareUpdateProcessingActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(PrinterDetailActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(CardReaderDetailActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(SalesTaxSettingsActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(CreateTaxRateActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(ModifyTaxRateActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(ResellerSupportInfoActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(TipSettingsActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    /**
     * TransactionActivity gets the same map-backed factory. Its step view models share the one
     * cached TransactionController.
     */
    @Override
    public final void inject(TransactionActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(TransactionKeyedEntryActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    @Override
    public final void inject(TransactionListDetailActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }

    /**
     * The last activity inject method, matching the others. It only assigns the shared view-model
     * factory.
     */
    @Override
    public final void inject(TransactionHistorySubDetailActivity activity) {
        activity.viewModelFactory = injectingViewModelFactoryProvider.get();
    }
}
