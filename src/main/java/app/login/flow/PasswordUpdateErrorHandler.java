/*
 * Handles a failed password update. It calls triggerDismiss, posts the error with the
 * reset-password title, then logs the failure's message.
 */
package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PasswordUpdateErrorHandler extends Lambda implements Function1 {
   public final LoginViewModel viewModel;

   public PasswordUpdateErrorHandler(LoginViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      Throwable error = (Throwable) o;
      LoginViewModel viewModel = this.viewModel;
      viewModel.triggerDismiss();
      viewModel.postError(viewModel.getApplication().getString(com.valvonix.swipesimple.R.string.title_error_reset_password), error);
      // String concatenation turns a null message into the text "null", giving "Password update
      // failed: null".
      viewModel.loggingService.info("Password update failed: " + error.getMessage());
      return Unit.INSTANCE;
   }
}
