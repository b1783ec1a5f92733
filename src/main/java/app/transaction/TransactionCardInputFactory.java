/*
 * One Provider class serves two bindings, chosen by providerId, which each constructor fixes. When
 * built with a StatusParser first, get() builds a TransactionController from seven providers. When
 * built with eight providers, get() builds a TransactionCardInputViewModel whose last dependency
 * comes from the provider stored in owner. Either way every get() returns a new object and calls
 * every stored provider once.
 */
package app.transaction;

import android.app.Application;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.currency.StatusParser;
import app.di.RemoteLogger;
import app.merchant.account.MerchantAccountService;
import app.reader.CardReaderService;
import app.settings2.SettingsRepository;
import device.DeviceStateChecker;
import firmwareupdate.FirmwareUpdateState;
import session.SessionRepository;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionCardInputFactory implements Provider {
    /**
     * Set to 0 by the StatusParser constructor and 1 by the all-provider constructor; get() treats
     * any value other than 0 as the second case.
     */
    public final int providerId;
    /**
     * Holds a StatusParser in case 0 and a Provider of TransactionController in case 1, whose
     * get() runs on each call.
     */
    public final Object owner;
    /**
     * The provider field names fit case 0 only; in case 1 the same seven fields supply, in order,
     * the Application, CardReaderService, FirmwareUpdateState, NetworkConnectionService,
     * DeviceStateChecker, SessionRepository and SettingsRepository.
     */
    public final Provider applicationProvider;
    public final Provider transactionServiceProvider;
    public final Provider cardReaderProvider;
    public final Provider loggingProvider;
    public final Provider merchantAccountProvider;
    public final Provider networkConnectionProvider;
    public final Provider settingsProvider;

    public TransactionCardInputFactory(StatusParser statusParser, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.providerId = 0;
        this.owner = statusParser;
        this.applicationProvider = provider;
        this.transactionServiceProvider = provider2;
        this.cardReaderProvider = provider3;
        this.loggingProvider = provider4;
        this.merchantAccountProvider = provider5;
        this.networkConnectionProvider = provider6;
        this.settingsProvider = provider7;
    }

    public TransactionCardInputFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider obj) {
        this.providerId = 1;
        this.applicationProvider = provider;
        this.transactionServiceProvider = provider2;
        this.cardReaderProvider = provider3;
        this.loggingProvider = provider4;
        this.merchantAccountProvider = provider5;
        this.networkConnectionProvider = provider6;
        this.settingsProvider = provider7;
        this.owner = obj;
    }

    @Override
    public final Object get() {
        int i = providerId;
        Provider provider = settingsProvider;
        Provider provider2 = networkConnectionProvider;
        Provider provider3 = merchantAccountProvider;
        Provider provider4 = loggingProvider;
        Provider provider5 = cardReaderProvider;
        Provider provider6 = transactionServiceProvider;
        Provider provider7 = applicationProvider;
        Object obj = owner;
        switch (i) {
            case 0:
                // All seven providers are called and cast before any null check, so a wrong type
                // fails here with ClassCastException and every provider has run even if a later
                // check fails.
                Application application = (Application) provider7.get();
                ValvoNixTransactionService valvoNixTransactionService = (ValvoNixTransactionService) provider6.get();
                CardReaderService cardReaderService = (CardReaderService) provider5.get();
                RemoteLogger remoteLogger = (RemoteLogger) provider4.get();
                MerchantAccountService merchantAccountService = (MerchantAccountService) provider3.get();
                NetworkConnectionService networkConnectionService = (NetworkConnectionService) provider2.get();
                SettingsRepository settingsRepository = (SettingsRepository) provider.get();
                StatusParser statusParser = (StatusParser) obj;
                // Throws NullPointerException if the factory was built with a null StatusParser.
                statusParser.getClass();
                // Each check throws with the parameter name shown, such as loggingService for the
                // RemoteLogger and settingsService for the SettingsRepository.
                Intrinsics.checkNotNullParameter(application, "application");
                Intrinsics.checkNotNullParameter(valvoNixTransactionService, "valvoNixTransactionService");
                Intrinsics.checkNotNullParameter(cardReaderService, "cardReaderService");
                Intrinsics.checkNotNullParameter(remoteLogger, "loggingService");
                Intrinsics.checkNotNullParameter(merchantAccountService, "merchantAccountService");
                Intrinsics.checkNotNullParameter(networkConnectionService, "networkConnectionService");
                Intrinsics.checkNotNullParameter(settingsRepository, "settingsService");
                return new TransactionController(application, valvoNixTransactionService, cardReaderService, remoteLogger, merchantAccountService, networkConnectionService, settingsRepository);
            default:
                // Positions follow the case 1 mapping; obj is cast to Provider and asked for a
                // TransactionController on every call, so the view model gets whatever scope that
                // provider gives.
                return new TransactionCardInputViewModel((Application) provider7.get(), (CardReaderService) provider6.get(), (FirmwareUpdateState) provider5.get(), (NetworkConnectionService) provider4.get(), (DeviceStateChecker) provider3.get(), (SessionRepository) provider2.get(), (SettingsRepository) provider.get(), (TransactionController) ((Provider) obj).get());
        }
    }
}
