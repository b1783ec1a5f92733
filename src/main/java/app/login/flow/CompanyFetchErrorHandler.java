/*
 * Turns a failed company fetch into a Single. It first logs the failure, then either passes the
 * error straight on or tries fetching the same company once more. If that retry also fails,
 * SingleResumeNext calls ErrorPassthrough, which swaps the retry's error back to the first one.
 * Any failure subscribers see is therefore the original Throwable.
 */
package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleResumeNext;
import app.itemcatalog.ui.FunctionAdapter;
import app.di.RemoteLogger;
import auth.UnauthorizedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyFetchErrorHandler extends Lambda implements Function1 {
   public final LoginViewModel viewModel;
   public final String companyId;

   public CompanyFetchErrorHandler(LoginViewModel viewModel, String companyId) {
      super(1);
      this.viewModel = viewModel;
      this.companyId = companyId;
   }

   @Override
   public final Object invoke(Object o) {
      Throwable error = (Throwable) o;
      Intrinsics.checkNotNullParameter(error, "error");
      LoginViewModel viewModel = this.viewModel;
      RemoteLogger loggingService = viewModel.loggingService;
      String message = error.getMessage();
      String logMessage;
      // A non-null message is logged as it is, without the company id. Only a null message gets
      // the built text: id "42" gives "Fetching (API) company with id: 42 failed with " followed
      // by the error's toString().
      if (message != null) {
         logMessage = message;
      } else {
         StringBuilder builder = new StringBuilder("Fetching (API) company with id: ");
         builder.append(this.companyId);
         builder.append(" failed with ");
         builder.append(error);
         logMessage = builder.toString();
      }

      loggingService.info(logMessage);
      Single result;
      // An API authorization error is passed through with no retry.
      if (error instanceof UnauthorizedException) {
         result = Single.error(error);
      } else {
         // fetchCompany is called here to build the single retry. If the retry fails, its error
         // goes through FunctionAdapter to ErrorPassthrough, and the Single that comes back fails
         // with the first error.
         Single fetch = viewModel.companyService.fetchCompany(this.companyId);
         ErrorPassthrough passthrough = new ErrorPassthrough(error);
         FunctionAdapter resume = new FunctionAdapter(4, passthrough);
         result = new SingleResumeNext<>(fetch, resume);
      }

      return result;
   }
}
