package app.transaction.summary;

import card_input.handlers.ConsumerAdapter;
import app.currentbatch.BackgroundTask;
import app.devicemanagement.LambdaAdapter;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.TransactionResult;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

/**
 * Starts a lookup of the server transaction that matches a TransactionRecord and returns the
 * subscriber. The caller keeps it to manage the subscription.
 */
public final class LoadTransactionSummary extends ml.Lambda implements ll.Function0<Object> {
    public final TransactionSummaryViewModel model;
    public final TransactionRecord record;
    public final boolean refreshOnLoad;

    public LoadTransactionSummary(TransactionSummaryViewModel transactionSummaryViewModel, TransactionRecord transactionRecord, boolean z) {
        super(0);
        this.model = transactionSummaryViewModel;
        this.record = transactionRecord;
        this.refreshOnLoad = z;
    }

    @Override // ll.Function0
    public final Object invoke() {
        ak.t_2 transactionSource;
        TransactionSummaryViewModel transactionSummaryViewModel = this.model;
        TransactionRecord transactionRecord = this.record;
        String transactionId = transactionRecord.getTransactionId();
        // A null id skips the lookup and uses the same fallback source as an unmatched result.
        if (transactionId != null && !vl.l_2.I0(transactionId)) {
            TransactionResult result = transactionRecord.getResult();
            int iOrdinal = result == null ? -1 : TransactionSummaryViewModel.SwitchMaps.$SwitchMap$com$valvonix$sdk$core$enums$TransactionResult[result.ordinal()];
            // Only results in slots 1 to 3 of the view model's switch map look up the transaction.
            // Null or any other result uses the fallback.
            if (iOrdinal == 1 || iOrdinal == 2 || iOrdinal == 3) {
                ml.v_2 counter = new ml.v_2();
                counter.a = 1;
                BackgroundTask backgroundTask = new BackgroundTask(counter, 2, transactionSummaryViewModel);
                nk.e deferred = new nk.e<>(backgroundTask);
                ak.n_2 transactionLookup = new nk.b0_2<>(deferred);
                // Filters the fetched list down to the entry whose id or gateway id equals the
                // record's id.
                FindTransactionById findTransactionById = new FindTransactionById(transactionId);
                transactionSource = transactionLookup.j(new ConsumerAdapter(13, findTransactionById)).i();
            } else {
                transactionSource = ok.q_2.a;
                ml.Intrinsics.e(transactionSource, "never()");
            }
        } else {
            transactionSource = ok.q_2.a;
            ml.Intrinsics.e(transactionSource, "never()");
        }
        ok.u_2 subscribed = transactionSource.i(ok.q_2.a).m(xk.a_2.c);
        bk.b_2 mainThread = bk.a_2.a();
        ak.t_2 observed = new ok.r_2<>(subscribed, mainThread);
        // refreshOnLoad reaches the view model only as UpdateTransactionState's showResult flag.
        UpdateTransactionState updateTransactionState = new UpdateTransactionState(transactionSummaryViewModel, this.refreshOnLoad);
        LambdaAdapter lambdaAdapter = new LambdaAdapter(28, updateTransactionState);
        gk.a_2.l_2 onError = gk.a_2.e;
        ik.g_2 observer = new ik.g_2<>(lambdaAdapter, onError);
        observed.b(observer);
        return observer;
    }
}
