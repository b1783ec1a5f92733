/*
 * Bound to the view model as containsKeyedEntryMethod: reports whether a list of card input
 * methods offers keyed entry.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import com.valvonix.sdk.core.enums.CardInputMethod;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class KeyedEntryChecker extends FunctionReferenceImpl implements Function1 {
  @Override
  public Object invoke(Object obj) {
    List<CardInputMethod> p1 = (List<CardInputMethod>) obj;
    Intrinsics.checkNotNullParameter(p1, "p0");
    // An empty list returns false at once. A null list has already been rejected by the check
    // above.
    if (p1.isEmpty()) {
      return false;
    }
    // The scan stops at the first KEY. For example, [SWIPE, KEY] gives true and [SWIPE, DIP] gives
    // false. The boolean results are autoboxed to satisfy the Object return type.
    for (CardInputMethod method : p1) {
      if (method == CardInputMethod.KEY) {
        return true;
      }
    }
    return false;
  }

  public KeyedEntryChecker(TransactionCardInputViewModel transactionCardInputViewModel) {
    super(1, transactionCardInputViewModel, TransactionCardInputViewModel.class, "containsKeyedEntryMethod", "containsKeyedEntryMethod(Ljava/util/List;)Z", 0);
  }
}
