/*
 * Adapts a MutableLiveData into a one-argument Kotlin function, so environment values can be
 * handed to code that expects a Function1.
 */
package app.login.flow;

import app.config.Environment2;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound reference to MutableLiveData.postValue for environment updates.
public final class LiveDataPoster extends FunctionReferenceImpl implements Function1 {
   public LiveDataPoster(MutableLiveData liveData) {
      // The receiver passed to super is kept as this.receiver, which invoke uses; the other
      // arguments name postValue as the referenced method.
      super(1, liveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      // An argument that is not an Environment2 fails here with ClassCastException.
      Environment2 environment = (Environment2) o;
      ((MutableLiveData) this.receiver).postValue(environment);
      return Unit.INSTANCE;
   }
}
