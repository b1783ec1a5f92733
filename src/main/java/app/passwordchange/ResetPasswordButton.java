/*
 * Draws the screen's top bar through topBarScaffold. The bar is titled with the reset-password
 * string and given OnResetAction, which removes the fragment's back callback.
 */
package app.passwordchange;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.ui2.TopBarScaffoldKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ResetPasswordButton extends Lambda implements Function2 {
    public final ResetPasswordFragment screen;

    public ResetPasswordButton(ResetPasswordFragment screen) {
        super(2);
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Example: flags 2 with a skipping composer skip, while flags 3 always redraw the bar.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The title is resolved through the composer with stringResource rather than through
            // the fragment's getString.
            TopBarScaffoldKt.topBarScaffold(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_reset_password, composer, 0), new OnResetAction(this.screen), null, null, null, composer, 0, 28);
        }
        return Unit.INSTANCE;
    }
}
