/*
 * Starts one login request each time it is invoked and returns the live subscription. The session
 * service call runs on the IO scheduler, and results come back on the Android main thread. A
 * status message is shown when the subscription starts. The outcome goes to SessionResultHandler
 * on success or to SessionErrorHandler on failure.
 */
package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.catalog.RxLambdaAdapter;
import app.itemform.LambdaDispatcher;
import app.itemcatalog.ui.FunctionAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginRequestSupplier extends Lambda implements Function0 {
   public final LoginViewModel viewModel;
   public final String email;
   public final String password;
   public final boolean rememberMe;

   public LoginRequestSupplier(LoginViewModel viewModel, String email, String password, boolean rememberMe) {
      super(0);
      this.viewModel = viewModel;
      this.email = email;
      this.password = password;
      this.rememberMe = rememberMe;
   }

   @Override
   public final Object invoke() {
      LoginViewModel viewModel = this.viewModel;
      // subscribeOn moves the logIn work off the caller's thread. The email, password and remember
      // flag are fixed when this supplier is constructed.
      Single request = viewModel.sessionService.logIn(this.email, this.password, this.rememberMe).subscribeOn(Schedulers.io());
      Scheduler mainThread = AndroidSchedulers.mainThread();
      SingleObserveOn observed = new SingleObserveOn<>(request, mainThread);
      LoggingInMessageHandler statusHandler = new LoggingInMessageHandler(viewModel);
      LambdaDispatcher onSubscribe = new LambdaDispatcher(8, statusHandler);
      // The doOnSubscribe step wraps observeOn, so LoggingInMessageHandler runs as soon as
      // subscribe is called, before any network result arrives.
      Single single = new SingleDoOnSubscribe<>(observed, onSubscribe);
      SessionResultHandler resultHandler = new SessionResultHandler(viewModel);
      RxLambdaAdapter onSuccess = new RxLambdaAdapter(7, resultHandler);
      SessionErrorHandler errorHandler = new SessionErrorHandler(viewModel);
      FunctionAdapter onError = new FunctionAdapter(3, errorHandler);
      ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
      single.subscribe(observer);
      // The ConsumerSingleObserver is a Disposable; disposing it stops the result from reaching
      // either handler.
      return observer;
   }
}
