/*
 * Restart callback that lets SaveCardFragment.renderContent recompose on its own: when Compose
 * invokes it, it reruns renderContent with the captured fragment and changed bits.
 */
package app.savecard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRecomposeLambda extends Lambda implements Function2 {
    public final SaveCardFragment fragment;
    public final int changedBits;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed value passed in by Compose is read but not used. Instead, the captured bits
        // with the low bit set go through updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        SaveCardFragment.renderContent(this.fragment, composer, updatedChanged);
        return Unit.INSTANCE;
    }

    public ContentRecomposeLambda(SaveCardFragment saveCardFragment, int changedBits) {
        super(2);
        this.fragment = saveCardFragment;
        this.changedBits = changedBits;
    }
}
