/*
 * Handles a failed login. It calls triggerDismiss, posts an error titled with the login error
 * string, then logs the error's message.
 */
package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SessionErrorHandler extends Lambda implements Function1 {
   public final LoginViewModel viewModel;

   public SessionErrorHandler(LoginViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      Throwable error = (Throwable) o;
      LoginViewModel viewModel = this.viewModel;
      viewModel.triggerDismiss();
      viewModel.postError(viewModel.getApplication().getString(com.valvonix.swipesimple.R.string.title_error_login), error);
      // A null message is logged as "Error creating new session: null".
      viewModel.loggingService.info("Error creating new session: " + error.getMessage());
      return Unit.INSTANCE;
   }
}
