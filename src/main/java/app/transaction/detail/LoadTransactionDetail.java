package app.transaction.detail;

import app.transaction.view.FunctionAdapter;
import card_input.handlers.ConsumerAdapter;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import mapping.MapFunction;

/**
 * Builds a chain that looks up the merchant accounts and maps them with receiptId, applies index
 * via the capture step, then resets state. It then hands everything to subscribeTo with success
 * and error handlers.
 */
public final class LoadTransactionDetail extends ml.k_2 implements ll.a_2 {
    public final TransactionListDetailViewModel viewModel;
    public final String receiptId;
    public final int index;
    public final TransactionInterface transaction;

    @Override
    public final Object c() {
        TransactionListDetailViewModel viewModel = this.viewModel;
        ok.k_2 flatMap = new ok.k_2<>(viewModel.merchantAccountService.accounts.i(),
                new MapFunction(15, new MerchantAccountLambda(viewModel, receiptId)));
        CaptureAuthorizationLambda captureLambda = new CaptureAuthorizationLambda(viewModel, index);
        ak.a_2 subscribeOn = new ok.l_2<>(flatMap, new ConsumerAdapter(19, captureLambda)).q(xk.a_2.c)
                .l(bk.a_2.a());
        ResetRecordLambda resetLambda = new ResetRecordLambda(viewModel);
        // The success handler gets the transaction captured at construction.
        return viewModel.subscribeTo(subscribeOn.i(new FunctionAdapter(12, resetLambda)).j(new TransactionActionRunnable(viewModel, 0)),
                new RefreshTransactionAction(viewModel, transaction), new CaptureErrorHandler(viewModel));
    }

    /**
     * Argument order differs from field order. Callers pass index first and receiptId last.
     */
    public LoadTransactionDetail(int index, TransactionInterface transaction, TransactionListDetailViewModel viewModel, String receiptId) {
        super(0);
        this.viewModel = viewModel;
        this.receiptId = receiptId;
        this.index = index;
        this.transaction = transaction;
    }
}
