/*
 * Acts as a dependency-injection Provider whose kind selects the object it builds, pulling each
 * constructor argument from the stored providers on every call. The three providers play different
 * roles per kind: kind 0 reads the application, category service, item repository and, through
 * dependency, the session repository; kind 1 reads the application, card reader service, firmware
 * update state and network connection service. The CollectionUtils constructor sets kind 2, where
 * dependency is the module itself rather than a provider. No result is cached, so each get() also
 * asks the providers again.
 */
package app.itemform;

import android.app.Application;
import android.content.Context;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateViewModel;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.category.remote.CategoryService;
import app.ui.modifiers.CollectionUtils;
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore;
import app.item.ItemRepository;
import app.reader.CardReaderService;
import session.SessionRepository;
import app.validation.SessionValidationService;
import firmwareupdate.FirmwareUpdateState;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

/**
 * Builds a new object on every get() call, with kind deciding which type. Kind 0 makes
 * ItemFormViewModel and kind 1 makes FirmwareUpdateViewModel. Any other kind makes
 * ValvoNixTransactionService.
 */
public final class ViewModelFactory implements Provider {
    public final int kind;
    /**
     * A Provider for kinds 0 and 1 but a CollectionUtils module for kind 2; the casts in get()
     * rely on this pairing.
     */
    public final Object dependency;
    public final Provider appProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * Always gives kind 2, so this form only builds the transaction service.
     */
    public ViewModelFactory(CollectionUtils module, Provider appProvider, Provider secondProvider, Provider thirdProvider) {
        kind = 2;
        dependency = module;
        this.appProvider = appProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // An ItemFormViewModel built with kind 2, or a transaction service built with kind 0,
        // fails with ClassCastException at the first cast.
        switch (kind) {
            case 0: {
                Application application = (Application) appProvider.get();
                CategoryService categoryService = (CategoryService) secondProvider.get();
                ItemRepository itemRepository = (ItemRepository) thirdProvider.get();
                // dependency supplies the fourth argument here, after the three named providers.
                SessionRepository sessionRepository = (SessionRepository) ((Provider) dependency).get();
                return new ItemFormViewModel(application, categoryService, itemRepository, sessionRepository);
            }
            case 1: {
                Application application = (Application) appProvider.get();
                CardReaderService cardReaderService = (CardReaderService) secondProvider.get();
                FirmwareUpdateState firmwareUpdateState = (FirmwareUpdateState) thirdProvider.get();
                NetworkConnectionService networkConnectionService = (NetworkConnectionService) ((Provider) dependency).get();
                return new FirmwareUpdateViewModel(application, cardReaderService, firmwareUpdateState, networkConnectionService);
            }
            default: {
                // The module is cast but no value from it goes into the service constructor.
                CollectionUtils utils = (CollectionUtils) dependency;
                Context context = (Context) appProvider.get();
                FeatureFlagStore valvoNixFeatureFlagStore = (FeatureFlagStore) secondProvider.get();
                SessionValidationService sessionValidationService = (SessionValidationService) thirdProvider.get();
                // These checks fail early with a named parameter if a provider returned null.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(valvoNixFeatureFlagStore, "valvoNixFeatureFlagStore");
                Intrinsics.checkNotNullParameter(sessionValidationService, "sessionValidationService");
                return new ValvoNixTransactionService(context, valvoNixFeatureFlagStore, sessionValidationService);
            }
        }
    }

    /**
     * The kind is passed in directly; any value other than 0 or 1 reaches the default branch,
     * which needs dependency to be a CollectionUtils.
     */
    public ViewModelFactory(Provider appProvider, Provider secondProvider, Provider thirdProvider, Provider dependency, int kind) {
        this.kind = kind;
        this.appProvider = appProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.dependency = dependency;
    }

}
