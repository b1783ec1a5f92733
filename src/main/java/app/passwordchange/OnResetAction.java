/*
 * Serves as the top bar's action in ResetPasswordButton; when invoked, it only removes the
 * fragment's back callback.
 */
package app.passwordchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnResetAction extends Lambda implements Function0 {
    public final ResetPasswordFragment screen;

    public OnResetAction(ResetPasswordFragment resetPasswordFragment) {
        super(0);
        this.screen = resetPasswordFragment;
    }

    @Override
    public final Object invoke() {
        // The view model is not touched, so entered passwords stay in their states.
        this.screen.backCallback.remove();
        return Unit.INSTANCE;
    }
}
