/*
 * A javax.inject Provider that builds one of three view models on each get call. It picks the
 * constructor by kind and casts the four held providers to the types that constructor needs.
 */
package pendingui;

import android.app.Application;

import app.deferred.DeferredTransactionManager;
import app.di.RemoteLogger;
import app.merchant.account.MerchantAccountService;
import app.samples.ThresholdCounter;
import app.settings2.SettingsRepository;

import com.valvonix.swipesimple.ui.pending_transaction_processing.PendingTransactionProcessingViewModel;
import com.valvonix.swipesimple.ui.settings.tip.TipSettingsViewModel;
import com.valvonix.swipesimple.ui.unsupported_new_charge.UnsupportedNewChargeViewModel;

import javax.inject.Provider;

import session.SessionRepository;

/**
 * Kind 0 builds a PendingTransactionProcessingViewModel, 1 a TipSettingsViewModel and any other
 * kind an UnsupportedNewChargeViewModel. The first provider is always the application; the other
 * three change type with the kind.
 */
public final class PendingTransactionProcessingViewModelFactory implements Provider {
    /**
     * Every get asks each provider again, so each call returns a new view model. Whether the
     * arguments are shared between calls depends on those providers.
     */
    public final Provider applicationProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int kind;

    /**
     * The providers must be passed in the order of the chosen constructor's parameters. A mismatch
     * is not caught here; it only shows as a ClassCastException when get runs.
     */
    public PendingTransactionProcessingViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int kind) {
        this.applicationProvider = provider;
        this.firstProvider = provider2;
        this.secondProvider = provider3;
        this.thirdProvider = provider4;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new PendingTransactionProcessingViewModel((Application) this.applicationProvider.get(), (DeferredTransactionManager) this.firstProvider.get(), (SessionRepository) this.secondProvider.get(), (MerchantAccountService) this.thirdProvider.get());
            case 1:
                return new TipSettingsViewModel((Application) this.applicationProvider.get(), (MerchantAccountService) this.firstProvider.get(), (SessionRepository) this.secondProvider.get(), (SettingsRepository) this.thirdProvider.get());
            // Any kind other than 0 or 1, negative values included, ends up here. For example,
            // with kind 2 the first provider must give a ThresholdCounter and the second a
            // RemoteLogger.
            default:
                return new UnsupportedNewChargeViewModel((Application) this.applicationProvider.get(), (ThresholdCounter) this.firstProvider.get(), (RemoteLogger) this.secondProvider.get(), (MerchantAccountService) this.thirdProvider.get());
        }
    }
}
