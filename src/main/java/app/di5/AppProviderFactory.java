/*
 * Builds view models and a password API pair for dependency injection, with the int kind set at
 * construction choosing what get() builds. Kinds 0 to 2 read an Application from source, a
 * repository or controller from secondary, and a third dependency from primary, which is treated
 * as a Provider; they then construct a view model. Kind 3, set by the second constructor, keeps a
 * module instance in primary and pairs two API objects read from source and secondary. Each call
 * to get() calls get() on the wrapped providers again, so whether instances are reused depends on
 * those providers.
 */
package app.di5;

import android.app.Application;

import app.batch.tip.CurrentBatchRepository;
import app.device.DeviceChecks;
import app.di.RemoteLogger;
import app.password.PasswordApiPair;
import app.settings2.SettingsRepository;
import app.transaction.TransactionController;
import app.util.AppHelpers;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordCFResponseApi;
import com.valvonix.swipesimple.ui.current_batch.detail.CurrentBatchDetailViewModel;
import com.valvonix.swipesimple.ui.customer_detail.CustomerDetailViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_tip.TransactionCashTipViewModel;

import alrilia.CustomerRepository;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class AppProviderFactory implements Provider {
    /**
     * Selects the branch in get(); any value other than 0, 1 or 2 takes the password branch, which
     * casts primary to AppHelpers.
     */
    public final int kind;
    public final Provider source;
    public final Provider secondary;
    // A provider for kinds 0-2, the module instance for kind 3
    public final Object primary;

    /**
     * Used for kinds 0 to 2; primary must be a Provider here, since get() casts it before calling
     * get() on it.
     */
    public AppProviderFactory(Provider source, Provider secondary, Provider primary, int kind) {
        this.kind = kind;
        this.source = source;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Fixes kind at 3, so get() always takes the default branch for instances built this way.
     */
    public AppProviderFactory(AppHelpers appModule, Provider source, Provider secondary) {
        this.kind = 3;
        this.primary = appModule;
        this.source = source;
        this.secondary = secondary;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                Application application = (Application) this.source.get();
                CurrentBatchRepository currentBatchRepository = (CurrentBatchRepository) this.secondary.get();
                DeviceChecks deviceChecks = (DeviceChecks) ((Provider) this.primary).get();
                return new CurrentBatchDetailViewModel(application, currentBatchRepository, deviceChecks);
            case 1:
                Application application2 = (Application) this.source.get();
                CustomerRepository customerRepository = (CustomerRepository) this.secondary.get();
                RemoteLogger remoteLogger = (RemoteLogger) ((Provider) this.primary).get();
                return new CustomerDetailViewModel(application2, customerRepository, remoteLogger);
            case 2:
                Application application3 = (Application) this.source.get();
                TransactionController transactionController = (TransactionController) this.secondary.get();
                SettingsRepository settingsRepository = (SettingsRepository) ((Provider) this.primary).get();
                // The settings repository, read from primary, goes before the controller read from
                // secondary, the reverse of the order they are fetched in.
                return new TransactionCashTipViewModel(application3, settingsRepository, transactionController);
            default:
                PasswordApi passwordApi = (PasswordApi) this.source.get();
                PasswordCFResponseApi passwordCFResponseApi = (PasswordCFResponseApi) this.secondary.get();
                AppHelpers helpers = (AppHelpers) this.primary;
                // Throws if the module instance is null, before either API is checked.
                helpers.getClass();
                // Both APIs must be non-null; a null from either provider throws here, and no pair
                // is built.
                Intrinsics.checkNotNullParameter(passwordApi, "passwordApi");
                Intrinsics.checkNotNullParameter(passwordCFResponseApi, "passwordCFResponseApi");
                return new PasswordApiPair(passwordApi, passwordCFResponseApi);
        }
    }
}
