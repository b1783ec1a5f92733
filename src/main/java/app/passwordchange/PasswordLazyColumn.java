/*
 * Builds the content of the screen's LazyColumn by adding six items in a fixed order. The order
 * is: new-password field, confirm-password field, submit button, a spacer, the "logged in as"
 * caption and the user name. Every item except the spacer gets a fresh lambda capturing the
 * fragment, and only the button also receives the keyboard controller. The on-screen row order
 * follows the order of the item calls alone, so moving a call moves its row.
 */
package app.passwordchange;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PasswordLazyColumn extends Lambda implements Function1 {
    public final ResetPasswordFragment screen;
    public final SoftwareKeyboardController keyboardController;

    public PasswordLazyColumn(ResetPasswordFragment resetPasswordFragment, SoftwareKeyboardController softwareKeyboardController) {
        super(1);
        this.screen = resetPasswordFragment;
        this.keyboardController = softwareKeyboardController;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope LazyColumn = (LazyListScope) scopeArg;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        ResetPasswordFragment resetPasswordFragment = this.screen;
        NewPasswordSection newPasswordSection = new NewPasswordSection(resetPasswordFragment);
        // A null key and content type leave the list to identify items by position. The tracked
        // ComposableLambdaImpl wraps the body under a fixed integer key for the runtime.
        LazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(-675084726, true, newPasswordSection));
        ConfirmPasswordSection confirmPasswordSection = new ConfirmPasswordSection(resetPasswordFragment);
        LazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(-1698693119, true, confirmPasswordSection));
        ChangePasswordButton changePasswordButton = new ChangePasswordButton(resetPasswordFragment, this.keyboardController);
        LazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(1176950146, true, changePasswordButton));
        // The spacer is a static, untracked wrapper, so the same instance is reused each time the
        // list is built.
        LazyColumn.item(null, null, (Function3) PasswordScreenContent.content);
        LoggedInAsLabel loggedInAsLabel = new LoggedInAsLabel(resetPasswordFragment);
        LazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(-1661697916, true, loggedInAsLabel));
        LoggedInUserName loggedInUserName = new LoggedInUserName(resetPasswordFragment);
        LazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(1213945349, true, loggedInUserName));
        return Unit.INSTANCE;
    }
}
