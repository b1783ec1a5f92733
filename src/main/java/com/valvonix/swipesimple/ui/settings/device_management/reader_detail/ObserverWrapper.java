/*
 * Adapts a Kotlin Function1 to a LiveData Observer, with onChanged passing each value to the
 * function. equals and hashCode go by the wrapped function, so two wrappers of one function
 * compare equal. equals accepts only objects that are both an Observer and a FunctionAdapter.
 */
package com.valvonix.swipesimple.ui.settings.device_management.reader_detail;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {

  public final Function1 function;

  public ObserverWrapper(FirmwareUpdateDialogShower function) {
    this.function = function;
  }

  @Override
  public final void onChanged(Object obj) {
    function.invoke(obj);
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return function;
  }

  @Override
  public final boolean equals(Object obj) {
    if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
      return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return function.hashCode();
  }
}
