/*
 * Acts as a javax.inject Provider that builds one of three services from a module object and two
 * dependency providers. Each get() pulls fresh values from both providers and constructs a new
 * instance, so nothing is cached here. The module's type must match switchId, or the cast in get()
 * fails with ClassCastException.
 */
package app.featureflag;

import android.content.Context;
import android.content.SharedPreferences;

import featureflags.FeatureFlagModule;
import flags.SdkFeatureFlagStore;
import printing.PrintService;
import app.di.PrintingModule;
import app.merchantaccount.ValvoNixMerchantAccountService;
import app.printing.PrintController;
import app.ui.modifiers.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;

import sessions.LazyValvoNixSessionProvider;

import javax.inject.Provider;

/**
 * The switchId chooses what get() builds. 0 builds a FeatureFlagRepository, 1 builds a
 * ValvoNixMerchantAccountService, and any other value builds a PrintController.
 */
public final class ServiceProvider implements Provider {
    public final int switchId;
    /**
     * Used only as a null check through getClass(); get() calls no other module method.
     */
    public final Object module;
    /**
     * Supplies the first constructor argument: a LaunchDarklyClient, a Context or a PrintService,
     * depending on switchId.
     */
    public final Provider firstDependency;
    /**
     * Supplies SharedPreferences for case 0 and the default case, and an SdkFeatureFlagStore for
     * case 1.
     */
    public final Provider secondDependency;

    public ServiceProvider(Object obj, Provider provider, Provider provider2, int switchId) {
        this.switchId = switchId;
        this.module = obj;
        this.firstDependency = provider;
        this.secondDependency = provider2;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
        case 0:
            FeatureFlagModule launchDarklyModule = (FeatureFlagModule) this.module;
            LaunchDarklyClient launchDarklyClient = (LaunchDarklyClient) this.firstDependency.get();
            SharedPreferences sharedPreferences = (SharedPreferences) this.secondDependency.get();
            // getClass() throws NullPointerException on a null module; both dependencies have
            // already been fetched by then.
            launchDarklyModule.getClass();
            Intrinsics.checkNotNullParameter(launchDarklyClient, "launchDarklyHelper");
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            return new FeatureFlagRepository(launchDarklyClient, sharedPreferences);
        case 1:
            CollectionUtils merchantAccountModule = (CollectionUtils) this.module;
            Context context = (Context) this.firstDependency.get();
            SdkFeatureFlagStore valvoNixFeatureFlagStore = (SdkFeatureFlagStore) this.secondDependency.get();
            merchantAccountModule.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(valvoNixFeatureFlagStore, "valvoNixFeatureFlagStore");
            // Only reads the shared provider instance; the value is not used.
            LazyValvoNixSessionProvider sessionProvider = LazyValvoNixSessionProvider.INSTANCE;
            return new ValvoNixMerchantAccountService(context, valvoNixFeatureFlagStore);
        // Any switchId other than 0 or 1, including negative values, lands here.
        default:
            PrintingModule printingModule = (PrintingModule) this.module;
            PrintService printService = (PrintService) this.firstDependency.get();
            SharedPreferences sharedPreferences2 = (SharedPreferences) this.secondDependency.get();
            printingModule.getClass();
            Intrinsics.checkNotNullParameter(printService, "valvoNixPrintingService");
            Intrinsics.checkNotNullParameter(sharedPreferences2, "sharedPreferences");
            return new PrintController(printService, sharedPreferences2);
        }
    }
}
