package app.offlinemode;

import a0.LazyListScope;

import a1.a_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Fills the LazyColumn. Items appear in call order: switch row, limit field, icon, then the
 * settings header.
 */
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
        // Items that capture the fragment get a new slot on every call. The icon item reuses the
        // shared stateless slot.
        lazyListScope.b(null, null, new a_2(-975840685, new OfflineModeItemComposable(this.viewModel), true));
        lazyListScope.b(null, null, new a_2(-1168617348, new OfflineLimitFieldComposable(this.viewModel), true));
        lazyListScope.b(null, null, OfflineSettingsComposables.offlineIconSlot);
        lazyListScope.b(null, null, new a_2(-1271913542, new OfflineSettingsItemComposable(this.viewModel), true));
        return Unit.INSTANCE;
    }
}
