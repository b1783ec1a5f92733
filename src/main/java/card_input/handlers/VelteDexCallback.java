/*
 * Handles a Boolean support result. It stores the value in isDirty on the shared
 * CardInputLiveData, then recomputes reader availability from isDirty together with isPending,
 * which ReaderDetectedCallback sets.
 */
package card_input.handlers;

import com.valvonix.swipesimple.ui.transaction.card_input.CardInputLiveData;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VelteDexCallback extends Lambda implements Function1 {
    public final CardInputLiveData fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value makes this check throw before isDirty is written.
        Intrinsics.checkNotNullExpressionValue(bool, "isSupported");
        boolean booleanValue = bool.booleanValue();
        final CardInputLiveData blockingQueue = fragment;
        blockingQueue.isDirty = booleanValue;
        // For example, true with isPending true gives SELECT_DIFFERENT_READER, true with isPending
        // false gives SELECT_READER, and false gives UNSUPPORTED whatever isPending holds.
        blockingQueue.updateState(booleanValue && blockingQueue.isPending ? TransactionCardInputFragment.ReaderAvailability.SELECT_DIFFERENT_READER : booleanValue ? TransactionCardInputFragment.ReaderAvailability.SELECT_READER : TransactionCardInputFragment.ReaderAvailability.UNSUPPORTED);
        return Unit.INSTANCE;
    }

    public VelteDexCallback(CardInputLiveData cardInputLiveData) {
        super(1);
        fragment = cardInputLiveData;
    }
}
