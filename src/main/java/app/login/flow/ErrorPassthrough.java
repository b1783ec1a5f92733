/*
 * Supplies a fallback Single that fails with the error captured at construction, whatever error it
 * is handed.
 */
package app.login.flow;

import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorPassthrough extends Lambda implements Function1 {
   public final Throwable error;

   public ErrorPassthrough(Throwable error) {
      super(1);
      this.error = error;
   }

   @Override
   public final Object invoke(Object o) {
      // The incoming error must be non-null, but its value is otherwise discarded.
      Intrinsics.checkNotNullParameter((Throwable) o, "it");
      return Single.error(this.error);
   }
}
