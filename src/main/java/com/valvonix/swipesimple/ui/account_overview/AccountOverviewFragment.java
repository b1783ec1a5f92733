/*
 * Builds the account overview screen. V fetches the fragment-scoped view model, inflates the
 * layout binding and attaches the model to it. It then fills a date-range spinner whose selection
 * stores the chosen range on the model and starts a stats fetch. Initialization of the model is
 * tied to the fragment's onCreate, and stats results reach a StatsResultObserver through the
 * model's live event.
 */
package com.valvonix.swipesimple.ui.account_overview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import app.shared.modules.core.viewmodel.FragmentScope;
import app.shared.modules.ui.accountoverview.AccountOverviewBinding;
import app.shared.modules.ui.accountoverview.FetchMerchantAccountStatsAction;
import app.shared.modules.ui.accountoverview.StatsResultObserver;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.account_overview.AccountOverviewViewModel.DateRange;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class AccountOverviewFragment extends BaseFragment {

    public static final int DEFAULT_SPINNER_INDEX = 0;
    public AccountOverviewBinding binding;
    public AccountOverviewViewModel viewModel;

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.viewModel = (AccountOverviewViewModel) getViewModel(AccountOverviewViewModel.class, FragmentScope.FRAGMENT);

        this.binding = (AccountOverviewBinding) inflateBinding(inflater, R.layout.fragment_account_overview,
            container, false);
        binding.setViewModel(viewModel);

        // A lifecycle observer added after the fragment is already created is still brought up to
        // the current state, so viewModel.initialize runs even though this observer is added
        // inside V.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                viewModel.initialize();
            }
        });

        AppCompatSpinner spinner = binding.dateRangeSpinner;
        DateRange[] dateRanges = DateRange.values();
        Context context = spinner.getContext();
        // Exactly three labels are built, one per DateRange constant in declaration order. Spinner
        // position i is later mapped back to DateRange.values()[i], so the labels must keep that
        // order and the count must match the enum.
        ArrayList<String> labels = new ArrayList<>(3);
        for (int index = 0; index < 3; index++) {
            labels.add(E(dateRanges[index].getLabelResId()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
            context,
            R.layout.date_spinner_item,
            labels
        );
        adapter.setDropDownViewResource(R.layout.date_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Index 0 is TODAY, matching the view model's initial selectedDateRange.
        spinner.setSelection(DEFAULT_SPINNER_INDEX);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DateRange[] dateRanges = DateRange.values();
                DateRange dateRange;
                // Positions outside the date range list are ignored.
                if (position >= 0 && position <= CollectionsKt.getLastIndex(dateRanges)) {
                    dateRange = dateRanges[position];
                } else {
                    dateRange = null;
                }
                // The range is stored on the view model before the fetch action is added, since
                // fetchMerchantAccountStats takes its window start from selectedDateRange.
                if (dateRange != null) {
                    AccountOverviewViewModel viewModel = AccountOverviewFragment.this.viewModel;
                    viewModel.selectedDateRange = dateRange;
                    viewModel.addDisposable(new FetchMerchantAccountStatsAction(viewModel));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.valvonix_blue);

        // Observing with the view lifecycle owner ties delivery to the view's lifetime rather than
        // the fragment's, so results stop arriving once the view is destroyed.
        this.viewModel.resultLiveData.observe(getViewLifecycleOwner(), new StatsResultObserver(this));

        return binding.k;
    }
}
