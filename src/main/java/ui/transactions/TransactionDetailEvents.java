/*
 * Holds the shared selection state for a transaction detail screen in three BehaviorSubjects. Each
 * starts with an empty OptionalValue, so a new subscriber gets a value at once. selectTransaction
 * publishes a credit payment with tip prompting to detailState, then updates the selected
 * transaction and the selection flag. reset clears all three back to empty.
 */
package ui.transactions;

import app.request.OptionalValue;
import app.transaction.PaymentType;
import app.transaction.TipPromptMode;
import app.transaction.TransactionEvent2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import io.reactivex.subjects.BehaviorSubject;

public final class TransactionDetailEvents {
    public final BehaviorSubject<OptionalValue<TransactionInterface>> selectedTransaction =
            BehaviorSubject.createDefault(new OptionalValue<TransactionInterface>());

    public final BehaviorSubject<OptionalValue<TransactionEvent2>> detailState =
            BehaviorSubject.createDefault(new OptionalValue<TransactionEvent2>());

    public final BehaviorSubject<OptionalValue<Boolean>> hasSelection =
            BehaviorSubject.createDefault(new OptionalValue<Boolean>());

    public final void reset() {
        selectedTransaction.onNext(new OptionalValue<TransactionInterface>());
        detailState.onNext(new OptionalValue<TransactionEvent2>());
        hasSelection.onNext(new OptionalValue<Boolean>());
    }

    public final void selectTransaction(TransactionInterface transaction) {
        // detailState is emitted before selectedTransaction, so detailState observers see the new
        // payment state before the selection itself changes.
        detailState.onNext(new OptionalValue<TransactionEvent2>(new TransactionEvent2.PaymentSelected(PaymentType.CREDIT, TipPromptMode.PROMPT)));

        if(transaction == null) {
            selectedTransaction.onNext(new OptionalValue<TransactionInterface>());
            // A null transaction leaves hasSelection empty, while a non-null one emits an explicit
            // true.
            hasSelection.onNext(new OptionalValue<Boolean>());
        } else {
            selectedTransaction.onNext(new OptionalValue<TransactionInterface>(transaction));
            hasSelection.onNext(new OptionalValue<Boolean>(true));
        }
    }


}
