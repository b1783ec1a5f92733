package app.settings2;

import android.app.Application;
import android.content.SharedPreferences;

import app.di.RemoteLogger;
import app.featureflag.FeatureFlagRepository;
import app.printing2.ReceiptMapper;
import app.rating.RatingPrompt;
import app.receipt2.ReceiptSender;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.SettingsApi;
import com.valvonix.swipesimple.ui.receiptdialog.ReceiptDialogViewModel;
import com.google.android.gms.internal.measurement.f5_2;

import device.DeviceStateChecker;

import kotlin.jvm.internal.Intrinsics;

import rj.ValvoNixPreferenceService;

import zk.a_2;

/**
 * One factory class covers two products, chosen by providerId. Id 0 builds a SettingsRepository
 * and id 1 builds a ReceiptDialogViewModel. The provider fields are named for case 0 and hold
 * different dependencies in case 1.
 */
public final class ProviderFactory implements a_2 {
    public final int providerId;
    public final Object source;
    public final a_2 valvoNixPreferenceServiceProvider;
    public final a_2 featureFlagServiceProvider;
    public final a_2 loggingServiceProvider;
    public final a_2 settingsApiProvider;
    public final a_2 sharedPreferencesProvider;

    /**
     * Sets providerId 0. The module is kept in source, but get() never reads it in this case.
     */
    public ProviderFactory(f5_2 module, a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4, a_2 provider5) {
        this.providerId = 0;
        this.source = module;
        this.valvoNixPreferenceServiceProvider = provider;
        this.featureFlagServiceProvider = provider2;
        this.loggingServiceProvider = provider3;
        this.settingsApiProvider = provider4;
        this.sharedPreferencesProvider = provider5;
    }

    /**
     * Sets providerId 1. provider6 goes into source and supplies the ReceiptSender.
     */
    public ProviderFactory(a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4, a_2 provider5, a_2 provider6) {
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
        // Every call to get() asks each provider again. Whether instances are shared therefore
        // depends on the providers passed in.
        int i = this.providerId;
        if (i == 0) {
            a_2 provider = this.valvoNixPreferenceServiceProvider;
            a_2 provider2 = this.featureFlagServiceProvider;
            a_2 provider3 = this.loggingServiceProvider;
            a_2 provider4 = this.settingsApiProvider;
            a_2 provider5 = this.sharedPreferencesProvider;
            ValvoNixPreferenceService valvoNixPreferenceService = (ValvoNixPreferenceService) provider.get();
            FeatureFlagRepository featureFlagRepository = (FeatureFlagRepository) provider2.get();
            RemoteLogger remoteLogger = (RemoteLogger) provider3.get();
            SettingsApi settingsApi = (SettingsApi) provider4.get();
            SharedPreferences sharedPreferences = (SharedPreferences) provider5.get();
            Intrinsics.f(valvoNixPreferenceService, "valvoNixPreferenceService");
            Intrinsics.f(featureFlagRepository, "featureFlagService");
            Intrinsics.f(remoteLogger, "loggingService");
            Intrinsics.f(settingsApi, "settingsApi");
            Intrinsics.f(sharedPreferences, "sharedPreferences");
            return new SettingsRepository(valvoNixPreferenceService, featureFlagRepository, remoteLogger, settingsApi, sharedPreferences);
        } else {
            // In this case the fields hold, in order, Application, RatingPrompt, RemoteLogger,
            // DeviceStateChecker and ReceiptMapper. The constructor arguments must be passed in
            // that order.
            a_2 provider6 = this.valvoNixPreferenceServiceProvider;
            a_2 provider7 = this.featureFlagServiceProvider;
            a_2 provider8 = this.loggingServiceProvider;
            a_2 provider9 = this.settingsApiProvider;
            a_2 provider10 = this.sharedPreferencesProvider;
            a_2 provider11 = (a_2) this.source;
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
