/*
 * Hosts the transaction sub-detail screen. onCreate obtains the view model, inflates the layout
 * through initBinding, hands the view model to the binding, and installs the binding's toolbar as
 * the action bar with up navigation.
 */
package com.valvonix.swipesimple.ui.transaction_list.sub_detail;

import android.os.Bundle;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import ui.transactions.TransactionHistorySubDetailBinding;

public final class TransactionHistorySubDetailActivity extends BaseActivity {
  public TransactionHistorySubDetailViewModel viewModel;
  public TransactionHistorySubDetailBinding binding;

  @Override
  public final void onCreate(Bundle arg) {
    super.onCreate(arg);

    viewModel = ((TransactionHistorySubDetailViewModel) initViewModel());
    binding = ((TransactionHistorySubDetailBinding) initBinding(R.layout.activity_transaction_history_sub_detail));
    binding.setViewModel(viewModel);
    // The toolbar comes from the binding, so this call must follow initBinding.
    setSupportActionBar(binding.toolbar);
    enableHomeAsUp();
  }
}
