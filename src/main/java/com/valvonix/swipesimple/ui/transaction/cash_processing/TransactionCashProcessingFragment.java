/*
 * Shows the cash processing screen and connects it to the activity-scoped view model. The model is
 * started when the fragment reaches its created state, and the model's errors are routed to
 * ErrorToastHandler.
 */
package com.valvonix.swipesimple.ui.transaction.cash_processing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import com.airbnb.lottie.RenderMode;

/**
 * Shows the cash processing animation while {@link TransactionCashProcessingViewModel} creates
 * the cash transaction.
 */
public final class TransactionCashProcessingFragment extends BaseFragment {
  public TransactionCashProcessingViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    viewModel = BaseFragment.getActivityViewModel(this, TransactionCashProcessingViewModel.class);
    // An observer added once the lifecycle is already created receives onCreate right away, so
    // start() runs during this call.
    getLifecycle().addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onCreate(LifecycleOwner owner) {
        viewModel.start();
      }
    });
    // Observing with the view lifecycle owner stops delivery when the view is destroyed; a new
    // observer is registered on each onCreateView.
    viewModel.errors.observe(getViewLifecycleOwner(), new FunctionObserver(new ErrorToastHandler(TransactionCashProcessingFragment.this)));
    return inflater.inflate(R.layout.fragment_transaction_cash_processing, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    LottieAnimationView animationView =
        view.findViewById(R.id.transaction_cash_processing_animation);
    // The animation is forced to software rendering.
    animationView.setRenderMode(RenderMode.SOFTWARE);
  }
}
