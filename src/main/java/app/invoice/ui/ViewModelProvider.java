/*
 * Acts as a javax.inject.Provider for one of two view models, chosen by id. It reuses the same
 * thirteen Provider fields for both: each field is called once per get and its value is cast to
 * the type the chosen branch needs. Every get builds a new view model and keeps no reference to
 * it. A ClassCastException is thrown if a provider returns the wrong type for the chosen id. The
 * provider wired into each position must therefore match the id it is used with.
 */
package app.invoice.ui;

import android.app.Application;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.ui.main.MainViewModel;

import app.company.remote.CompanyRepository;
import app.samples.ThresholdCounter;
import app.device.DeviceChecks;
import app.discount.service.DiscountService;
import app.navdrawer.DrawerItemEmitter;
import app.featureflag.FeatureFlagRepository;
import app.di4.AppNavigator;
import app.di.features.InvoiceService;
import app.di.RemoteLogger;
import app.merchant.account.MerchantAccountService;
import app.printing2.ReceiptMapper;
import session.SessionRepository;
import app.settings2.SettingsRepository;
import app.taxrate2.TaxRateService;
import app.deferred.DeferredTransactionManager;
import app.validation.ContactValidators;
import app.validation.FieldValidator;
import javax.inject.Provider;

// Builds InvoiceViewModel for id 0 and MainViewModel otherwise; each provider serves both.
public final class ViewModelProvider implements Provider {
    /**
     * Set once in the constructor, so a given instance always builds the same kind of view model.
     */
    public final int id;
    public final Provider invoiceServiceOrApplicationProvider;
    /**
     * The non-zero branch casts this provider's value to AppNavigator. For id 0 it must supply a
     * DiscountService.
     */
    public final Provider discountServiceOrUiHelperProvider;
    public final Provider merchantAccountServiceOrCompanyRepositoryProvider;
    public final Provider settingsRepositoryOrTransactionManagerProvider;
    public final Provider taxRateServiceOrThresholdCounterProvider;
    public final Provider customerNameValidatorOrDeviceChecksProvider;
    public final Provider contactValidatorsOrFeatureFlagsProvider;
    public final Provider phoneAndEmailValidatorOrRemoteLoggerProvider;
    public final Provider itemNameValidatorOrMerchantAccountServiceProvider;
    public final Provider itemPriceValidatorOrDrawerItemEmitterProvider;
    public final Provider itemQuantityValidatorOrNetworkServiceProvider;
    public final Provider featureFlagsOrReceiptMapperProvider;
    public final Provider networkServiceOrSessionRepositoryProvider;

    /**
     * id is the last parameter, though it is stored first. The providers are only stored here and
     * none is called, so nothing is built until get.
     */
    public ViewModelProvider(final Provider invoiceServiceOrApplicationProvider, final Provider discountServiceOrUiHelperProvider, final Provider merchantAccountServiceOrCompanyRepositoryProvider, final Provider settingsRepositoryOrTransactionManagerProvider, final Provider taxRateServiceOrThresholdCounterProvider, final Provider customerNameValidatorOrDeviceChecksProvider, final Provider contactValidatorsOrFeatureFlagsProvider, final Provider phoneAndEmailValidatorOrRemoteLoggerProvider, final Provider itemNameValidatorOrMerchantAccountServiceProvider, final Provider itemPriceValidatorOrDrawerItemEmitterProvider, final Provider itemQuantityValidatorOrNetworkServiceProvider, final Provider featureFlagsOrReceiptMapperProvider, final Provider networkServiceOrSessionRepositoryProvider, final int id) {
        this.id = id;
        this.invoiceServiceOrApplicationProvider = invoiceServiceOrApplicationProvider;
        this.discountServiceOrUiHelperProvider = discountServiceOrUiHelperProvider;
        this.merchantAccountServiceOrCompanyRepositoryProvider = merchantAccountServiceOrCompanyRepositoryProvider;
        this.settingsRepositoryOrTransactionManagerProvider = settingsRepositoryOrTransactionManagerProvider;
        this.taxRateServiceOrThresholdCounterProvider = taxRateServiceOrThresholdCounterProvider;
        this.customerNameValidatorOrDeviceChecksProvider = customerNameValidatorOrDeviceChecksProvider;
        this.contactValidatorsOrFeatureFlagsProvider = contactValidatorsOrFeatureFlagsProvider;
        this.phoneAndEmailValidatorOrRemoteLoggerProvider = phoneAndEmailValidatorOrRemoteLoggerProvider;
        this.itemNameValidatorOrMerchantAccountServiceProvider = itemNameValidatorOrMerchantAccountServiceProvider;
        this.itemPriceValidatorOrDrawerItemEmitterProvider = itemPriceValidatorOrDrawerItemEmitterProvider;
        this.itemQuantityValidatorOrNetworkServiceProvider = itemQuantityValidatorOrNetworkServiceProvider;
        this.featureFlagsOrReceiptMapperProvider = featureFlagsOrReceiptMapperProvider;
        this.networkServiceOrSessionRepositoryProvider = networkServiceOrSessionRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Case 0 casts in field order and passes the values to InvoiceViewModel in that same
        // order. Every other value of id goes to the default branch.
        switch (this.id) {
            case 0: {
                // Each provider's get is called once here, in field order. If one throws, the
                // later providers are not called and no view model is built.
                final InvoiceService invoiceService = (InvoiceService)this.invoiceServiceOrApplicationProvider.get();
                final DiscountService discountService = (DiscountService)this.discountServiceOrUiHelperProvider.get();
                final MerchantAccountService merchantAccountService = (MerchantAccountService)this.merchantAccountServiceOrCompanyRepositoryProvider.get();
                final SettingsRepository settingsRepository = (SettingsRepository)this.settingsRepositoryOrTransactionManagerProvider.get();
                final TaxRateService taxRateService = (TaxRateService)this.taxRateServiceOrThresholdCounterProvider.get();
                // Five positions (the 6th and the 8th to 11th) are all cast to FieldValidator. Two
                // validator providers wired in swapped positions would pass every cast, so only
                // the order decides which validator fills which role.
                final FieldValidator customerNameValidator = (FieldValidator)this.customerNameValidatorOrDeviceChecksProvider.get();
                final ContactValidators contactValidators = (ContactValidators)this.contactValidatorsOrFeatureFlagsProvider.get();
                final FieldValidator phoneAndEmailValidator = (FieldValidator)this.phoneAndEmailValidatorOrRemoteLoggerProvider.get();
                final FieldValidator itemNameValidator = (FieldValidator)this.itemNameValidatorOrMerchantAccountServiceProvider.get();
                final FieldValidator itemPriceValidator = (FieldValidator)this.itemPriceValidatorOrDrawerItemEmitterProvider.get();
                final FieldValidator itemQuantityValidator = (FieldValidator)this.itemQuantityValidatorOrNetworkServiceProvider.get();
                // For id 0 the feature-flag repository comes from the 12th position and the
                // network service from the 13th.
                final FeatureFlagRepository featureFlagService = (FeatureFlagRepository)this.featureFlagsOrReceiptMapperProvider.get();
                final NetworkConnectionService networkService = (NetworkConnectionService)this.networkServiceOrSessionRepositoryProvider.get();
                return new InvoiceViewModel(invoiceService, discountService, merchantAccountService, settingsRepository, taxRateService, customerNameValidator, contactValidators, phoneAndEmailValidator, itemNameValidator, itemPriceValidator, itemQuantityValidator, featureFlagService, networkService);
            }
            default: {
                // The default branch reads the same thirteen fields, but as different types. Here
                // the first position must supply an Application, where id 0 needs an
                // InvoiceService.
                final Application application = (Application)this.invoiceServiceOrApplicationProvider.get();
                final AppNavigator uiHelper = (AppNavigator)this.discountServiceOrUiHelperProvider.get();
                final CompanyRepository companyRepository = (CompanyRepository)this.merchantAccountServiceOrCompanyRepositoryProvider.get();
                final DeferredTransactionManager deferredTransactionManager = (DeferredTransactionManager)this.settingsRepositoryOrTransactionManagerProvider.get();
                final ThresholdCounter thresholdCounter = (ThresholdCounter)this.taxRateServiceOrThresholdCounterProvider.get();
                final DeviceChecks deviceChecks = (DeviceChecks)this.customerNameValidatorOrDeviceChecksProvider.get();
                // FeatureFlagRepository comes from the 7th position here but from the 12th for id
                // 0, so one feature-flag provider cannot serve both ids from the same slot.
                final FeatureFlagRepository featureFlagRepository = (FeatureFlagRepository)this.contactValidatorsOrFeatureFlagsProvider.get();
                final RemoteLogger remoteLogger = (RemoteLogger)this.phoneAndEmailValidatorOrRemoteLoggerProvider.get();
                // MerchantAccountService comes from the 9th position here but from the 3rd for id
                // 0.
                final MerchantAccountService merchantAccountService = (MerchantAccountService)this.itemNameValidatorOrMerchantAccountServiceProvider.get();
                final DrawerItemEmitter drawerItemEmitter = (DrawerItemEmitter)this.itemPriceValidatorOrDrawerItemEmitterProvider.get();
                // NetworkConnectionService comes from the 11th position here but from the 13th for
                // id 0.
                final NetworkConnectionService networkService = (NetworkConnectionService)this.itemQuantityValidatorOrNetworkServiceProvider.get();
                final ReceiptMapper receiptMapper = (ReceiptMapper)this.featureFlagsOrReceiptMapperProvider.get();
                final SessionRepository sessionRepository = (SessionRepository)this.networkServiceOrSessionRepositoryProvider.get();
                // The thirteen values are passed to MainViewModel in field order, ending with the
                // SessionRepository from the last provider.
                return new MainViewModel(application, uiHelper, companyRepository, deferredTransactionManager, thresholdCounter, deviceChecks, featureFlagRepository, remoteLogger, merchantAccountService, drawerItemEmitter, networkService, receiptMapper, sessionRepository);
            }
        }
    }
}
