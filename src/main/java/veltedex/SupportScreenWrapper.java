/*
 * Restart callback for the whole screen. renderScreen stores it with its restart scope, and a
 * re-run calls renderScreen for the same fragment with the stored flags, lowest bit set.
 */
package veltedex;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SupportScreenWrapper extends Lambda implements Function2 {
    public final int $$changed;
    public final VelteDexFragment this$0;

    public SupportScreenWrapper(VelteDexFragment velteDexFragment, int i) {
        super(2);
        this.this$0 = velteDexFragment;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        VelteDexFragment.renderScreen(this.this$0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
