/*
 * Success handler for the transaction fetch: it selects the fetched transaction in the list
 * manager that matches its kind, opens the matching drawer item and then finishes the current
 * transaction.
 */
package app.transaction.summary;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.navdrawer.DrawerItem;

public final class TransactionFetchHandler extends Lambda implements Function1 {
    public final TransactionSummaryViewModel viewModel;

    public TransactionFetchHandler(TransactionSummaryViewModel transactionSummaryViewModel) {
        super(1);
        this.viewModel = transactionSummaryViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawerItem authorization;
        TransactionInterface transactionInterface = (TransactionInterface) obj;
        TransactionSummaryViewModel viewModel = this.viewModel;
        // Authorizations go to the open authorizations list and AUTHORIZATION_HISTORY. Everything
        // else goes to the transaction history list and TRANSACTION_HISTORY.
        if (viewModel.isAuthorization()) {
            viewModel.openAuthorizationsListManager.selectTransaction(transactionInterface);
            authorization = DrawerItem.AUTHORIZATION_HISTORY;
        } else {
            viewModel.transactionHistoryListManager.selectTransaction(transactionInterface);
            authorization = DrawerItem.TRANSACTION_HISTORY;
        }
        viewModel.navDrawerProtocol.onItemSelected(authorization);
        // Finishing comes last, after both the list selection and the drawer change.
        viewModel.transactionManager.finishTransaction();
        return Unit.INSTANCE;
    }
}
