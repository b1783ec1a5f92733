package ui.transactions;

import app.request.OptionalValue;
import app.transaction.PaymentType;
import app.transaction.TipPromptMode;
import app.transaction.TransactionEvent2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import events.ResultChannel;

public final class TransactionDetailEvents {
    public final ResultChannel<OptionalValue<TransactionInterface>> selectedTransaction =
            androidx.activity.f_2.c();

    public final ResultChannel<OptionalValue<TransactionEvent2>> detailState =
            androidx.activity.f_2.c();

    public final ResultChannel<OptionalValue<Boolean>> hasSelection =
            androidx.activity.f_2.c();

    /**
     * Empties all three channels. hasSelection becomes empty rather than false.
     */
    public final void reset() {
        selectedTransaction.post(new OptionalValue<TransactionInterface>());
        detailState.post(new OptionalValue<TransactionEvent2>());
        hasSelection.post(new OptionalValue<Boolean>());
    }

    /**
     * Unlike TransactionEvents, posts PaymentSelected(CREDIT, PROMPT) as the detail state, always
     * first. A null transaction empties hasSelection instead of posting false.
     */
    public final void selectTransaction(TransactionInterface transaction) {
        detailState.post(new OptionalValue<TransactionEvent2>(new TransactionEvent2.PaymentSelected(PaymentType.CREDIT, TipPromptMode.PROMPT)));

        if(transaction == null) {
            selectedTransaction.post(new OptionalValue<TransactionInterface>());
            hasSelection.post(new OptionalValue<Boolean>());
        } else {
            selectedTransaction.post(new OptionalValue<TransactionInterface>(transaction));
            hasSelection.post(new OptionalValue<Boolean>(true));
        }
    }


}
