/*
 * Used as an RxJava Function4. Each call receives one value from each of four sources in a fixed
 * order and returns one CardReaderState: Connected, Connecting, ReadersAvailable or the shared
 * NoReadersAvailable.
 */
package card_input.handlers;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.swipesimple.ui.transaction.card_input.CardReaderState;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;

import app.request.OptionalValue;
import io.reactivex.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Combines four reader sources into one CardReaderState.
 */
public final class ReaderStateCombiner<T1, T2, T3, T4, R> implements Function4<T1, T2, T3, T4, R> {
    public final TransactionCardInputViewModel viewModel;

    // A connected reader wins over a connecting one, then over the list of available readers.
    @Override // io.reactivex.functions.Function4
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4) {
        // Each argument must be non-null, or checkParameterIsNotNull throws. A missing reader
        // therefore has to arrive as an OptionalValue holding null, not as null.
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        Intrinsics.checkParameterIsNotNull(t3, "t3");
        Intrinsics.checkParameterIsNotNull(t4, "t4");
        // The arguments are cast by position: t1 is the list of available readers, t2 the
        // connecting reader, t3 the connected reader, and t4 the list given to Connected.
        // Reordering the sources breaks these casts with ClassCastException.
        List list2 = (List) t4;
        OptionalValue connectedReader = (OptionalValue) t3;
        OptionalValue connectingReader = (OptionalValue) t2;
        List availableReaders = (List) t1;
        // getClass() throws NullPointerException here if viewModel is null.
        this.viewModel.getClass();
        CardReaderInfo cardReaderInfo = (CardReaderInfo) connectedReader.value;
        // For example, connected reader A and connecting reader B give Connected(A, t4); the
        // connecting value and the available list are not examined.
        if (cardReaderInfo != null) {
            return (R) new CardReaderState.Connected(cardReaderInfo, list2);
        }
        CardReaderInfo cardReaderInfo2 = (CardReaderInfo) connectingReader.value;
        if (cardReaderInfo2 != null) {
            return (R) new CardReaderState.Connecting(cardReaderInfo2);
        }
        // When CollectionsKt.any is false, the shared NoReadersAvailable instance is returned rather than
        // a new object.
        return (R) (CollectionsKt.any(availableReaders) ? new CardReaderState.ReadersAvailable(availableReaders) : CardReaderState.NoReadersAvailable.instance);
    }

    public ReaderStateCombiner(TransactionCardInputViewModel transactionCardInputViewModel) {
        this.viewModel = transactionCardInputViewModel;
    }
}
