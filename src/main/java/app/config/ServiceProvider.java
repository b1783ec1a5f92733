package app.config;

import al.l_2;

import app.ui.modifiers.CollectionUtils;

import app.validation.NotBlankValidator;

import itemcatalog.ItemCatalogViewModel;

import logservice.LoggingService;

import modules.ServiceModule;

import services.ProvidedService;

import sessions.LazySessionProvider;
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
     * included, builds ProvidedService.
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
                LazySessionProvider sessionProvider = LazySessionProvider.instance;
                return new LoggingService();
            }
            case 2: {
                ((l_2) module).getClass();
                return new NotBlankValidator();
            }
            case 3: {
                ((l_2) module).getClass();
                return new ItemCatalogViewModel();
            }
            default: {
                ((ServiceModule) module).getClass();
                return new ProvidedService();
            }
        }
    }
}
