/*
 * Lets the user pick a sales tax option from a RecyclerView list and then continue. The fragment
 * gets its view model, starts it through a lifecycle observer, and observes the view model's
 * taxRates LiveData. Each delivered list passes through ObserverWrapper into TaxRatesObserver,
 * which refills the inner TaxRateAdapter's taxRateOptions. The adapter shows each option as a
 * radio button, checked only at selectedPosition, labelled either as no tax or by name and
 * percentage. Row clicks go to TaxRateOptionClickListener, and the continue button gets a
 * ViewClickHandler built with this fragment.
 */
package com.valvonix.swipesimple.ui.transaction.sales_tax;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.sales_tax.TaxRateOptionClickListener;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.BaseViewModel;

import app.newcharge2.TaxChoice;

import app.currentbatch.ViewClickHandler;

public final class TransactionSalesTaxFragment extends BaseFragment {

    public TransactionSalesTaxViewModel viewModel;

    /**
     * Index 0 is the Unset entry that TaxRatesObserver always puts first, so the no-tax option
     * starts out selected.
     */
    public static final int DEFAULT_SELECTION = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        viewModel =
                BaseFragment.getActivityViewModel(this, TransactionSalesTaxViewModel.class);

        // Start the view model once the fragment's lifecycle reaches this state
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                // The field is assigned just before addObserver, which delivers this callback
                // synchronously, so the null check only turns a missing assignment into an
                // UninitializedPropertyAccessException.
                BaseViewModel viewModel =
                        TransactionSalesTaxFragment.this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.start();
            }

            @Override
            public final void onPause(LifecycleOwner owner) {}

            @Override
            public final void onResume(LifecycleOwner owner) {}

            @Override
            public final void onDestroy(LifecycleOwner owner) {}

            @Override
            public final void onStart(LifecycleOwner owner) {}

            @Override
            public final void onStop(LifecycleOwner owner) {}
        });

        // A new adapter per view, so the options and selection start over each time the view is
        // created; the LiveData's current list then refills it.
        TransactionSalesTaxFragment.TaxRateAdapter adapter = new TransactionSalesTaxFragment.TaxRateAdapter();

        View view = inflater.inflate(R.layout.fragment_transaction_sales_tax, container, false);
        View findViewById = view.findViewById(R.id.transaction_sales_tax_tax_rate_list);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view\n            .findVi…_sales_tax_tax_rate_list)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        TransactionSalesTaxFragment.TaxRateAdapter adapter2 = adapter;
        recyclerView.setAdapter(adapter2);
        recyclerView.getContext();
        // LinearLayoutManager lists the options vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        MutableLiveData<List<TaxRateApiModel>> liveData = viewModel.taxRates;
        // Bound to the view lifecycle, so the observer, and the adapter it fills, go away with
        // this view.
        liveData.observe(getViewLifecycleOwner(), new ObserverWrapper(new TaxRatesObserver(adapter2)));

        // What a click does is decided inside ViewClickHandler, which receives this fragment.
        View findViewById_2 = view.findViewById(R.id.transaction_sales_tax_continue_button);
        Intrinsics.checkNotNullExpressionValue(findViewById_2, "view\n            .findVi…ales_tax_continue_button)");
        ((AppCompatButton)findViewById_2).setOnClickListener(new ViewClickHandler(15, this));

        return view;
    }

    /**
     * Inner class, so it can reach the fragment for getActivity and getString. Its list is filled
     * from outside by TaxRatesObserver, and every refill redraws all rows without diffing.
     */
    public final class TaxRateAdapter extends RecyclerView.Adapter {
        /**
         * Public and read on each bind; nothing in this class changes it after construction.
         */
        public int selectedPosition = DEFAULT_SELECTION;

        /**
         * Holds TaxChoice values with Unset first. The list is untyped, so onBindViewHolder casts
         * each element.
         */
        public final ArrayList taxRateOptions = new ArrayList();

        @Override
        public final int getItemCount() {
            return taxRateOptions.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater layoutInflater = LayoutInflater.from(TransactionSalesTaxFragment.this.getActivity());
            // attachToRoot is false so the RecyclerView can add the row itself; the parent is
            // still passed so the row's layout params are resolved against it.
            View view = layoutInflater.inflate(R.layout.cell_transaction_sales_tax_option, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater");

            return new TaxRateViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TaxRateViewHolder viewHolder = (TaxRateViewHolder) holder;
            // For example, with selectedPosition 0 only the no-tax row is checked. Every other row
            // is explicitly unchecked below, which matters because holders are recycled.
            boolean selected = position == selectedPosition;
            TaxChoice taxRateOption = (TaxChoice)taxRateOptions.get(position);

            Intrinsics.checkNotNullParameter(taxRateOption, "taxRateOption");

            View taxRateOptionView = viewHolder.rowView;

            View findViewById_2 = taxRateOptionView
                    .findViewById(R.id.cell_transaction_sales_tax_option_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById_2, "taxRateOptionView\n      …_sales_tax_option_layout)");

            ConstraintLayout constraintLayoutTaxRateOption =
                    (ConstraintLayout)findViewById_2;

            TransactionSalesTaxFragment.TaxRateAdapter tax = this;
            TransactionSalesTaxFragment viewFragment =
                    TransactionSalesTaxFragment.this;

            // A new listener is set on each bind, replacing the one left on a recycled row, so a
            // click always refers to the option now shown.
            constraintLayoutTaxRateOption.setOnClickListener(
                    new TaxRateOptionClickListener(tax, viewHolder, taxRateOption, viewFragment));

            View findViewById = taxRateOptionView
                    .findViewById(R.id.cell_transaction_sales_tax_option_radio_button);
            Intrinsics.checkNotNullExpressionValue(findViewById, "taxRateOptionView\n      …_tax_option_radio_button)");
            RadioButton radioButton = (RadioButton)findViewById;
            radioButton.setChecked(selected);

            String label;
            // Only Unset and Tax are handled; any other TaxChoice subtype throws
            // NoWhenBranchMatchedException.
            if (taxRateOption instanceof TaxChoice.Unset) {
                label = TransactionSalesTaxFragment.this
                        .getString(R.string.lbl_no_tax);
            }
            else {
                if (!(taxRateOption instanceof TaxChoice.Tax)) {
                    throw new NoWhenBranchMatchedException();
                }

                TaxRateApiModel taxRate = ((TaxChoice.Tax) taxRateOption).taxRate;
                // The rate's name and percentage string fill the display template, in that order.
                label = viewFragment.getString(
                        R.string.lbl_tax_rate_display_template,
                        new Object[]{taxRate.getName(), taxRate.getRatePercentageString()});
            }

            radioButton.setText(label);
        }

        /**
         * Keeps only the row's root view; the child views are looked up by id on every bind rather
         * than cached.
         */
        public final class TaxRateViewHolder extends RecyclerView.ViewHolder {
            public final View rowView;

            public TaxRateViewHolder(View view) {
                super(view);
                rowView = view;
            }
        }
    }
}
