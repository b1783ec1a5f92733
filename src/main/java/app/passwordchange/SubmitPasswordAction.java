/*
 * Click handler for the change-password button. It resets the view model's session result to Idle,
 * starts the password update through launchUpdatePassword, and then hides the soft keyboard when a
 * controller exists. The view model is looked up from the fragment at click time.
 */
package app.passwordchange;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.result.ApiResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubmitPasswordAction extends Lambda implements Function0 {
    public final ResetPasswordFragment screen;
    public final SoftwareKeyboardController keyboardController;

    public SubmitPasswordAction(ResetPasswordFragment resetPasswordFragment, SoftwareKeyboardController softwareKeyboardController) {
        super(0);
        this.screen = resetPasswordFragment;
        this.keyboardController = softwareKeyboardController;
    }

    @Override
    public final Object invoke() {
        int index = ResetPasswordFragment.INDEX;
        PasswordViewModel viewModel = this.screen.getViewModel();
        // Idle replaces whatever result the previous request left in sessionResult before the new
        // update starts.
        viewModel.setSessionResult(ApiResult.Idle.INSTANCE);
        // Receives the same view model whose sessionResult was just reset.
        UpdatePasswordContinuationKt.launchUpdatePassword(viewModel);
        SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
        // The controller may be null. In that case only the update is started and hide() is not
        // called.
        if (softwareKeyboardController != null) {
            softwareKeyboardController.hide();
        }
        return Unit.INSTANCE;
    }
}
