/*
 * Builds a new object on every get call, with the type chosen by kind. Kind 0 gives a
 * MerchantAccountService and any other kind gives a BatchSettlementProcessingViewModel. The
 * constructor used decides the kind. The dependency providers are stored unevaluated, so their get
 * calls happen only when this get runs, and each branch reads the slots in its own order.
 */
package app.merchant.account;

import android.app.Application;
import android.content.SharedPreferences;

import app.batch.tip.CurrentBatchRepository;
import app.config.EnvironmentHolder;
import app.di.RemoteLogger;
import app.merchant.MerchantAccountDao;
import app.merchantaccount.ValvoNixMerchantAccountService;
import app.service.ServiceHolder;
import app.settings2.SettingsRepository;

import com.valvonix.swipesimple.ui.batch_settlement_processing.BatchSettlementProcessingViewModel;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides either the merchant account service (kind 0) or the batch settlement processing view model.
 */
public final class ServiceProvider implements Provider {
    /**
     * Kind 1 casts it to Provider and uses it to supply the SettingsRepository; under kind 0 it
     * holds the module passed to the first constructor.
     */
    public final Object provider;
    public final Provider viewModelProvider;
    public final Provider appProvider;
    public final Provider loggingProvider;
    public final Provider repositoryProvider;
    public final Provider preferencesProvider;
    public final int kind;

    @Override
    public final Object get() {
        // The constructors set kind only to 0 or 1, so default covers kind 1.
        switch (this.kind) {
            case 0:
                {
                    // For kind 0, appProvider supplies the environment and loggingProvider the
                    // ValvoNix service. repositoryProvider supplies the logger,
                    // preferencesProvider the DAO and viewModelProvider the shared preferences.
                    EnvironmentHolder appEnvironmentService = (EnvironmentHolder) appProvider.get();
                    ValvoNixMerchantAccountService valvoNixService = (ValvoNixMerchantAccountService) loggingProvider.get();
                    RemoteLogger loggingService = (RemoteLogger) repositoryProvider.get();
                    MerchantAccountDao merchantAccountRepository = (MerchantAccountDao) preferencesProvider.get();
                    SharedPreferences sharedPreferences = (SharedPreferences) viewModelProvider.get();

                    // These checks run after all five providers have been called, so a null from
                    // appProvider is reported only after the other four get calls.
                    Intrinsics.checkNotNullParameter(appEnvironmentService, "appEnvironmentService");
                    Intrinsics.checkNotNullParameter(valvoNixService, "valvoNixMerchantAccountService");
                    Intrinsics.checkNotNullParameter(loggingService, "loggingService");
                    Intrinsics.checkNotNullParameter(merchantAccountRepository, "merchantAccountRepository");
                    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");

                    // A new service is created on each call, so two calls give two services, each
                    // with its own subjects and state.
                    return new MerchantAccountService(appEnvironmentService,
                            valvoNixService,
                            loggingService,
                            merchantAccountRepository,
                            sharedPreferences);
                }
            default:
                {
                    // For kind 1, appProvider supplies the Application, loggingProvider the
                    // ServiceHolder, repositoryProvider the batch repository, preferencesProvider
                    // the logger and viewModelProvider the merchant account service. No null
                    // checks run on this path.
                    Application application = (Application) appProvider.get();
                    ServiceHolder serviceHolder = (ServiceHolder) loggingProvider.get();
                    CurrentBatchRepository batchRepository = (CurrentBatchRepository) repositoryProvider.get();
                    RemoteLogger loggingService = (RemoteLogger) preferencesProvider.get();
                    MerchantAccountService merchantAccountService = (MerchantAccountService) viewModelProvider.get();
                    SettingsRepository settingsRepository = (SettingsRepository) ((Provider) provider).get();
                    return new BatchSettlementProcessingViewModel(application, serviceHolder, batchRepository, loggingService, merchantAccountService, settingsRepository);
                }
        }
    }

    /**
     * Sets kind 0 and stores module in provider. The parameter order matches the slots that branch
     * 0 reads; for example, the fifth argument, preferencesProvider, supplies the DAO.
     */
    public ServiceProvider(CardConverter module, Provider appProvider, Provider loggingProvider, Provider repositoryProvider, Provider preferencesProvider, Provider viewModelProvider) {
        this.kind = 0;
        this.provider = module;
        this.appProvider = appProvider;
        this.loggingProvider = loggingProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Sets kind 1. Here provider must be a Provider, because get casts it to one.
     */
    public ServiceProvider(Provider appProvider, Provider loggingProvider, Provider repositoryProvider, Provider preferencesProvider, Provider viewModelProvider, Provider provider) {
        this.kind = 1;
        this.appProvider = appProvider;
        this.loggingProvider = loggingProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.viewModelProvider = viewModelProvider;
        this.provider = provider;
    }
}
