package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import newcharge.quickitem.listeners.ConsumerAdapter;
import newcharge.quickitem.listeners.ListenerAdapter;

/**
 * Takes the records from transactionRecordResult. TransactionRecordMapper drops empty values, and
 * each remaining record goes to CaptureTransactionHandler.
 */
public final class CaptureCallable extends Lambda implements Function0 {
    public final TransactionViewModel viewModel;

    public CaptureCallable(TransactionViewModel transactionViewModel) {
        super(0);
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object invoke() {
        TransactionViewModel transactionViewModel = this.viewModel;
        ak.n_2 transactionRecords = transactionViewModel.transactionManager.transactionRecordResult;
        TransactionRecordMapper transactionRecordMapper = new TransactionRecordMapper(transactionViewModel);
        ak.n_2 availableRecords = transactionRecords.j(new ListenerAdapter(25, transactionRecordMapper));
        CaptureTransactionHandler captureTransactionHandler = new CaptureTransactionHandler(transactionViewModel);
        ConsumerAdapter captureMapper = new ConsumerAdapter(23, captureTransactionHandler);
        return androidx.fragment.app.b1_2.b(new nk.o_2<>(availableRecords, captureMapper).q(xk.a_2.c));
    }
}
