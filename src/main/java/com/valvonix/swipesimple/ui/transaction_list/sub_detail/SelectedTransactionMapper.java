/*
 * Stateless mapper that lets flatMap turn each optional selected transaction into an Observable of
 * the transaction itself, accessed through INSTANCE.
 */
package com.valvonix.swipesimple.ui.transaction_list.sub_detail;

import io.reactivex.Observable;

import app.request.OptionalValue;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.observable.ObservableNever;

public final class SelectedTransactionMapper extends Lambda implements Function1 {
  public static final SelectedTransactionMapper INSTANCE = new SelectedTransactionMapper();

  public SelectedTransactionMapper() {
    super(1);
  }

  // Emits the selected transaction, or completes empty when none is selected.
  @Override
  public final Object invoke(Object obj) {
    OptionalValue perhapsSelectedTransaction = (OptionalValue) obj;
    Intrinsics.checkNotNullParameter(perhapsSelectedTransaction, "perhapsSelectedTransaction");

    // A present value yields a one-item Observable through just. An absent value yields
    // ObservableNever, so nothing is emitted and the inner stream stays open.
    TransactionInterface selected = (TransactionInterface) perhapsSelectedTransaction.value;
    return selected != null ? Observable.just(selected) : ObservableNever.INSTANCE;
  }
}
