/*
 * Builds the automatic adjustment screen from the activity-level view model. Creating the view
 * registers a lifecycle observer that calls the model's start(), inflates the layout and finds six
 * views. It then observes the model's adjustmentDetails with the view lifecycle owner, so LiveData
 * delivers values only while that view is active and drops the observer when the view is
 * destroyed. Each posted AdjustmentDetails redraws all four text views and both buttons in one
 * pass, and both buttons get click listeners built around the same model.
 */
package com.valvonix.swipesimple.ui.transaction.auto_adjustment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Unit;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.currency.CurrencyUtils;
import app.di5.DialogClickRouter;
import app.di5.FragmentClickRouter;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TransactionAutoAdjustmentFragment extends BaseFragment {
  public static final int $stable = 0;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // This one model instance serves the lifecycle observer, the LiveData observer and both click
    // listeners below.
    TransactionAutoAdjustmentViewModel model = BaseFragment.getActivityViewModel(this, TransactionAutoAdjustmentViewModel.class);
    // Only the onCreate callback does work, calling model.start(); the other overrides are empty.
    getLifecycle().addObserver(new DefaultLifecycleObserver() {
      @Override
      public final void onCreate(LifecycleOwner owner) {
        // The fragment is already created when this observer is added, so the lifecycle replays
        // onCreate to it at once. onCreateView runs again each time the view is rebuilt, so a
        // fresh observer is added and start() is called again on every rebuild.
        model.start();
      }

      @Override
      public final void onPause(LifecycleOwner owner) {
      }

      @Override
      public final void onStart(LifecycleOwner owner) {
      }

      @Override
      public final void onResume(LifecycleOwner owner) {
      }

      @Override
      public final void onStop(LifecycleOwner owner) {
      }

      @Override
      public final void onDestroy(LifecycleOwner owner) {
      }
    });
    // attachToRoot is false because the fragment framework attaches the returned view to the
    // container itself.
    View view = inflater.inflate(R.layout.fragment_transaction_auto_adjustment, container, false);
    View newTotalLabelView = view.findViewById(R.id.transaction_auto_adjustment_new_total_label);
    // Each lookup is checked right away, so a layout missing one of these ids fails here with the
    // given message instead of later inside the observer.
    Intrinsics.checkNotNullExpressionValue(newTotalLabelView, "view\n            .findVi…justment_new_total_label)");
    TextView newTotalLabel = (TextView) newTotalLabelView;
    View newTotalAmountView = view.findViewById(R.id.transaction_auto_adjustment_new_total_amount);
    Intrinsics.checkNotNullExpressionValue(newTotalAmountView, "view\n            .findVi…ustment_new_total_amount)");
    TextView newTotalAmount = (TextView) newTotalAmountView;
    View nameView = view.findViewById(R.id.transaction_auto_adjustment_name);
    Intrinsics.checkNotNullExpressionValue(nameView, "view\n            .findVi…ion_auto_adjustment_name)");
    TextView nameText = (TextView) nameView;
    View amountView = view.findViewById(R.id.transaction_auto_adjustment_amount);
    Intrinsics.checkNotNullExpressionValue(amountView, "view\n            .findVi…n_auto_adjustment_amount)");
    TextView amountText = (TextView) amountView;
    View bypassButtonView = view.findViewById(R.id.transaction_auto_adjustment_bypass_button);
    Intrinsics.checkNotNullExpressionValue(bypassButtonView, "view\n            .findVi…adjustment_bypass_button)");
    AppCompatButton bypassButton = (AppCompatButton) bypassButtonView;
    View applyButtonView = view.findViewById(R.id.transaction_auto_adjustment_apply_button);
    Intrinsics.checkNotNullExpressionValue(applyButtonView, "view\n            .findVi…_adjustment_apply_button)");
    AppCompatButton applyButton = (AppCompatButton) applyButtonView;
    LiveData<TransactionAutoAdjustmentViewModel.AdjustmentDetails> adjustmentDetails = model.adjustmentDetails;
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    // Rebinds every view from a single details value, so the screen never mixes fields from two
    // different posts.
    Function1 observer = value -> {
      TransactionAutoAdjustmentViewModel.AdjustmentDetails details = (TransactionAutoAdjustmentViewModel.AdjustmentDetails) value;
      // The label mentions tax only when the view model saw a sales tax amount above zero.
      int newTotalLabelRes = details.isTaxApplied ? R.string.lbl_new_total_with_tax : R.string.lbl_new_total;
      newTotalLabel.setText(getString(newTotalLabelRes));
      newTotalAmount.setText(CurrencyUtils.format(CurrencyUtils.INSTANCE, details.transactionTotalWithAdjustment, false, 6));
      // When bypassing is allowed, the name uses the apply template; otherwise it uses the
      // applying template.
      int nameTemplateRes = details.isBypassingAdjustmentAllowed
          ? R.string.lbl_apply_adjustment_name_template
          : R.string.lbl_applying_adjustment_name_template;
      nameText.setText(getString(nameTemplateRes, details.adjustmentName));
      int adjustmentAmount = details.adjustmentAmount;
      // The sign comes from the template, so it is stripped from the formatted amount.
      String unsignedAmount = StringsKt.replace(CurrencyUtils.format(CurrencyUtils.INSTANCE, adjustmentAmount, false, 6), "-", "", false);
      // Zero takes the positive template. For -250 and 250 the unsigned text is the same, and only
      // the chosen template differs.
      String amountLabel = adjustmentAmount < 0
          ? getString(R.string.lbl_negative_amount_template, unsignedAmount)
          : getString(R.string.lbl_positive_amount_template, unsignedAmount);
      amountText.setText(amountLabel);
      // GONE rather than INVISIBLE, so the hidden bypass button also gives up its layout space.
      bypassButton.setVisibility(details.isBypassingAdjustmentAllowed ? View.VISIBLE : View.GONE);
      // The apply label goes with a visible bypass button, and the continue label is used when
      // bypassing is not allowed.
      applyButton.setText(getString(details.isBypassingAdjustmentAllowed ? R.string.lbl_apply : R.string.lbl_continue));
      return Unit.INSTANCE;
    };
    // LiveData needs an Observer, so the Kotlin function is wrapped; the adapter's function-based
    // equality lets a second wrapper around the same function match this one.
    final LiveDataObserverAdapter wrappedObserver = new LiveDataObserverAdapter(observer);
    adjustmentDetails.observe(viewLifecycleOwner, wrappedObserver);
    // Both listeners receive the same model instance as the observers above.
    bypassButton.setOnClickListener(new FragmentClickRouter(4, model));
    applyButton.setOnClickListener(new DialogClickRouter(8, model));
    return view;
  }
}
