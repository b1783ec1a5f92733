/*
 * Inflates the sub-detail fragment layout through a data binding and attaches
 * TransactionHistorySubDetailViewModel to it, returning the binding's k view as the fragment's
 * root.
 */
package com.valvonix.swipesimple.ui.transaction_history.sub_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import app.main.common.ui.history.FragmentTransactionHistorySubDetailBinding;

public final class TransactionHistorySubDetailFragment extends BaseFragment {
    public TransactionHistorySubDetailViewModel viewModel;
    public FragmentTransactionHistorySubDetailBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Mask 2 tells the Kotlin default-argument helper to use the default for the second
        // parameter, so the null passed in that position is ignored.
        this.viewModel = (TransactionHistorySubDetailViewModel) BaseFragment.getViewModel$default(this,
                TransactionHistorySubDetailViewModel.class, null, 2, null);

        this.binding = (FragmentTransactionHistorySubDetailBinding) inflateBinding(inflater, R.layout.fragment_transaction_history_sub_detail, container, false);
        this.binding.setViewModel(viewModel);

        return this.binding.k;
    }

}
