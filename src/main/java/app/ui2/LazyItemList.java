/*
 * Shows a list inside a full-height LazyColumn and composes each element through the supplied
 * itemContent lambda. ListContent registers one items block sized to the list. ListItemKey is the
 * third argument of items, and ListItemContent looks up and draws each index. The restart scope
 * replays the call with the same list and the same lambda.
 */
package app.ui2;

import kotlin.jvm.functions.Function4;
import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class LazyItemList {

    /**
     * There is no skip check. Every call builds a new ListContent and runs FoundationLazyColumn.LazyColumn again.
     */
    public static final <T> void LazyItemList(final List<? extends T> list,
            final Function3<? super T, ? super Composer, ? super Integer, Unit> function3, Composer composer,
            final int n) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(function3, "itemContent");
        Composer restartComposer = composer.startRestartGroup(590538288);
        final PaddingValues padding = app.compose.PaddingModifiers.PaddingValues(0.0F, 0.0F, 0.0F, 8, 7);
        final class ListContent extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object p1) {
                LazyListScope lazyListScope = (LazyListScope) p1;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                List<? extends T> items = list;
                // The count given to items is the list's size at the moment the builder runs. The
                // indexes 0 to size - 1 are then passed to ListItemKey and ListItemContent, which
                // read the same list.
                int size = items.size();
                ListItemKey itemKey = new ListItemKey(items);
                // n, the caller's changed flags, becomes ListItemContent's dirty. Only n & 0x70,
                // the slot of function3, is forwarded to each item.
                ListItemContent itemContent = new ListItemContent(items, function3, n);
                // The key argument is null, so ListItemKey fills the third position of
                // LazyListScope.items, which is the content type. The item body is wrapped in a
                // ComposableLambdaImpl with a fixed key.
                lazyListScope.items(size, null, itemKey, (Function4) new ComposableLambdaImpl(-632812321, true, itemContent));
                return Unit.INSTANCE;
            }

            public ListContent() {
                super(1);
            }
        }
        // A new ListContent is made on every call, so the LazyColumn always receives a fresh
        // builder.
        app.compose.FoundationLazyColumn.LazyColumn(SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0f), null, padding, false, null, null, null, false,
                new ListContent(), restartComposer, 390, 250);
        final ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartList extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    Composer innerComposer = (Composer) p1;
                    ((Number) p2).intValue();
                    // The replay sets bit 0 of the caller's n, runs it through updateChangedFlags,
                    // and calls again with the same list and lambda.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(n | 1);
                    LazyItemList.LazyItemList(list, function3, innerComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public RestartList() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartList());
        }
    }
}
