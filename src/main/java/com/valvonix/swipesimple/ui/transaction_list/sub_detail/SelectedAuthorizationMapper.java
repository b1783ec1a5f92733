/*
 * Maps an optional selected authorization to an Observable for use inside flatMap. One shared
 * INSTANCE is enough because the mapper keeps no state.
 */
package com.valvonix.swipesimple.ui.transaction_list.sub_detail;

import io.reactivex.Observable;

import app.request.OptionalValue;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.observable.ObservableNever;

public final class SelectedAuthorizationMapper extends Lambda implements Function1 {
  public static final SelectedAuthorizationMapper INSTANCE = new SelectedAuthorizationMapper();

  public SelectedAuthorizationMapper() {
    super(1);
  }

  // Emits the selected authorization, or completes empty when none is selected.
  @Override
  public final Object invoke(Object obj) {
    OptionalValue perhapsSelectedTransaction = (OptionalValue) obj;
    // A null OptionalValue throws here; only the value inside it may be absent.
    Intrinsics.checkNotNullParameter(perhapsSelectedTransaction, "perhapsSelectedTransaction");

    TransactionInterface selected = (TransactionInterface) perhapsSelectedTransaction.value;
    // With no value the mapper returns ObservableNever, which neither emits nor completes. A
    // downstream firstOrError therefore keeps waiting for a later selection instead of failing.
    return selected != null ? Observable.just(selected) : ObservableNever.INSTANCE;
  }
}
