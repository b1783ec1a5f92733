/*
 * When invoked, removes the fragment's back callback. It does the same as OnResetAction, and
 * neither touches the view model.
 */
package app.passwordchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnClearAction extends Lambda implements Function0 {
    public final ResetPasswordFragment screen;

    public OnClearAction(ResetPasswordFragment resetPasswordFragment) {
        super(0);
        this.screen = resetPasswordFragment;
    }

    @Override
    public final Object invoke() {
        // The callback is read from the fragment at call time, not captured at construction.
        this.screen.backCallback.remove();
        return Unit.INSTANCE;
    }
}
