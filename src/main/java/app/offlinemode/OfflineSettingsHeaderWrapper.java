/*
 * Restarts OfflineSettingsHeader for recomposition with the fragment and flags captured when the
 * wrapper was created; the flags argument passed to invoke is read and ignored.
 */
package app.offlinemode;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OfflineSettingsHeaderWrapper extends Lambda implements Function2 {
    /**
     * Flags of the call that created this wrapper, reused on every restart instead of fresh ones.
     */
    public final int $$changed;
    public final OfflineModeInfoFragment viewModel;

    public OfflineSettingsHeaderWrapper(OfflineModeInfoFragment offlineModeInfoFragment, int i) {
        super(2);
        this.viewModel = offlineModeInfoFragment;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 1 is forced on before RecomposeScopeImplKt.updateChangedFlags converts the flags; a captured 8 becomes 9.
        OfflineModeInfoFragment.OfflineSettingsHeader(this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
