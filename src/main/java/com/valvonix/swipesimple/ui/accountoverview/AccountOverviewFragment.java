/*
 * Builds the account overview screen. It creates a data-bound view for its view model, offers a
 * date-range picker, and connects the view model's one-shot events to UI actions. onCreateView
 * gets the view model, inflates and binds the layout, and starts the view model once the view
 * lifecycle is created. It then fills the spinner with the label of each DateRange and observes
 * refreshEvent, which stops the pull-to-refresh indicator, and reviewEvent, which launches the
 * in-app review flow. The binding and viewModel fields are shared with these callbacks, which read
 * the fields when they fire rather than when they are created.
 */
package com.valvonix.swipesimple.ui.accountoverview;

import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.accountoverview.AccountOverviewBinding;
import app.accountoverview.AccountOverviewUpdatesProvider;
import app.featureflag.ConfigListener;
import app.rating.RatingPrompt;
import app.viewmodel.OwnerType;

import kotlin.collections.ArraysKt;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import java.util.ArrayList;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountOverviewFragment extends BaseFragment {
    /**
     * Set in onCreateView and read later by the listeners. Each access path throws
     * UninitializedPropertyAccessException if it finds the field null.
     */
    public AccountOverviewBinding binding;
    public AccountOverviewViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Obtained before the layout is inflated so it can be bound to the layout right away.
        viewModel = getScopedViewModel(AccountOverviewViewModel.class, OwnerType.FRAGMENT);
        AccountOverviewBinding inflatedBinding = (AccountOverviewBinding) initBinding(layoutInflater, R.layout.fragment_account_overview, container, false);
        binding = inflatedBinding;
        AccountOverviewViewModel boundViewModel = viewModel;
        // This check cannot fail straight after the assignment. If it did, the Intrinsics call
        // would throw, and the throw after it is never reached.
        if (boundViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        inflatedBinding.setViewModel(boundViewModel);
        // Only the onCreate callback does work here: it starts the view model. The other callbacks
        // are left empty.
        getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                // Lifecycle observers are brought up to the owner's current state when they are
                // added, so onCreate still fires for this observer. Each new view adds its own
                // observer, so start runs once for each view the fragment creates.
                viewModel.start();
            }

            @Override
            public final void onResume(LifecycleOwner owner) {
            }

            @Override
            public final void onPause(LifecycleOwner owner) {
            }

            @Override
            public final void onDestroy(LifecycleOwner owner) {
            }

            @Override
            public final void onStart(LifecycleOwner owner) {
            }

            @Override
            public final void onStop(LifecycleOwner owner) {
            }
        });
        AccountOverviewBinding spinnerBinding = binding;
        if (spinnerBinding != null) {
            AccountOverviewViewModel.DateRange[] values = AccountOverviewViewModel.DateRange.values();
            AppCompatSpinner appCompatSpinner = spinnerBinding.dateSpinner;
            Context context = appCompatSpinner.getContext();
            // Labels are added in values() order, so a spinner position equals the enum ordinal: 0
            // is TODAY, 1 is SEVEN_DAYS and 2 is THIRTY_DAYS.
            ArrayList arrayList = new ArrayList(values.length);
            int length = values.length;
            int i = 0;
            while (i < length) {
                arrayList.add(getString(values[i].getLabelResId()));
                i++;
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.date_spinner_item, arrayList);
            arrayAdapter.setDropDownViewResource(R.layout.date_spinner_dropdown_item);
            appCompatSpinner.setAdapter(arrayAdapter);
            appCompatSpinner.setSelection(0);
            appCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // getOrNull returns null for a position outside the array, and the check below
                    // then ignores the selection. For example, position 1 gives SEVEN_DAYS.
                    AccountOverviewViewModel.DateRange dateRange = ArraysKt.getOrNull(AccountOverviewViewModel.DateRange.values(), position);
                    if (dateRange != null) {
                        AccountOverviewViewModel selectedViewModel = AccountOverviewFragment.this.viewModel;
                        if (selectedViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Written straight into the field before the provider is added. fetchStats
                        // reads dateRange when it computes the start of the stats window.
                        selectedViewModel.dateRange = dateRange;
                        selectedViewModel.addDisposable(new AccountOverviewUpdatesProvider(selectedViewModel));
                    }
                }

                @Override
                public final void onNothingSelected(AdapterView<?> parent) {
                }
            });
            AccountOverviewBinding refreshBinding = binding;
            if (refreshBinding != null) {
                refreshBinding.swipeRefreshLayout.setColorSchemeResources(R.color.valvonix_blue);
                AccountOverviewViewModel refreshViewModel = viewModel;
                if (refreshViewModel != null) {
                    // Hides the refresh indicator when a refresh event arrives. It reads binding
                    // when the event arrives, not when this class is created.
                    final class StopRefreshAction extends Lambda implements Function1 {
                        @Override
                        public final Object invoke(Object obj) {
                            Unit unit = (Unit) obj;
                            AccountOverviewBinding currentBinding = AccountOverviewFragment.this.binding;
                            if (currentBinding != null) {
                                currentBinding.swipeRefreshLayout.setRefreshing(false);
                                return Unit.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        public StopRefreshAction() {
                            super(1);
                        }
                    }
                    // Each refresh event stops the swipe-refresh spinner. Events are delivered
                    // against the view lifecycle owner.
                    refreshViewModel.refreshEvent.observe(getViewLifecycleOwner(), new FunctionObserver(new StopRefreshAction()));
                    AccountOverviewViewModel reviewViewModel = viewModel;
                    if (reviewViewModel != null) {
                        // Starts the in-app review flow for the hosting activity when a review
                        // event arrives.
                        final class ReviewRequestAction extends Lambda implements Function1 {
                            @Override
                            public final Object invoke(Object obj) {
                                Unit unit = (Unit) obj;
                                AccountOverviewFragment accountOverviewFragment = AccountOverviewFragment.this;
                                AccountOverviewViewModel currentViewModel = accountOverviewFragment.viewModel;
                                if (currentViewModel != null) {
                                    // requireActivity throws if the fragment is detached. LiveData
                                    // only delivers to an owner that is at least started, so
                                    // events arrive while the view is live.
                                    FragmentActivity activity = accountOverviewFragment.requireActivity();
                                    RatingPrompt ratingPrompt = currentViewModel.appRatingService;
                                    // requestReviewFlow returns at once with a pending Task.
                                    // ConfigListener is called with the finished task and is given
                                    // the prompt and the activity.
                                    Task task = ratingPrompt.reviewManager.requestReviewFlow();
                                    Intrinsics.checkNotNullExpressionValue(task, "reviewManager.requestReviewFlow()");
                                    task.addOnCompleteListener(new ConfigListener(ratingPrompt, activity));
                                    return Unit.INSTANCE;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }

                            public ReviewRequestAction() {
                                super(1);
                            }
                        }
                        // Both observers are bound to the view lifecycle owner, so they are
                        // removed when the view is destroyed and added again with the next view.
                        reviewViewModel.reviewEvent.observe(getViewLifecycleOwner(), new FunctionObserver(new ReviewRequestAction()));
                        AccountOverviewBinding rootBinding = binding;
                        if (rootBinding != null) {
                            View view = rootBinding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                            return view;
                        }
                        // Each null field along this chain ends in an
                        // UninitializedPropertyAccessException that names the field; the normal
                        // path returns the root view above.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
