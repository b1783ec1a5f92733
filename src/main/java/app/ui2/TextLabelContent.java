/*
 * Replays LabelText with the stored string and flags when its restart scope fires, and ignores the
 * incoming int.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLabelContent extends Lambda implements Function2 {
    public final String $string;
    public final int $$changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Setting bit 0 and passing the result through updateChangedFlags gives LabelText the
        // flags it starts from on the replayed pass.
        LabelText.LabelText(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$string);
        return Unit.INSTANCE;
    }

    public TextLabelContent(String string, int changed) {
        super(2);
        this.$string = string;
        this.$$changed = changed;
    }
}
