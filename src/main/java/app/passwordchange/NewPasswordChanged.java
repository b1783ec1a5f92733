/*
 * Stores each edit of the new-password field in the view model's newPassword state.
 * NewPasswordSection reads that state back as the field's displayed text.
 */
package app.passwordchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewPasswordChanged extends Lambda implements Function1 {
    public final ResetPasswordFragment $screen;

    public NewPasswordChanged(ResetPasswordFragment resetPasswordFragment) {
        super(1);
        this.$screen = resetPasswordFragment;
    }

    @Override
    public final Object invoke(Object valueArg) {
        String newValue = (String) valueArg;
        // A null text throws here, before any state is touched.
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        int index = ResetPasswordFragment.INDEX;
        this.$screen.getViewModel().newPassword.setValue(newValue);
        return Unit.INSTANCE;
    }
}
