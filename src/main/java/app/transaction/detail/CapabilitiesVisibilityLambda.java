package app.transaction.detail;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.sdk.core.enums.TransactionCapability;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Authorization;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import java.util.List;

import app.di.RemoteLogger;
import coroutines.threadcontext.StatusFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import session.SessionRepository;

/**
 * Maps the SDK capability list to button LiveData, with separate paths for a Transaction and an
 * Authorization. Any other TransactionInterface type changes no flags.
 */
public final class CapabilitiesVisibilityLambda extends Lambda implements Function1 {
    public final TransactionInterface $transaction;
    public final TransactionListDetailViewModel viewModel;

    public CapabilitiesVisibilityLambda(TransactionListDetailViewModel model, TransactionInterface transaction) {
        super(1);
        this.viewModel = model;
        this.$transaction = transaction;
    }

    @Override
    public Object invoke(Object list) {
        boolean z2;
        List list3 = (List) list;
        TransactionListDetailViewModel viewModel = this.viewModel;
        boolean canProcessTransactions = viewModel.canProcessTransactions;
        boolean z3 = false;
        // z2 needs both processing permission and TRANSACTION_CAN_BE_VOIDED. An empty capability
        // list leaves every flag false.
        if (canProcessTransactions && list3.contains(TransactionCapability.TRANSACTION_CAN_BE_VOIDED)) {
            z2 = true;
        } else {
            z2 = false;
        }
        TransactionInterface transactionInterface = this.$transaction;
        boolean isTransaction = transactionInterface instanceof Transaction;
        MutableLiveData<Boolean> isRefundButtonVisible = viewModel.isVoidable;
        MutableLiveData<Boolean> isRefundEnabled = viewModel.isButtonContainerVisible;
        MutableLiveData<Boolean> isVoidButtonVisible = viewModel.isRefundable;
        if (isTransaction) {
            boolean isAdmin = SessionRepository.isAdmin();
            boolean isTerminalTest = SessionRepository.isTerminalTest();
            // Any one of the three refund capabilities is enough: refundable is 1 when at least
            // one is present, otherwise 0.
            int refundable = !list3.contains(TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITHOUT_CARD_INPUT)
                    && !list3.contains(TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITH_CARD_INPUT)
                    && !list3.contains(TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITH_CAUTION) ? 0 : 1;
            // An admin or terminal-test session is also required. For example, an admin whose list
            // holds only the with-caution refund capability still qualifies.
            if (viewModel.canProcessTransactions && refundable != 0 && (isAdmin || isTerminalTest)) {
                z3 = true;
            }
            String message = StatusFormatter.format("Updating refund button visibility to: ", z3);
            RemoteLogger loggingService = viewModel.loggingService;
            loggingService.info(message);
            isVoidButtonVisible.setValue(Boolean.valueOf(z3));
            isRefundEnabled.setValue(Boolean.valueOf(z3));
            loggingService.info("Updating void button visibility to: " + z2);
            isRefundButtonVisible.setValue(Boolean.valueOf(z2));
        } else if (transactionInterface instanceof Authorization) {
            // z3 is reused here to mean that capture is allowed, requiring processing permission
            // and TRANSACTION_CAN_BE_CAPTURED.
            isVoidButtonVisible.setValue(Boolean.FALSE);
            if (viewModel.canProcessTransactions && list3.contains(TransactionCapability.TRANSACTION_CAN_BE_CAPTURED)) {
                z3 = true;
            }
            isRefundEnabled.setValue(Boolean.valueOf(z3));
            isRefundButtonVisible.setValue(Boolean.valueOf(z2));
            // isProcessing follows whether capture is allowed, while the capture button is shown
            // for every authorization.
            viewModel.isAuthorization.setValue(Boolean.valueOf(z3));
            viewModel.isAuthorization.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
