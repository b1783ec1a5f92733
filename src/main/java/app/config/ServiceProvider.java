package app.config;

import app.di.InvoiceModule;

import app.ui.modifiers.CollectionUtils;

import app.validation.NotBlankValidator;

import itemcatalog.ItemCatalogViewModel;


import modules.ServiceModule;

import ui.transactions.TransactionEvents;

import sessions.LazyValvoNixSessionProvider;
import javax.inject.Provider;

/**
 * Provider that picks what to build by the kind it was created with; the module is only null-checked.
 */
public final class ServiceProvider implements Provider {

    public final int kind;

    public final Object module;

    public ServiceProvider(int kind, Object module) {
        this.kind = kind;
        this.module = module;
    }

    /**
     * Each call builds a new object. Kind 0 builds EnvironmentHolder, 1 builds LoggingService, 2
     * builds NotBlankValidator and 3 builds ItemCatalogViewModel. Any other kind, negatives
     * included, builds TransactionEvents.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        Object module = this.module;
        switch (kind) {
            case 0: {
                ((CollectionUtils) module).getClass();
                return new EnvironmentHolder();
            }
            case 1: {
                ((CollectionUtils) module).getClass();
                // Reading this static field makes its class initialize before the service is
                // built.
                LazyValvoNixSessionProvider sessionProvider = LazyValvoNixSessionProvider.INSTANCE;
                return com.valvonix.sdk.common.Logger.INSTANCE;
            }
            case 2: {
                ((InvoiceModule) module).getClass();
                return new NotBlankValidator();
            }
            case 3: {
                ((InvoiceModule) module).getClass();
                return new ItemCatalogViewModel();
            }
            default: {
                ((ServiceModule) module).getClass();
                return new TransactionEvents();
            }
        }
    }
}
