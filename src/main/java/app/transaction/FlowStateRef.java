/*
 * Handles each new transaction flow state for the view model. It posts the state and posts whether
 * the tip may be edited, which is true only while the controller is waiting for the card step. It
 * then hands the view model a new background task when the state calls for one.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FlowStateRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object state) {
        TransactionState2 flowState = (TransactionState2) state;
        TransactionViewModel viewModel = (TransactionViewModel) this.receiver;
        viewModel.transactionFlowState.postValue(flowState);
        // The tip flag is taken from the controller at the time this state is handled, not from
        // the state value that was passed in.
        boolean isAwaitingCard = viewModel.transactionManager.isAwaitingCardStep();
        viewModel.isTipEditable.postValue(isAwaitingCard);
        // Only the four pending-creation states start a task: sale creation, card refund,
        // authorization and capture. Each time one of these states arrives, a new task is
        // started. Every other state starts none.
        switch (flowState) {
            case PENDING_CARD_SALE_CREATION:
                viewModel.addDisposable(new CreateSaleTask(viewModel));
                break;
            case PENDING_CARD_REFUND_CREATION:
                viewModel.addDisposable(new CardRefundCallable(viewModel));
                break;
            case PENDING_AUTHORIZATION:
                viewModel.addDisposable(new AuthorizationCallable(viewModel));
                break;
            case PENDING_CAPTURE:
                viewModel.addDisposable(new CaptureCallable(viewModel));
                break;
            // States with no case here still update the flow state and the tip flag above.
            default:
                break;
        }

        return Unit.INSTANCE;
    }

    public FlowStateRef(TransactionViewModel viewModel) {
        super(1, viewModel, TransactionViewModel.class, "handleTransactionFlowState", "handleTransactionFlowState(Lcom/valvonix/swipesimple/ui/transaction/TransactionFlowState;)V", 0);
    }
}
