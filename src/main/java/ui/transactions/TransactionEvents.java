package ui.transactions;

import app.request.OptionalValue;
import app.transaction.TransactionEvent2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import kotlin.Unit;

import events.ResultChannel;

public final class TransactionEvents {
    public final ResultChannel<OptionalValue<TransactionInterface>> selectedTransaction =
            androidx.activity.f_2.c();

    public final ResultChannel<OptionalValue<TransactionEvent2>> detailState =
            androidx.activity.f_2.c();

    public final ResultChannel<OptionalValue<Unit>> detailAction =
            androidx.activity.f_2.c();

    public final ResultChannel<OptionalValue<Boolean>> hasSelection =
            androidx.activity.f_2.c();

    /**
     * Posts an empty value on all four channels. hasSelection is emptied here, not set to false,
     * so observers can tell a reset apart from a cleared selection.
     */
    public final void reset() {
        selectedTransaction.post(new OptionalValue<TransactionInterface>());
        hasSelection.post(new OptionalValue<Boolean>());
        detailState.post(new OptionalValue<TransactionEvent2>());
        detailAction.post(new OptionalValue<Unit>());
    }

    /**
     * Idle is always posted to detailState first, before the selection changes. A null transaction
     * empties selectedTransaction and posts hasSelection as false.
     */
    public final void selectTransaction(TransactionInterface transaction) {
        detailState.post(new OptionalValue<TransactionEvent2>(TransactionEvent2.Idle.INSTANCE));
        if(transaction == null) {
            selectedTransaction.post(new OptionalValue<TransactionInterface>());
            hasSelection.post(new OptionalValue<Boolean>(false));
        } else {
            selectedTransaction.post(new OptionalValue<TransactionInterface>(transaction));
            hasSelection.post(new OptionalValue<Boolean>(true));
        }
    }


}
