/*
 * Handles typing in the confirm-password field by writing each new text into the view model's
 * confirmPassword state. ConfirmPasswordSection reads that state back as the text to display.
 */
package app.passwordchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmPasswordChanged extends Lambda implements Function1 {
    public final ResetPasswordFragment $screen;

    public ConfirmPasswordChanged(ResetPasswordFragment resetPasswordFragment) {
        super(1);
        this.$screen = resetPasswordFragment;
    }

    @Override
    public final Object invoke(Object valueArg) {
        String newValue = (String) valueArg;
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        int index = ResetPasswordFragment.INDEX;
        // With the structural equality policy, writing a string equal to the current one does not
        // trigger recomposition.
        this.$screen.getViewModel().confirmPassword.setValue(newValue);
        return Unit.INSTANCE;
    }
}
