/*
 * Draws the new-password label inside the password field. It fetches the string resource through
 * the captured fragment each time it composes.
 */
package app.passwordchange;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;

public final class NewPasswordLabel extends Lambda implements Function2 {
    public final ResetPasswordFragment screen;

    public NewPasswordLabel(ResetPasswordFragment resetPasswordFragment) {
        super(2);
        this.screen = resetPasswordFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // With mask 11, flags 2 stay 2 and let a skipping composer jump to the group end. Flags 0
        // stay 0 and draw the text even while the composer is skipping.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = this.screen.getString(com.valvonix.swipesimple.R.string.lbl_new_password);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.lbl_new_password)");
            // Text receives only the label; all the other arguments stay at null or zero literals.
            Material3Text.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
