/*
 * Injection provider that builds one of two objects, chosen by providerId: a SettingsRepository
 * for id 0 or a ReceiptDialogViewModel for id 1. The constructor used fixes the id. The five
 * Provider fields and source are shared by both cases, so the field names only describe the
 * repository case. Each get() call calls get() on every provider it needs and constructs a new
 * object; nothing is cached here.
 */
package app.settings2;

import android.app.Application;
import android.content.SharedPreferences;

import app.di.RemoteLogger;
import app.featureflag.FeatureFlagRepository;
import app.printing2.ReceiptMapper;
import app.rating.RatingPrompt;
import app.receipt2.ReceiptSender;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.SettingsApi;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel;

import device.DeviceStateChecker;

import kotlin.jvm.internal.Intrinsics;

import service.sdk.ValvoNixPreferenceService;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    public final int providerId;
    public final Object source;
    public final Provider valvoNixPreferenceServiceProvider;
    public final Provider featureFlagServiceProvider;
    public final Provider loggingServiceProvider;
    public final Provider settingsApiProvider;
    public final Provider sharedPreferencesProvider;

    /**
     * Repository case: the providers come in SettingsRepository constructor order, which is
     * preference service, feature flags, logger, settings API and shared preferences.
     */
    public ProviderFactory(SettingsRepositoryModule module, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.providerId = 0;
        this.source = module;
        this.valvoNixPreferenceServiceProvider = provider;
        this.featureFlagServiceProvider = provider2;
        this.loggingServiceProvider = provider3;
        this.settingsApiProvider = provider4;
        this.sharedPreferencesProvider = provider5;
    }

    /**
     * View model case: the six providers supply, in order, Application, RatingPrompt,
     * RemoteLogger, DeviceStateChecker, ReceiptMapper and ReceiptSender; the sixth is kept in
     * source.
     */
    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.providerId = 1;
        this.valvoNixPreferenceServiceProvider = provider;
        this.featureFlagServiceProvider = provider2;
        this.loggingServiceProvider = provider3;
        this.settingsApiProvider = provider4;
        this.sharedPreferencesProvider = provider5;
        this.source = provider6;
    }

    @Override
    public final Object get() {
        int i = this.providerId;
        // Any id other than 0 takes the view-model branch; only the two constructors set the id,
        // to 0 or to 1.
        if (i == 0) {
            Provider provider = this.valvoNixPreferenceServiceProvider;
            Provider provider2 = this.featureFlagServiceProvider;
            Provider provider3 = this.loggingServiceProvider;
            Provider provider4 = this.settingsApiProvider;
            Provider provider5 = this.sharedPreferencesProvider;
            ValvoNixPreferenceService valvoNixPreferenceService = (ValvoNixPreferenceService) provider.get();
            FeatureFlagRepository featureFlagRepository = (FeatureFlagRepository) provider2.get();
            RemoteLogger remoteLogger = (RemoteLogger) provider3.get();
            SettingsApi settingsApi = (SettingsApi) provider4.get();
            SharedPreferences sharedPreferences = (SharedPreferences) provider5.get();
            // The null checks run after all five get() calls. A null from any provider therefore
            // throws, naming the parameter, before the repository is built.
            Intrinsics.checkNotNullParameter(valvoNixPreferenceService, "valvoNixPreferenceService");
            Intrinsics.checkNotNullParameter(featureFlagRepository, "featureFlagService");
            Intrinsics.checkNotNullParameter(remoteLogger, "loggingService");
            Intrinsics.checkNotNullParameter(settingsApi, "settingsApi");
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            return new SettingsRepository(valvoNixPreferenceService, featureFlagRepository, remoteLogger, settingsApi, sharedPreferences);
        } else {
            Provider provider6 = this.valvoNixPreferenceServiceProvider;
            Provider provider7 = this.featureFlagServiceProvider;
            Provider provider8 = this.loggingServiceProvider;
            Provider provider9 = this.settingsApiProvider;
            Provider provider10 = this.sharedPreferencesProvider;
            Provider provider11 = (Provider) this.source;
            // The casts assume the providers were passed in the order above; a mismatch fails with
            // ClassCastException here in get(), not at construction.
            Application application = (Application) provider6.get();
            RatingPrompt ratingPrompt = (RatingPrompt) provider7.get();
            RemoteLogger remoteLogger = (RemoteLogger) provider8.get();
            DeviceStateChecker deviceStateChecker = (DeviceStateChecker) provider9.get();
            ReceiptMapper receiptMapper = (ReceiptMapper) provider10.get();
            ReceiptSender receiptSender = (ReceiptSender) provider11.get();
            return new ReceiptDialogViewModel(application, ratingPrompt, remoteLogger, deviceStateChecker, receiptMapper, receiptSender);
        }
    }
}
