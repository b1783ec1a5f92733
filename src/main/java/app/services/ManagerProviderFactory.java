/*
 * Gives two bindings from one class: index 0 wraps the provided FeatureFlagRepository in an
 * SdkFeatureFlagStore, and any other index builds a PrintService from the PrinterManager singleton
 * and the provided SessionValidationService. Both branches fetch their dependency, null-check the
 * module and the dependency, then construct a new object on each call, so callers wanting a shared
 * instance must scope this provider.
 */
package app.services;

import app.featureflag.FeatureFlagRepository;
import app.ui.modifiers.CollectionUtils;

import com.valvonix.sdk.printing.PrinterManager;

import flags.SdkFeatureFlagStore;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import printing.PrintService;

import app.validation.SessionValidationService;

public final class ManagerProviderFactory implements Provider {
    public final Provider dependencyProvider;
    public final CollectionUtils module;
    public final int index;

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                FeatureFlagRepository featureFlagService = (FeatureFlagRepository) this.dependencyProvider.get();
                // Only a null check on the module; a null module throws NullPointerException.
                this.module.getClass();
                Intrinsics.checkNotNullParameter(featureFlagService, "featureFlagService");
                return new SdkFeatureFlagStore(featureFlagService);
            // Every index other than 0 lands here, so the PrintService binding needs no exact
            // index.
            default:
                SessionValidationService sessionValidationService = (SessionValidationService) this.dependencyProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(sessionValidationService, "sessionValidationService");
                // The printer manager comes from its shared INSTANCE, not from a provider, so only
                // the validation service is injected.
                PrinterManager printerManager = PrinterManager.INSTANCE;
                return new PrintService(printerManager, sessionValidationService);
        }
    }

    /**
     * The module is typed as CollectionUtils, so no cast is needed in get().
     */
    public ManagerProviderFactory(CollectionUtils collectionUtils, Provider provider, int index) {
        this.index = index;
        this.module = collectionUtils;
        this.dependencyProvider = provider;
    }
}
