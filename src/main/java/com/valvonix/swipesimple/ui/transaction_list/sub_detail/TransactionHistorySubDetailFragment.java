/*
 * Inflates the sub-detail summary layout and binds it to a TransactionHistorySubDetailViewModel
 * obtained through getActivityViewModel. The binding's root is returned as the fragment's view.
 */
package com.valvonix.swipesimple.ui.transaction_list.sub_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import ui.transactions.TransactionHistorySummaryBinding;

public final class TransactionHistorySubDetailFragment extends BaseFragment {
  public TransactionHistorySubDetailViewModel viewModel;
  public TransactionHistorySummaryBinding binding;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    viewModel = getActivityViewModel(this, TransactionHistorySubDetailViewModel.class);
    binding = (TransactionHistorySummaryBinding) initBinding(inflater, R.layout.fragment_transaction_history_sub_detail, container, false);
    // The view model is set before the root is returned, so bound expressions already resolve
    // against it when the view is first shown.
    binding.setViewModel(viewModel);
    View view = binding.getRoot();
    // This throws if the binding has no root instead of handing a null view to the framework.
    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
    return view;
  }
}
