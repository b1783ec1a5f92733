/*
 * Inflates the customer detail content layout through data binding and gives it the
 * activity-scoped CustomerDetailViewModel, so the fragment and its host act on one state. The
 * fragment itself sets no listeners or observers.
 */
package com.valvonix.swipesimple.ui.customer_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import app.databinding.CustomerDetailContentBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the customer held by the activity's CustomerDetailViewModel. The bound layout posts the
 * contact and edit clicks to the view model.
 */
public final class CustomerDetailFragment extends BaseFragment {
    public CustomerDetailViewModel viewModel;
    public CustomerDetailContentBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Intrinsics checks fail fast, naming the value, when inflater or the binding root is
        // null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Activity scope: the instance lives with the host activity, not with this fragment's
        // view.
        CustomerDetailViewModel customerDetailViewModel = this.viewModel = BaseFragment.getActivityViewModel(this, CustomerDetailViewModel.class);
        CustomerDetailContentBinding inflatedBinding = this.binding = (CustomerDetailContentBinding) initBinding(inflater,
                R.layout.fragment_customer_detail, container, false);
        inflatedBinding.setModel(customerDetailViewModel);
        View root = inflatedBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
