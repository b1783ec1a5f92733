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

/**
 * providerId chooses the product. 0 builds a TransactionController, and any other value builds a
 * TransactionCardInputViewModel.
 */
public final class TransactionCardInputFactory implements zk.a_2 {
    public final int providerId;
    public final Object owner;
    public final zk.a_2 applicationProvider;
    public final zk.a_2 transactionServiceProvider;
    public final zk.a_2 cardReaderProvider;
    public final zk.a_2 loggingProvider;
    public final zk.a_2 merchantAccountProvider;
    public final zk.a_2 networkConnectionProvider;
    public final zk.a_2 settingsProvider;

    /**
     * Mode 0: owner is the StatusParser, and the seven providers supply the controller's
     * dependencies in parameter order.
     */
    public TransactionCardInputFactory(StatusParser statusParser, zk.a_2 provider, zk.a_2 provider2, zk.a_2 provider3, zk.a_2 provider4, zk.a_2 provider5, zk.a_2 provider6, zk.a_2 provider7) {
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

    /**
     * Mode 1: owner is a TransactionController provider and comes last. The seven providers fill
     * slots whose names fit only mode 0.
     */
    public TransactionCardInputFactory(zk.a_2 provider, zk.a_2 provider2, zk.a_2 provider3, zk.a_2 provider4, zk.a_2 provider5, zk.a_2 provider6, zk.a_2 provider7, zk.a_2 obj) {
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
        zk.a_2 provider = settingsProvider;
        zk.a_2 provider2 = networkConnectionProvider;
        zk.a_2 provider3 = merchantAccountProvider;
        zk.a_2 provider4 = loggingProvider;
        zk.a_2 provider5 = cardReaderProvider;
        zk.a_2 provider6 = transactionServiceProvider;
        zk.a_2 provider7 = applicationProvider;
        Object obj = owner;
        switch (i) {
            case 0:
                Application application = (Application) provider7.get();
                ValvoNixTransactionService valvoNixTransactionService = (ValvoNixTransactionService) provider6.get();
                CardReaderService cardReaderService = (CardReaderService) provider5.get();
                RemoteLogger remoteLogger = (RemoteLogger) provider4.get();
                MerchantAccountService merchantAccountService = (MerchantAccountService) provider3.get();
                NetworkConnectionService networkConnectionService = (NetworkConnectionService) provider2.get();
                SettingsRepository settingsRepository = (SettingsRepository) provider.get();
                StatusParser statusParser = (StatusParser) obj;
                // getClass() throws NullPointerException on a null owner, so a missing
                // StatusParser fails before the controller is built.
                statusParser.getClass();
                ml.j_2.f(application, "application");
                ml.j_2.f(valvoNixTransactionService, "valvoNixTransactionService");
                ml.j_2.f(cardReaderService, "cardReaderService");
                ml.j_2.f(remoteLogger, "loggingService");
                ml.j_2.f(merchantAccountService, "merchantAccountService");
                ml.j_2.f(networkConnectionService, "networkConnectionService");
                ml.j_2.f(settingsRepository, "settingsService");
                return new TransactionController(application, valvoNixTransactionService, cardReaderService, remoteLogger, merchantAccountService, networkConnectionService, settingsRepository);
            // Each provider is cast to the type at its position. For example, cardReaderProvider
            // yields FirmwareUpdateState here. A mismatched provider throws ClassCastException.
            // The controller is taken from the owner provider on every call.
            default:
                return new TransactionCardInputViewModel((Application) provider7.get(), (CardReaderService) provider6.get(), (FirmwareUpdateState) provider5.get(), (NetworkConnectionService) provider4.get(), (DeviceStateChecker) provider3.get(), (SessionRepository) provider2.get(), (SettingsRepository) provider.get(), (TransactionController) ((zk.a_2) obj).get());
        }
    }
}
