/*
 * Sends a password update with the new password and its confirmation, then hands the resulting
 * session on. Each invoke builds and subscribes a fresh chain. The API call and the response check
 * run on the IO scheduler, and results are observed on the Android main thread. A status message
 * is posted on subscription, and the returned observer lets the caller dispose the request.
 */
package app.login.flow;

import listeners.LambdaConsumer;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordUpdate;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.catalog.RxLambdaAdapter;
import app.itemform.LambdaDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import app.di4.DispatchLambda;
import app.password.PasswordApiPair;
import app.password.ValidateResponseFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PasswordUpdateRequest extends Lambda implements Function0 {
   public final LoginViewModel viewModel;
   public final String newPassword;
   public final String newPasswordConfirmation;

   public PasswordUpdateRequest(LoginViewModel viewModel, String newPassword, String newPasswordConfirmation) {
      super(0);
      this.viewModel = viewModel;
      this.newPassword = newPassword;
      this.newPasswordConfirmation = newPasswordConfirmation;
   }

   @Override
   public final Object invoke() {
      LoginViewModel viewModel = this.viewModel;
      PasswordApiPair passwordService = viewModel.passwordService;
      PasswordUpdate update = new PasswordUpdate(new PasswordUpdate.User(this.newPassword, this.newPasswordConfirmation));
      Single response = passwordService.passwordApi.updateUserPassword(update);
      // The response is flat-mapped through ValidateResponseFunction. The session of its Single is
      // what SessionStoreHandler receives, and its error goes to the error handler.
      DispatchLambda validate = new DispatchLambda(26, ValidateResponseFunction.INSTANCE);
      // subscribeOn is applied after the flat map, so both the update call's subscription and the
      // validation step run on the IO scheduler.
      Single request = new SingleFlatMap<>(response, validate).subscribeOn(Schedulers.io());
      Scheduler mainThread = AndroidSchedulers.mainThread();
      SingleObserveOn observed = new SingleObserveOn<>(request, mainThread);
      PasswordChangeStatusHandler statusHandler = new PasswordChangeStatusHandler(viewModel);
      LambdaConsumer onSubscribe = new LambdaConsumer(2, statusHandler);
      // The status callback wraps observeOn, so the progress message is posted as soon as
      // subscribe is called.
      Single single = new SingleDoOnSubscribe<>(observed, onSubscribe);
      // On success the validated session goes to SessionStoreHandler, which starts the refresh
      // flow only if an environment value is set.
      LambdaDispatcher onSuccess = new LambdaDispatcher(9, new SessionStoreHandler(viewModel));
      RxLambdaAdapter onError = new RxLambdaAdapter(8, new PasswordUpdateErrorHandler(viewModel));
      ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
      single.subscribe(observer);
      // Returning the observer, a Disposable, lets the caller cancel delivery of the result.
      return observer;
   }
}
