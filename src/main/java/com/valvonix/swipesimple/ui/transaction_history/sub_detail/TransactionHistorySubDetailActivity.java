/*
 * Shows the transaction sub-detail screen: it takes the activity-scoped view model, sets the
 * layout through a data binding and hands the view model to that binding, then passes the
 * binding's toolbar to A and calls B.
 */
package com.valvonix.swipesimple.ui.transaction_history.sub_detail;

import android.os.Bundle;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import app.main.common.ui.history.ActivityTransactionHistorySubDetailBinding;

public final class TransactionHistorySubDetailActivity extends BaseActivity {
    public ActivityTransactionHistorySubDetailBinding binding;
    public TransactionHistorySubDetailViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched before the binding is created, so setViewModel is never given an unset field.
        this.viewModel = (TransactionHistorySubDetailViewModel)getActivityScopedViewModel();

        binding = (ActivityTransactionHistorySubDetailBinding) setContentBinding(R.layout.activity_transaction_history_sub_detail);
        binding.setViewModel(viewModel);

        A(this.binding.toolbar);
        this.B();
    }
}
