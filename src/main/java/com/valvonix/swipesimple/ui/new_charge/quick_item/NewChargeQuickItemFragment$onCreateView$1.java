/*
 * Lifecycle observer that runs the quick item view model's start from the create event. A
 * Lifecycle brings a newly added observer up to its current state, so when the fragment adds one
 * in onCreateView, onCreate fires at once, and each observer added this way triggers start again.
 */
package com.valvonix.swipesimple.ui.new_charge.quick_item;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Holds the view model and calls its start method from onCreate; every other callback is empty.
 */
public final class NewChargeQuickItemFragment$onCreateView$1 implements DefaultLifecycleObserver {
  public final NewChargeQuickItemViewModel $viewModel;

  @Override
  public final void onStart(LifecycleOwner owner) {
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
    $viewModel.start();
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
  }

  public NewChargeQuickItemFragment$onCreateView$1(NewChargeQuickItemViewModel newChargeQuickItemViewModel) {
    $viewModel = newChargeQuickItemViewModel;
  }
}
