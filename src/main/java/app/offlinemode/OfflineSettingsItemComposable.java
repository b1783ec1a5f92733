/*
 * Lazy list item that draws the fragment's offline settings header, or skips when the composer
 * reports it can.
 */
package app.offlinemode;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

/**
 * Holds the fragment passed to OfflineSettingsHeader on each run of the item.
 */
public final class OfflineSettingsItemComposable extends Lambda implements Function3 {
    public final OfflineModeInfoFragment viewModel;

    public OfflineSettingsItemComposable(OfflineModeInfoFragment offlineModeInfoFragment) {
        super(3);
        this.viewModel = offlineModeInfoFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // As in the other items, bits masked by 81 equal to 16 with composer.getSkipping() lead to
        // composer.skipToGroupEnd() only.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The header always gets flags 8 from here, whatever flags this item received; an item
            // called with 17 still passes 8.
            OfflineModeInfoFragment.OfflineSettingsHeader(this.viewModel, composer, 8);
        }
        return Unit.INSTANCE;
    }
}
