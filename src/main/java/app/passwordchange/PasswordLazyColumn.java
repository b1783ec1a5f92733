package app.passwordchange;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.platform.b3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the list content. Items appear in the order they are added, with no key or content type.
 */
public final class PasswordLazyColumn extends Lambda implements Function1 {
    public final ResetPasswordFragment screen;
    public final b3_2 keyboardController;

    public PasswordLazyColumn(ResetPasswordFragment resetPasswordFragment, b3_2 softwareKeyboardController) {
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
        // Order: new password, confirm password, button, spacer, caption, user name. Each item
        // except the spacer captures the fragment, so it is built on each call.
        LazyColumn.item(null, null, new a1.a_2(-675084726, newPasswordSection, true));
        ConfirmPasswordSection confirmPasswordSection = new ConfirmPasswordSection(resetPasswordFragment);
        LazyColumn.item(null, null, new a1.a_2(-1698693119, confirmPasswordSection, true));
        ChangePasswordButton changePasswordButton = new ChangePasswordButton(resetPasswordFragment, this.keyboardController);
        LazyColumn.item(null, null, new a1.a_2(1176950146, changePasswordButton, true));
        // The shared static spacer is reused instead of a new lambda.
        LazyColumn.item(null, null, PasswordScreenContent.content);
        LoggedInAsLabel loggedInAsLabel = new LoggedInAsLabel(resetPasswordFragment);
        LazyColumn.item(null, null, new a1.a_2(-1661697916, loggedInAsLabel, true));
        LoggedInUserName loggedInUserName = new LoggedInUserName(resetPasswordFragment);
        LazyColumn.item(null, null, new a1.a_2(1213945349, loggedInUserName, true));
        return Unit.INSTANCE;
    }
}
