/*
 * Turns a Boolean permission flag into a review request. A true flag posts null to requestReview
 * as a bare signal, and a false flag posts nothing.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PromptEligibilityObserver extends Lambda implements Function1 {
  public final TransactionListDetailViewModel viewModel;

  public PromptEligibilityObserver(TransactionListDetailViewModel transactionListDetailViewModel) {
    super(1);
    this.viewModel = transactionListDetailViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    Boolean bool = (Boolean) obj;
    // A null flag throws here instead of being treated as false.
    Intrinsics.checkNotNullExpressionValue(bool, "isAllowedToPrompt");
    if (bool.booleanValue()) {
      this.viewModel.requestReview.postValue(null);
    }
    return Unit.INSTANCE;
  }
}
