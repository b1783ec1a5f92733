/*
 * Runs when the password-change request is subscribed and posts a localized progress message to
 * the view model's message event.
 */
package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PasswordChangeStatusHandler extends Lambda implements Function1 {
   public final LoginViewModel viewModel;

   public PasswordChangeStatusHandler(LoginViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      Disposable disposable = (Disposable) o;
      LoginViewModel viewModel = this.viewModel;
      String message = viewModel.getApplication().getString(com.valvonix.swipesimple.R.string.lbl_changing_your_password_and_logging_in);
      // checkNotNullExpressionValue fails fast if getString returns null, so null is never posted
      // as the message.
      Intrinsics.checkNotNullExpressionValue(message, "getApp().getString(R.str…_password_and_logging_in)");
      // postValue queues the value for the main thread, so this handler may run on the thread that
      // calls subscribe.
      viewModel.messageEvent.postValue(message);
      return Unit.INSTANCE;
   }
}
