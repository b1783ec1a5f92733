/*
 * Fills the reader lazy list. It reads the current list from the state and declares one item per
 * reader, passing no keys, ReaderItemKey as the content type, and ReaderItemContent, wrapped as a
 * composable lambda, to draw each row.
 */
package cardreader.ui;

import kotlin.Unit;

import com.valvonix.sdk.core.CardReaderInfo;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.State;

public final class ReaderListContent extends Lambda implements Function1 {
    public final State<List<CardReaderInfo>> readers;
    public final CardReaderViewModel viewModel;
    public final Function0<Unit> onDismissed;
    public final int changedBits;

    @Override
    public final Object invoke(Object o) {
        LazyListScope listScope = (LazyListScope) o;
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        // The list is read once per invocation, and both the row and the type lambdas capture that
        // same list, so the item count and the indexes they use refer to one list.
        List<CardReaderInfo> availableCardReaders = this.readers.getValue();
        Intrinsics.checkNotNullExpressionValue(availableCardReaders, "availableCardReaders");
        int size = availableCardReaders.size();
        ReaderItemKey itemKey = new ReaderItemKey(availableCardReaders);
        ReaderItemContent itemContent = new ReaderItemContent(availableCardReaders, this.viewModel, this.onDismissed, this.changedBits);
        // A null key makes the lazy list key rows by position, so a reordered reader list rebinds
        // rows by index rather than by reader.
        listScope.items(size, null, itemKey, (Function4) new ComposableLambdaImpl(-632812321, true, itemContent));
        return Unit.INSTANCE;
    }

    public ReaderListContent(State<? extends List<? extends CardReaderInfo>> state, CardReaderViewModel cardReaderViewModel, Function0<Unit> function0, int i) {
        super(1);
        this.readers = (State<List<CardReaderInfo>>) (State) state;
        this.viewModel = cardReaderViewModel;
        this.onDismissed = function0;
        this.changedBits = i;
    }
}
