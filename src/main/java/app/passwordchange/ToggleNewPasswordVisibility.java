/*
 * Flips the new-password visibility flag in the view model each time the field's toggle fires.
 * NewPasswordSection reads the flag back to mask or reveal the text.
 */
package app.passwordchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class ToggleNewPasswordVisibility extends Lambda implements Function0 {
    public final ResetPasswordFragment screen;

    public ToggleNewPasswordVisibility(ResetPasswordFragment screen) {
        super(0);
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        int index = ResetPasswordFragment.INDEX;
        MutableState showNewPassword = this.screen.getViewModel().showNewPassword;
        // Reads the current value, then writes its negation. Starting from false, one call gives
        // true and a second call gives false.
        showNewPassword.setValue(!((Boolean) showNewPassword.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
