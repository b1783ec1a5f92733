/*
 * A restart callback that holds a string and a changed value. When invoked, it calls
 * SubtotalRow.showSubtotal with that string on the given composer, after ORing 1 into the flags
 * and passing them through updateChangedFlags.
 */
package app.invoice.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NotesSectionLambda extends Lambda implements Function2 {
    public final String note;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        Composer composer = (Composer) composerArg;
        ((Number) forceArg).intValue();
        SubtotalRow.showSubtotal(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, note);
        return Unit.INSTANCE;
    }

    public NotesSectionLambda(String note, int changedFlags) {
        super(2);
        this.note = note;
        this.changedFlags = changedFlags;
    }
}
