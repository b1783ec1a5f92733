package card_input.handlers;

import com.valvonix.swipesimple.ui.transaction.card_input.CardInputLiveData;
import com.valvonix.swipesimple.ui.transaction.card_input.CardReaderState;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a new CardReaderState. Only Connected sets isPending, so every other state, null
 * included, clears it before availability is recomputed.
 */
public final class ReaderDetectedCallback extends Lambda implements Function1 {
    public final CardInputLiveData fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean connected = (CardReaderState) obj instanceof CardReaderState.Connected;
        final CardInputLiveData blockingQueue = fragment;
        blockingQueue.isPending = connected;
        boolean dirty = blockingQueue.isDirty;
        // This is the same mapping as in VelteDexCallback. A connected reader with isDirty
        // set gives SELECT_DIFFERENT_READER. When isDirty is false the result is always
        // UNSUPPORTED, whatever the reader state.
        blockingQueue.updateState(dirty && connected ? TransactionCardInputFragment.ReaderAvailability.SELECT_DIFFERENT_READER : dirty ? TransactionCardInputFragment.ReaderAvailability.SELECT_READER : TransactionCardInputFragment.ReaderAvailability.UNSUPPORTED);
        return Unit.INSTANCE;
    }

    public ReaderDetectedCallback(CardInputLiveData cardInputLiveData) {
        super(1);
        fragment = cardInputLiveData;
    }
}
