/*
 * Decides what follows a successful login, based on the session returned.
 */
package app.login.flow;

import app.config.Environment2;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SessionResultHandler extends Lambda implements Function1 {
   public final LoginViewModel viewModel;

   public SessionResultHandler(LoginViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      Session session = (Session) o;
      // When the session requires a new password, triggerDismiss is called and a null value is
      // posted on refreshEvent. No refresh flow is started.
      if (session.isPasswordChangeRequiredAtLogin()) {
         LoginViewModel viewModel = this.viewModel;
         viewModel.triggerDismiss();
         viewModel.refreshEvent.postValue(null);
      } else {
         LoginViewModel viewModel = this.viewModel;
         Environment2 environment = viewModel.appEnvironmentService.environment.getValue();
         // With no current environment value, nothing further happens. Otherwise a
         // DemoSessionRefreshFlow for this session is registered through addDisposable.
         if (environment != null) {
            viewModel.addDisposable(new DemoSessionRefreshFlow(viewModel, session, environment, false));
         }
      }

      return Unit.INSTANCE;
   }
}
