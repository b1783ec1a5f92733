/*
 * Renders the confirm-password input as one lazy-list item. It reads isEditable,
 * showConfirmPassword and confirmPassword from the fragment's view model and hands them to
 * PasswordField. Three callbacks go with them: ToggleConfirmPasswordVisibility flips the
 * visibility flag, ConfirmPasswordChanged stores typed text and ConfirmPasswordLabel draws the
 * label. Because all three states are read during composition, a write to any of them recomposes
 * this item with the new values.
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

public final class ConfirmPasswordSection extends Lambda implements Function3 {
    public final ResetPasswordFragment $screen;

    public ConfirmPasswordSection(ResetPasswordFragment resetPasswordFragment) {
        super(3);
        this.$screen = resetPasswordFragment;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope item = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        int maskedChanged = intValue & 81;
        // This is the negated form of the skip test. Masked flags other than 16, or a composer
        // that is not skipping, both lead to composing.
        if ((maskedChanged != 16) || !composer.getSkipping()) {
            androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            int index = ResetPasswordFragment.INDEX;
            ResetPasswordFragment resetPasswordFragment = this.$screen;
            // composableLambda with a fixed key remembers one wrapper for the label in this
            // composer and updates its body on each recomposition.
            PasswordFieldKt.PasswordField(fillWidth, ((Boolean) resetPasswordFragment.getViewModel().isEditable.getValue()).booleanValue(), ((Boolean) resetPasswordFragment.getViewModel().showConfirmPassword.getValue()).booleanValue(), (String) resetPasswordFragment.getViewModel().confirmPassword.getValue(), new ToggleConfirmPasswordVisibility(resetPasswordFragment), new ConfirmPasswordChanged(resetPasswordFragment), (Function2) ComposableLambdaKt.composableLambda(composer, 1818457361, true, new ConfirmPasswordLabel(resetPasswordFragment)), composer, 1572870, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
