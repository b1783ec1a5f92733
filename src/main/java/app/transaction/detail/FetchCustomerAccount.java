package app.transaction.detail;

import app.transaction.summary.RxCallbackAdapter;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import mapping.MapFunction;

import java.util.NoSuchElementException;

/**
 * Reads the current merchant account synchronously, then fetches the receipt for it. The result is
 * mapped with the transaction and its capabilities.
 */
public final class FetchCustomerAccount extends ml.k_2 implements ll.a_2 {
    public final TransactionListDetailViewModel viewModel;
    public final String receiptId;
    public final TransactionInterface transaction;

    @Override
    public final Object c() {
        TransactionListDetailViewModel viewModel = this.viewModel;
        // getClass() is used only to throw NullPointerException early when accounts is null.
        viewModel.merchantAccountService.accounts.getClass();
        // Blocks until the current merchant account is available
        ik.d_2 blockingObserver = new ik.d_2<>();
        viewModel.merchantAccountService.accounts.a(blockingObserver);
        // A zero count means a value or error was already delivered during subscription, so no
        // wait is needed.
        if (blockingObserver.getCount() != 0) {
            try {
                blockingObserver.await();
            } catch (InterruptedException e) {
                // The observer is told to stop before the interruption is rethrown, so an
                // interrupted wait leaves no live subscription.
                blockingObserver.a();
                throw tk.d_2.a(e);
            }
        }
        Throwable th = blockingObserver.b;
        // An error from the accounts source is rethrown here instead of reaching the fetch.
        if (th != null) {
            throw tk.d_2.a(th);
        }
        Object obj = blockingObserver.a;
        // Finishing without any account is treated as a failure, not as an empty result.
        if (obj == null) {
            throw new NoSuchElementException();
        }
        ok.u_2 m = new ok.k_2<>(viewModel.valvoNixTransactionService.fetch((MerchantAccount) obj,
                receiptId), new RxCallbackAdapter(6, new RefundTransactionLambda(viewModel))).m(xk.a_2.c);
        bk.b_2 compositeDisposable = bk.a_2.a();
        ak.t_2 singleSubscribeWith = new ok.r_2<>(m, compositeDisposable);
        CapabilitiesVisibilityLambda capabilitiesLambda = new CapabilitiesVisibilityLambda(viewModel, transaction);
        MapFunction mapper = new MapFunction(20, capabilitiesLambda);
        gk.a_2.l_2 errorConsumer = gk.a_2.e;
        ik.g_2 consumerSingleObserver = new ik.g_2<>(mapper, errorConsumer);
        singleSubscribeWith.b(consumerSingleObserver);
        // The subscribed observer is returned, so the caller holds the fetch subscription.
        return consumerSingleObserver;
    }

    public FetchCustomerAccount(TransactionListDetailViewModel viewModel, String receiptId, TransactionInterface transaction) {
        super(0);
        this.viewModel = viewModel;
        this.receiptId = receiptId;
        this.transaction = transaction;
    }
}
