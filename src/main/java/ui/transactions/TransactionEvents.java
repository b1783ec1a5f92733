/*
 * Shares transaction-list selection state through four BehaviorSubjects, each seeded with an empty
 * OptionalValue so late subscribers get the current state at once. selectTransaction always moves
 * detailState to Idle before it publishes the chosen transaction and a true or false selection
 * flag. reset empties all four, including detailAction, which selectTransaction never touches.
 */
package ui.transactions;

import app.request.OptionalValue;
import app.transaction.TransactionEvent2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import kotlin.Unit;

import io.reactivex.subjects.BehaviorSubject;

public final class TransactionEvents {
    public final BehaviorSubject<OptionalValue<TransactionInterface>> selectedTransaction =
            BehaviorSubject.createDefault(new OptionalValue<TransactionInterface>());

    public final BehaviorSubject<OptionalValue<TransactionEvent2>> detailState =
            BehaviorSubject.createDefault(new OptionalValue<TransactionEvent2>());

    /**
     * Carries a Unit-valued action signal; within this class only reset writes it, clearing it to
     * empty.
     */
    public final BehaviorSubject<OptionalValue<Unit>> detailAction =
            BehaviorSubject.createDefault(new OptionalValue<Unit>());

    public final BehaviorSubject<OptionalValue<Boolean>> hasSelection =
            BehaviorSubject.createDefault(new OptionalValue<Boolean>());

    public final void reset() {
        selectedTransaction.onNext(new OptionalValue<TransactionInterface>());
        hasSelection.onNext(new OptionalValue<Boolean>());
        detailState.onNext(new OptionalValue<TransactionEvent2>());
        detailAction.onNext(new OptionalValue<Unit>());
    }

    public final void selectTransaction(TransactionInterface transaction) {
        detailState.onNext(new OptionalValue<TransactionEvent2>(TransactionEvent2.Idle.INSTANCE));
        if(transaction == null) {
            selectedTransaction.onNext(new OptionalValue<TransactionInterface>());
            // Unlike reset, a null selection publishes an explicit false rather than an empty
            // flag.
            hasSelection.onNext(new OptionalValue<Boolean>(false));
        } else {
            selectedTransaction.onNext(new OptionalValue<TransactionInterface>(transaction));
            hasSelection.onNext(new OptionalValue<Boolean>(true));
        }
    }


}
