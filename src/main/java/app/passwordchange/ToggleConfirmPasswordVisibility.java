/*
 * Flips the confirm-password visibility flag in the view model each time the field's toggle fires.
 * ConfirmPasswordSection reads the flag back to mask or reveal the text.
 */
package app.passwordchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class ToggleConfirmPasswordVisibility extends Lambda implements Function0 {
    public final ResetPasswordFragment screen;

    public ToggleConfirmPasswordVisibility(ResetPasswordFragment screen) {
        super(0);
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        int index = ResetPasswordFragment.INDEX;
        MutableState showConfirmPassword = this.screen.getViewModel().showConfirmPassword;
        // Reads the current value, then writes its negation. Two calls return the flag to its
        // start: false becomes true, then false again.
        showConfirmPassword.setValue(!((Boolean) showConfirmPassword.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
