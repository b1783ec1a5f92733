package app.passwordchange;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Runs showUpdateState again with the flags captured when this lambda was built.
 */
public final class ScreenRecompose extends Lambda implements Function2 {
    public final ResetPasswordFragment screen;
    public final int changed;

    public ScreenRecompose(ResetPasswordFragment resetPasswordFragment, int changed) {
        super(2);
        this.screen = resetPasswordFragment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is always set before RecomposeScopeImplKt.updateChangedFlags. A captured 8 goes in as 9. The incoming flag
        // argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.screen.showUpdateState(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
