/*
 * Builds the search screen for the current batch: it fetches the view model, registers a lifecycle
 * observer that starts it, and sets up a list of batch transactions with sticky headers. Three
 * view model streams drive the screen: transactions refill the adapter, searchInfoVisible swaps
 * the info text and the list, and transactionSelected opens the detail activity. Tapping a cell
 * goes back into the view model, which pushes the item to the repository and posts the selection
 * event that this fragment then turns into a new activity.
 */
package com.valvonix.swipesimple.ui.current_batch.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.batch.tip.BatchCellListener;
import app.batch.tip.BatchTransaction;
import java.util.List;
import app.batch.tip.CurrentBatchAdapter;
import app.batch.tip.CurrentBatchRepository;
import app.batch.tip.CurrentBatchTransactionType;

import raldavik.StickyHeaderDecoration;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.current_batch.detail.CurrentBatchDetailActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.request.OptionalValue;

import kotlin.Unit;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;
import androidx.lifecycle.DefaultLifecycleObserver;

public final class CurrentBatchSearchFragment extends BaseFragment {
    /**
     * Assigned at the start of onCreateView; every later read checks it for null and throws an
     * uninitialized-property exception if it was never set.
     */
    public CurrentBatchSearchViewModel viewModel;
    /**
     * onCreateView can run again for the same fragment when its view is recreated, so this flag
     * keeps the start observer, and the start() call, to one per fragment instance.
     */
    private boolean startObserverAdded;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Must be set before the observer below is added, because a lifecycle observer added late
        // is brought up to the current state at once, so its onCreate may read this field straight
        // away.
        viewModel = getActivityViewModel(this, CurrentBatchSearchViewModel.class);

        // Only the onCreate callback does any work here: it calls start() on the view model. The other
        // callbacks are left empty.
        if (!startObserverAdded) {
        startObserverAdded = true;
        // Observes the fragment's own lifecycle, not the view's, so recreating the view does not
        // trigger another start().
        getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public final void onCreate(LifecycleOwner owner) {
                BaseViewModel model = CurrentBatchSearchFragment.this.viewModel;
                if (model != null) {
                    model.start();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }

            @Override
            public final void onPause(LifecycleOwner owner) {
            }

            @Override
            public final void onResume(LifecycleOwner owner) {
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
        }

        View view = inflater.inflate(R.layout.fragment_current_batch_search, container, false);
        final Context context = getContext();
        // The listener reads the view model field at click time, so it sees whatever instance
        // onCreateView last assigned.
        CurrentBatchAdapter adapter = new CurrentBatchAdapter(context, (BatchCellListener) new BatchCellListener() {
            @Override
            public final void onCellClick(BatchTransaction item) {
                CurrentBatchSearchViewModel model = CurrentBatchSearchFragment.this.viewModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (item.transactionType != CurrentBatchTransactionType.REFUND && item.transactionType != CurrentBatchTransactionType.UNKNOWN) {
                    // Refunds and unknown transactions cannot be opened
                    CurrentBatchRepository batchManager = model.batchManager;
                    // The repository is final and required by the view model constructor, so this
                    // throw only guards against a null passed in regardless.
                    if (batchManager == null) {
                        throw null;
                    }
                    // The repository's pending transaction is updated before the selection event
                    // is posted, so it already holds the item by the time the detail screen opens.
                    batchManager.pendingTransaction.onNext(new OptionalValue(item));
                    // postValue delivers on the main thread; the observer registered below reacts
                    // by starting the detail activity.
                    model.transactionSelected.postValue(item);
                    // Posted with a null payload: only the event itself carries meaning.
                    model.resetSelection.postValue(null);
                }
            }
        }
        );
        // Selection mode and actions are both enabled, and the adapter is redrawn after each
        // change so the cells pick up the new flags.
        adapter.isSelectionMode = true;
        adapter.notifyDataSetChanged();
        adapter.showActions = true;
        adapter.notifyDataSetChanged();

        RecyclerView recyclerView = view.findViewById(R.id.current_batch_search_recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The decoration is given the same adapter, so its headers follow the adapter's current
        // items.
        recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));

        CurrentBatchSearchViewModel model2 = this.viewModel;
        if (model2 != null) {
            MutableLiveData<List<BatchTransaction>> transactions = model2.transactions;
            // Observers tied to the view lifecycle are removed when the view is destroyed, so a
            // recreated view does not end up with two sets of observers.
            LifecycleOwner owner = getViewLifecycleOwner();

            transactions.observe(owner, new ObserverAdapter(new TransactionsUpdater(adapter)));

            TextView infoTextView = view.findViewById(R.id.current_batch_search_info_text);
            Intrinsics.checkNotNullExpressionValue(infoTextView, "view.findViewById(R.id.c…t_batch_search_info_text)");

            CurrentBatchSearchViewModel model3 = this.viewModel;
            if (model3 != null) {
                MutableLiveData<Boolean> searchInfoVisible = model3.searchInfoVisible;
                LifecycleOwner owner2 = getViewLifecycleOwner();

                // searchInfoVisible starts as TRUE, so the info text shows and the list stays
                // hidden until the filter posts otherwise.
                searchInfoVisible.observe(owner2, new ObserverAdapter(new VisibilityUpdater(infoTextView, recyclerView)));

                CurrentBatchSearchViewModel model4 = this.viewModel;
                if (model4 != null) {
                    SingleEventLiveData<BatchTransaction> singleEventLiveData = model4.transactionSelected;
                    LifecycleOwner owner3 = getViewLifecycleOwner();

                    // Opens the detail screen for the selected transaction group
                    final class TransactionDetailOpener extends Lambda implements Function1 {
                        TransactionDetailOpener() {
                            super(1);
                        }

                        @Override
                        public final Object invoke(Object obj) {
                            return this.openDetail((BatchTransaction) obj);
                        }

                        /**
                         * Only the transaction's group id is passed on, under the key
                         * "transaction.group.id", not the transaction itself.
                         */
                        public final Unit openDetail(BatchTransaction transaction) {
                            Intrinsics.checkNotNullParameter(transaction, "transaction");
                            int unset = CurrentBatchDetailActivity.UNSET;
                            Context context = CurrentBatchSearchFragment.this.requireContext();
                            Intent intent = new Intent(context, CurrentBatchDetailActivity.class);
                            intent.putExtra("transaction.group.id", transaction.groupId);
                            CurrentBatchSearchFragment.this.startActivity(intent);
                            return Unit.INSTANCE;
                        }
                    }
                    TransactionDetailOpener detailOpener = new TransactionDetailOpener();
                    singleEventLiveData.observe(owner3, new ObserverAdapter(detailOpener));
                    // The view is returned only after all three observers are attached; each null
                    // view model path below throws instead.
                    return view;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
