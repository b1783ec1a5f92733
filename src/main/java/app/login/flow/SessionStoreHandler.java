/*
 * Takes the session produced after a password update and starts a DemoSessionRefreshFlow for it.
 * It passes the same false flag that is used after a normal login.
 */
package app.login.flow;

import app.config.Environment2;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SessionStoreHandler extends Lambda implements Function1 {
   public final LoginViewModel viewModel;

   public SessionStoreHandler(LoginViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      Session session = (Session) o;
      // A null session fails here, before the view model is touched.
      Intrinsics.checkNotNullExpressionValue(session, "newSession");
      LoginViewModel viewModel = this.viewModel;
      Environment2 environment = viewModel.appEnvironmentService.environment.getValue();
      // If the environment LiveData holds no value yet, no flow is started and the session goes no
      // further.
      if (environment != null) {
         viewModel.addDisposable(new DemoSessionRefreshFlow(viewModel, session, environment, false));
      }

      return Unit.INSTANCE;
   }
}
