/*
 * Dependency-injection provider for two transaction list view models, picked by the kind fixed at
 * construction. Each get reads all seven providers once, first to seventh, casts each value to the
 * type its constructor position expects and builds a new view model. No value is null-checked
 * here.
 */
package transactionlist;

import app.di.RemoteLogger;
import app.merchant.account.MerchantAccountService;
import app.navdrawer.DrawerEventSink;
import app.samples.ThresholdCounter;
import app.transaction.query.TransactionRepository;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;

import javax.inject.Provider;

import transactionhistory.TransactionHistoryViewModel;

import ui.transaction_list.open_authorizations.OpenAuthorizationsListViewModel;
import ui.transactions.TransactionDetailEvents;
import ui.transactions.TransactionEvents;

/**
 * Kind 0 builds a TransactionHistoryViewModel and any other kind an OpenAuthorizationsListViewModel.
 * The providers are read in the order of the view model's constructor, so their types differ by
 * kind.
 */
public final class TransactionListViewModelFactory implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    /**
     * Only 0 is matched; any other value, such as 1 or -1, builds the open authorizations view
     * model.
     */
    public final int kind;

    public TransactionListViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, int kind) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The order here is logger, merchant account, network connection, threshold
                // counter, detail events, repository, drawer sink. A provider of the wrong type
                // fails its cast with ClassCastException.
                return new TransactionHistoryViewModel((RemoteLogger) this.firstProvider.get(), (MerchantAccountService) this.secondProvider.get(), (NetworkConnectionService) this.thirdProvider.get(), (ThresholdCounter) this.fourthProvider.get(), (TransactionDetailEvents) this.fifthProvider.get(), (TransactionRepository) this.sixthProvider.get(), (DrawerEventSink) this.seventhProvider.get());
            default:
                // The same seven slots are read in a different order: the third is the drawer sink
                // and the seventh the repository, so providers wired for kind 0 do not fit this
                // branch.
                return new OpenAuthorizationsListViewModel((RemoteLogger) this.firstProvider.get(), (MerchantAccountService) this.secondProvider.get(), (DrawerEventSink) this.thirdProvider.get(), (NetworkConnectionService) this.fourthProvider.get(), (TransactionEvents) this.fifthProvider.get(), (ThresholdCounter) this.sixthProvider.get(), (TransactionRepository) this.seventhProvider.get());
        }
    }
}
