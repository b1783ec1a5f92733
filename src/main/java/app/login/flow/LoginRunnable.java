package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

/**
 * Action chosen by kind. Kind 0 marks the view model as purging. Any other kind navigates to the
 * main screen (the transaction manager needs no start after a login).
 */
public final class LoginRunnable implements Action {
    public final int kind;
    public final LoginViewModel viewModel;

    public LoginRunnable(LoginViewModel loginViewModel, int kind) {
        this.kind = kind;
        this.viewModel = loginViewModel;
    }

    @Override
    public final void run() {
        LoginViewModel loginViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                loginViewModel.isPurging.setValue(Boolean.TRUE);
                return;
            default:
                loginViewModel.appNavigator.navigateToMain();
                return;
        }
    }
}
