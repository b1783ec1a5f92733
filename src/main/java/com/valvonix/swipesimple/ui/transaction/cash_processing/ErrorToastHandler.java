/*
 * Reacts to an error posted on the view model's errors LiveData by calling
 * ErrorDialogs.redirectToLogin with the fragment's context; the error value itself is not read.
 */
package com.valvonix.swipesimple.ui.transaction.cash_processing;

import kotlin.Unit;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui.common.ErrorDialogs;

public final class ErrorToastHandler extends Lambda implements Function1 {
  private final TransactionCashProcessingFragment fragment;

  public ErrorToastHandler(TransactionCashProcessingFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object obj) {
    Context context = fragment.getContext();
    // Skipped when the fragment is detached and has no context.
    if (context != null) {
      ErrorDialogs.redirectToLogin(context);
    }
    return Unit.INSTANCE;
  }
}
