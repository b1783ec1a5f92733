package com.valvonix.swipesimple.ui.new_charge.quick_item;

import androidx.lifecycle.e;
import androidx.lifecycle.s_2;

/**
 * Holds the view model and calls its start method from c; every other callback is empty.
 */
public final class NewChargeQuickItemFragment$onCreateView$1 implements e {
  public final NewChargeQuickItemViewModel $viewModel;

  @Override
  public final void onStart(s_2 owner) {
  }

  @Override
  public final void onStop(s_2 owner) {
  }

  @Override
  public final void h(s_2 owner) {
  }

  @Override
  public final void c(s_2 owner) {
    $viewModel.start();
  }

  @Override
  public final void onDestroy(s_2 owner) {
  }

  @Override
  public final void d(s_2 owner) {
  }

  public NewChargeQuickItemFragment$onCreateView$1(NewChargeQuickItemViewModel newChargeQuickItemViewModel) {
    $viewModel = newChargeQuickItemViewModel;
  }
}
