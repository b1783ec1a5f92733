/*
 * Turns a list of transaction capabilities into button state on the detail view model, branching
 * on whether the captured transaction is a Transaction or an Authorization. Every positive result
 * also needs the view model's canProcessTransactions flag. Note that the locals alias differently
 * named fields: isRefundButtonVisible holds isVoidable, isRefundEnabled holds
 * isButtonContainerVisible, and isVoidButtonVisible holds isRefundable. A transaction of any other
 * TransactionInterface type leaves all of this LiveData untouched.
 */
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
        boolean voidAllowed;
        List capabilities = (List) list;
        TransactionListDetailViewModel viewModel = this.viewModel;
        boolean canProcessTransactions = viewModel.canProcessTransactions;
        boolean actionAllowed = false;
        // voidAllowed needs both processing permission and TRANSACTION_CAN_BE_VOIDED. An empty capability
        // list leaves every flag false.
        if (canProcessTransactions && capabilities.contains(TransactionCapability.TRANSACTION_CAN_BE_VOIDED)) {
            voidAllowed = true;
        } else {
            voidAllowed = false;
        }
        TransactionInterface transactionInterface = this.$transaction;
        boolean isTransaction = transactionInterface instanceof Transaction;
        MutableLiveData<Boolean> isRefundButtonVisible = viewModel.isVoidable;
        MutableLiveData<Boolean> isRefundEnabled = viewModel.isButtonContainerVisible;
        MutableLiveData<Boolean> isVoidButtonVisible = viewModel.isRefundable;
        if (isTransaction) {
            boolean isAdmin = SessionRepository.isAdmin();
            boolean isTerminalTest = SessionRepository.isTerminalTest();
            // refundable is 1 when any of the three refund capabilities is present and 0
            // otherwise; for example, a list holding only TRANSACTION_CAN_BE_REFUNDED_WITH_CAUTION
            // gives 1.
            int refundable = !capabilities.contains(TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITHOUT_CARD_INPUT)
                    && !capabilities.contains(TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITH_CARD_INPUT)
                    && !capabilities.contains(TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITH_CAUTION) ? 0 : 1;
            // A refund also needs an admin or terminal-test session. With canProcessTransactions
            // true and refundable 1 but neither role, actionAllowed stays false.
            if (viewModel.canProcessTransactions && refundable != 0 && (isAdmin || isTerminalTest)) {
                actionAllowed = true;
            }
            // StatusFormatter builds the refund log line from the prefix and the boolean.
            String message = StatusFormatter.format("Updating refund button visibility to: ", actionAllowed);
            RemoteLogger loggingService = viewModel.loggingService;
            loggingService.info(message);
            // The same refund decision drives both isRefundable and isButtonContainerVisible, so
            // the container is shown only when a refund is allowed.
            isVoidButtonVisible.setValue(Boolean.valueOf(actionAllowed));
            isRefundEnabled.setValue(Boolean.valueOf(actionAllowed));
            loggingService.info("Updating void button visibility to: " + voidAllowed);
            isRefundButtonVisible.setValue(Boolean.valueOf(voidAllowed));
        } else if (transactionInterface instanceof Authorization) {
            // actionAllowed is reused here to mean that capture is allowed, requiring processing permission
            // and TRANSACTION_CAN_BE_CAPTURED.
            isVoidButtonVisible.setValue(Boolean.FALSE);
            // For an authorization, isRefundable is cleared first. The container visibility then
            // follows the capture decision, and isVoidable still follows voidAllowed.
            if (viewModel.canProcessTransactions && capabilities.contains(TransactionCapability.TRANSACTION_CAN_BE_CAPTURED)) {
                actionAllowed = true;
            }
            isRefundEnabled.setValue(Boolean.valueOf(actionAllowed));
            isRefundButtonVisible.setValue(Boolean.valueOf(voidAllowed));
            viewModel.isAuthorization.setValue(Boolean.valueOf(actionAllowed));
            viewModel.isAuthorization.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
