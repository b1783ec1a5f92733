/*
 * Renders the new-password input as one lazy-list item, mirroring ConfirmPasswordSection but bound
 * to showNewPassword and newPassword. PasswordField gets three values from the view model: the
 * editable flag, the visibility flag and the current text. Its callbacks are
 * ToggleNewPasswordVisibility to flip visibility, NewPasswordChanged to store edits and
 * NewPasswordLabel as the label. Typing therefore loops through the view model: the callback
 * writes newPassword, the read during composition sees the new value, and the item recomposes with
 * it.
 */
package app.passwordchange;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui2.PasswordFieldKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class NewPasswordSection extends Lambda implements Function3 {
    public final ResetPasswordFragment screen;

    public NewPasswordSection(ResetPasswordFragment resetPasswordFragment) {
        super(3);
        this.screen = resetPasswordFragment;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope item = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // This is the positive form of the skip test used by the sibling items, and it reaches the
        // same branch for the same flags. For example, flags 16 with a skipping composer skip.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            int index = ResetPasswordFragment.INDEX;
            ResetPasswordFragment resetPasswordFragment = this.screen;
            // isEditable is shared with the confirm field and the submit button, so all three
            // enable or disable together.
            PasswordFieldKt.PasswordField(fillWidth, ((Boolean) resetPasswordFragment.getViewModel().isEditable.getValue()).booleanValue(), ((Boolean) resetPasswordFragment.getViewModel().showNewPassword.getValue()).booleanValue(), (String) resetPasswordFragment.getViewModel().newPassword.getValue(), new ToggleNewPasswordVisibility(resetPasswordFragment), new NewPasswordChanged(resetPasswordFragment), (Function2) ComposableLambdaKt.composableLambda(composer, -85950630, true, new NewPasswordLabel(resetPasswordFragment)), composer, 1572870, 0);
        }
        return Unit.INSTANCE;
    }
}
