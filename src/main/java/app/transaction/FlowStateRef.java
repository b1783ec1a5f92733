package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FlowStateRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object state) {
        FlowState flowState = (FlowState) state;
        TransactionViewModel viewModel = (TransactionViewModel) this.receiver;
        // The new state is published before tip editability is recomputed.
        viewModel.transactionFlowState.postValue(flowState);
        // Tips stay editable only while the controller is at the awaiting-card step.
        boolean isAwaitingCard = viewModel.transactionManager.isAwaitingCardStep();
        viewModel.isTipEditable.postValue(isAwaitingCard);
        // Ordinals are translated through the switch map. Any ordinal that maps to a number
        // outside 1 to 4 starts no task.
        int[] switchMap = TransactionViewModel.TransactionStateOrdinals.$SwitchMap$yc$FlowState;
        // Only the first four mapped states start a task
        boolean startsTask;
        switch (switchMap[flowState.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
                startsTask = true;
                break;
            default:
                startsTask = false;
                break;
        }

        if (startsTask) {
            // Cases 1 to 4 start sale creation, card refund, authorization and capture, in that
            // order. Each time one of these states arrives, a new task is started.
            switch (switchMap[flowState.ordinal()]) {
                case 1:
                    viewModel.runTask(new CreateSaleTask(viewModel));
                    break;
                case 2:
                    viewModel.runTask(new CardRefundCallable(viewModel));
                    break;
                case 3:
                    viewModel.runTask(new AuthorizationCallable(viewModel));
                    break;
                case 4:
                    viewModel.runTask(new CaptureCallable(viewModel));
                    break;
                default:
                    break;
            }
        }

        return Unit.INSTANCE;
    }

    public FlowStateRef(TransactionViewModel viewModel) {
        super(1, viewModel, TransactionViewModel.class, "handleTransactionFlowState", "handleTransactionFlowState(Lcom/valvonix/swipesimple/ui/transaction/TransactionFlowState;)V", 0);
    }
}
