/*
 * Turns the DemoUser from the demo-user request into a sessionService.logIn call. It uses the
 * user's email address and temporary password, with false as the third argument, and the result
 * becomes the next flatMap stage in DemoLoginFlow.
 */
package app.login.flow;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.DemoUser;
import com.valvonix.swipesimple.ui.login.LoginViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DemoUserLoginMapper extends Lambda implements Function1 {
    public final LoginViewModel viewModel;

    public DemoUserLoginMapper(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        DemoUser demoUser = (DemoUser) o;
        Intrinsics.checkNotNullParameter(demoUser, "demoUser");
        return this.viewModel.sessionService.logIn(demoUser.getUser().getEmailAddress(), demoUser.getUser().getTempPassword(), false);
    }
}
