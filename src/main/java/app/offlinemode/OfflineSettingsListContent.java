/*
 * Fills the settings LazyColumn with four items in display order: the offline mode row, the limit
 * field, the shared offlineIconSlot, and the settings header.
 */
package app.offlinemode;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OfflineSettingsListContent extends Lambda implements Function1 {
    public final OfflineModeInfoFragment viewModel;

    public OfflineSettingsListContent(OfflineModeInfoFragment offlineModeInfoFragment) {
        super(1);
        this.viewModel = offlineModeInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // Null keys mean items are identified by position, so reordering these calls changes which
        // state each item keeps.
        lazyListScope.item(null, null, (Function3) new ComposableLambdaImpl(-975840685, true, new OfflineModeItemComposable(this.viewModel)));
        lazyListScope.item(null, null, (Function3) new ComposableLambdaImpl(-1168617348, true, new OfflineLimitFieldComposable(this.viewModel)));
        // Reuses the static slot, while the other three are new wrappers each time this builder
        // runs.
        lazyListScope.item(null, null, (Function3) OfflineSettingsComposables.offlineIconSlot);
        lazyListScope.item(null, null, (Function3) new ComposableLambdaImpl(-1271913542, true, new OfflineSettingsItemComposable(this.viewModel)));
        return Unit.INSTANCE;
    }
}
