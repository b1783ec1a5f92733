/*
 * Builds the current-batch list screen: it inflates the layout, wires the transaction list
 * adapter, and binds every summary row, overlay, button and dialog to LiveData from a
 * fragment-scoped CurrentBatchListViewModel. A tap on a transaction goes into the view model, and
 * its transactionOpened value then starts the detail screen. The close-batch menu item sets
 * closeBatchRequest, and an observer of that value builds the confirmation dialog. Observers use
 * the view lifecycle owner, so they detach with the view and are added again when onCreateView
 * runs for a new view. The options menu exists only while the merged autoBatchInfoActive flag is
 * true.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.batch.tip.BatchCellListener;
import app.batch.tip.BatchFilter;
import app.batch.tip.BatchTransaction;
import app.batch.tip.CurrentBatchAdapter;
import app.batch.tip.CurrentBatchTransactionType;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.current_batch.detail.CurrentBatchDetailActivity;
import com.valvonix.swipesimple.ui.current_batch.search.CurrentBatchSearchActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import raldavik.StickyHeaderDecoration;

import app.ui.common.ErrorDialogs;

import androidx.core.content.ContextCompat;

import app.currency.CurrencyUtils;

import app.currentbatch.DialogClickHandler;
import app.currentbatch.ManualCloseFlagSetter;
import app.currentbatch.ManualCloseObserver;
import app.currentbatch.ManualCloseState;
import app.currentbatch.TipsAfterTransactionSetter;
import app.currentbatch.ToggleStateLiveData;
import app.currentbatch.ViewClickHandler;

import app.ui.dialog2.GreenKeyDialogListener;

import auth.UnauthorizedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;


import app.request.OptionalValue;
import app.request.LifecycleExtKt;

import app.viewmodel.ErrorInfo;
import app.viewmodel.OwnerType;

public final class CurrentBatchListFragment extends BaseFragment {
    /**
     * Assigned in each onCreateView; it is null only until the first one, which is how the first
     * view is told apart.
     */
    public CurrentBatchListViewModel viewModel;
    /**
     * Passed, with this fragment, to ViewClickHandler for the FAB and to DialogClickHandler for
     * the dialog's confirm button.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // viewModel is a field that is assigned below and never cleared here, so it is null only
        // before this fragment's first view.
        boolean firstView = viewModel == null;
        // Fetched again for every view, scoped to this fragment.
        viewModel = getScopedViewModel(CurrentBatchListViewModel.class, OwnerType.FRAGMENT);

        // The fragment is already past onCreate when this runs, so the registry dispatches
        // onCreate at once. The observer is added only for the first view, as onCreateView can run
        // again for the same fragment.
        if (firstView) getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NotNull LifecycleOwner owner) {
                // start() therefore runs once per fragment, not once per view.
                viewModel.start();
            }
        });

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_current_batch_list, container, false);

        SwipeRefreshLayout refreshLayout = view.findViewById(
                R.id.current_batch_transactions_list_refresh_layout
        );
        refreshLayout.setColorSchemeResources(R.color.valvonix_blue);
        // A pull hands the refresh to BatchRefreshListener; the spinner is stopped by the
        // RefreshStopper observer below, not here.
        refreshLayout.setOnRefreshListener(new BatchRefreshListener(this));

        BatchCellListener onCellClickListener = new BatchCellListener() {
            @Override
            public void onCellClick(@NotNull BatchTransaction transaction) {
                CurrentBatchTransactionType type = transaction.transactionType;
                // Taps on refund rows and unknown-type rows do nothing; every other type opens the
                // detail screen.
                if (type != CurrentBatchTransactionType.REFUND && type != CurrentBatchTransactionType.UNKNOWN) {
                    // The transaction is published to the repository before transactionOpened is
                    // set, because setValue on the main thread reaches the observer below at once,
                    // and that observer starts the detail activity.
                    viewModel.getRepository().pendingTransaction.onNext(new OptionalValue<>(transaction));
                    viewModel.getTransactionOpened().setValue(transaction);
                }
            }
        };
        // There is one adapter per view: the transactions and search-tips observers below change
        // it, and the sticky header decoration reads from it.
        CurrentBatchAdapter adapter = new CurrentBatchAdapter(getContext(), onCellClickListener);

        ConstraintLayout summaryLayout = view.findViewById(R.id.current_batch_list_summary_view);
        ConstraintLayout emptyLayout = view.findViewById(R.id.current_batch_list_empty_view);
        ConstraintLayout loadingLayout = view.findViewById(R.id.current_batch_list_loading_view);
        ConstraintLayout offlineLayout = view.findViewById(R.id.current_batch_list_offline_view);

        AppCompatTextView autoBatchInfo = view.findViewById(R.id.current_batch_header_auto_batch_info);

        ConstraintLayout salesLayout = view.findViewById(R.id.current_batch_header_sales);
        AppCompatTextView salesLabel = view.findViewById(R.id.item_current_batch_header_sales_label);
        AppCompatTextView salesAmount = view.findViewById(R.id.item_current_batch_header_sales_amount);

        ConstraintLayout refundsLayout = view.findViewById(R.id.current_batch_header_refunds);
        AppCompatTextView refundsLabel = view.findViewById(R.id.item_current_batch_header_refunds_label);
        AppCompatTextView refundsAmount = view.findViewById(R.id.item_current_batch_header_refunds_amount);

        ConstraintLayout tipsLayout = view.findViewById(R.id.current_batch_header_tips);
        AppCompatTextView tipsLabel = view.findViewById(R.id.item_current_batch_header_tips_label);
        AppCompatTextView tipsAmount = view.findViewById(R.id.item_current_batch_header_tips_amount);

        ConstraintLayout totalLayout = view.findViewById(R.id.current_batch_header_total);
        AppCompatTextView totalAmountText = view.findViewById(R.id.item_current_batch_header_total_amount);

        ExtendedFloatingActionButton closeButton = view
                .findViewById(R.id.close_batch_button);
        
        RecyclerView recyclerView =
                view.findViewById(R.id.current_batch_list_recycler_view);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Headers come from the same adapter, so they follow the list contents.
        recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));

        // Merges the view state and the manual-close flag into one Boolean for the close FAB; a
        // MediatorLiveData listens to its sources only while it has an active observer, here the
        // view lifecycle.
        ManualCloseState closeActive = new ManualCloseState();
        closeActive.addSource(
                viewModel.getViewState(),
                new CurrentBatchListViewModel.SourceObserver(new SummaryVisibilityUpdater(closeActive))
        );
        closeActive.addSource(
                viewModel.getManualCloseFlag(),
                new CurrentBatchListViewModel.SourceObserver(new ManualCloseObserver(closeActive))
        );
        closeActive.observe(getViewLifecycleOwner(), new ObserverWrapper(new FabVisibilityBinder(closeButton)));

        // The same view state also picks which one of the loading, summary, empty or offline
        // layouts is visible.
        LifecycleExtKt.observeWithLifecycle(
                viewModel.getViewState(),
                getViewLifecycleOwner(),
                new ViewStateVisibilityBinder(
                        loadingLayout,
                        summaryLayout,
                        emptyLayout,
                        offlineLayout
                )
        );

        // Combines the manual-close flag, the view state and the tips-after-transaction value into
        // one flag that decides whether this fragment adds an options menu.
        ToggleStateLiveData autoBatchInfoActive = new ToggleStateLiveData();
        autoBatchInfoActive.addSource(
                viewModel.getManualCloseFlag(),
                new CurrentBatchListViewModel.SourceObserver(new ManualCloseFlagSetter(autoBatchInfoActive))
        );
        autoBatchInfoActive.addSource(
                viewModel.getViewState(),
                new CurrentBatchListViewModel.SourceObserver(new BatchVisibilityUpdater(autoBatchInfoActive))
        );
        autoBatchInfoActive.addSource(
                viewModel.getTipsAfterTransaction(),
                new CurrentBatchListViewModel.SourceObserver(new TipsAfterTransactionSetter(autoBatchInfoActive))
        );
        autoBatchInfoActive.observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(
                        new Function1() {
                            @Override
                            public Object invoke(Object value) {
                                Boolean isVisible = (Boolean) value;
                                // True makes the host call onCreateOptionsMenu, which attaches the
                                // menu item observers; false removes the menu.
                                setHasOptionsMenu(isVisible);

                                return Unit.INSTANCE;
                            }
                        }
                )
        );
        // A null closing time hides the auto-batch info label.
        viewModel.getClosingTime().observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(
                        new ClosingTimeBinder(autoBatchInfo, this)
                )
        );

        // Each summary row rebinds whenever its LiveData emits; the row binders hide any row whose
        // count is zero.
        LifecycleExtKt.observeWithLifecycle(
                viewModel.getSalesSummary(),
                getViewLifecycleOwner(),
                new SalesSummaryBinder(salesLayout, salesLabel, this, salesAmount)
        );

        LifecycleExtKt.observeWithLifecycle(
                viewModel.getRefundSummary(),
                getViewLifecycleOwner(),
                new RefundSummaryBinder(refundsLayout, refundsLabel, this, refundsAmount)
        );

        LifecycleExtKt.observeWithLifecycle(
                viewModel.getTipsSummary(),
                getViewLifecycleOwner(),
                new TipsSummaryBinder(tipsLayout, tipsLabel, this, tipsAmount)
        );

        LifecycleExtKt.observeWithLifecycle(
                viewModel.getTotalAmount(),
                getViewLifecycleOwner(),
                new TotalAmountBinder(totalAmountText)
        );

        // The total row's visibility comes from its own flag, not from the total amount.
        viewModel.getTotalSummaryVisible().observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(new SummaryVisibilityBinder(totalLayout))
        );

        // The same flag also shows or hides the search item in onCreateOptionsMenu.
        viewModel.searchTipsAllowed().observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(new AdapterEnabledUpdater(adapter))
        );

        viewModel.getTransactions().observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(new TransactionsListUpdater(adapter))
        );

        // Any emission, true or false, stops the spinner.
        viewModel.getRefreshing().observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(new RefreshStopper(refreshLayout))
        );

        // Fires after a tap sets transactionOpened; only the group id goes to the detail activity,
        // under the extra key "transaction.group.id".
        viewModel.getTransactionOpened().observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(new Function1() {
                    @Override
                    public Object invoke(Object owner) {
                        BatchTransaction transaction = (BatchTransaction)owner;

                        Context context = requireContext();
                        Intent intent = new Intent(context, CurrentBatchDetailActivity.class);
                        intent.putExtra("transaction.group.id", transaction.groupId);
                        startActivity(intent);

                        return Unit.INSTANCE;
                    }
                })
        );

        // Each failure event shows a snackbar on this screen's root view.
        viewModel.getLoadFailure().observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(new LoadFailureSnackbar(view, this))
        );

        viewModel.dialogEvent.observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(new Function1() {
                    @Override
                    public Object invoke(Object event) {
                        // Only an expired or refused session (401/403) is handled here, by sending
                        // the user to log in. Any other error is ignored.
                        if (((ErrorInfo) event).error instanceof UnauthorizedException) {
                            Context context = CurrentBatchListFragment.this.getContext();
                            if (context != null) {
                                ErrorDialogs.redirectToLogin(context);
                            }
                        }

                        return Unit.INSTANCE;
                    }
                })
        );

        closeButton.setOnClickListener(new ViewClickHandler(DEFAULT_VALUE, this));

        // Builds and shows the close-batch confirmation each time closeBatchRequest emits; the
        // emitted value is not read, so the menu item's setValue(null) is enough to trigger it.
        viewModel.getCloseBatchRequest().observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(new Function1() {
                    @Override
                    public Object invoke(Object request) {
                        // The automatic-close flag picks between the automatic and the manual
                        // title, and again between the two message texts below.
                        boolean isAuto = viewModel.getAutomaticClose().get();
                        Context context = viewModel.getApp();
                        String title;

                        if (isAuto) {
                            title = context.getString(R.string.lbl_close_batch_dialog_automatic_title);
                        } else {
                            title = context.getString(R.string.lbl_close_batch_dialog_manual_title);
                        }

                        // Stays empty in the manual case when the transaction count or the total
                        // is missing.
                        String body = "";

                        String note = viewModel.getApp()
                                .getString(R.string.lbl_close_batch_dialog_note);

                        if (viewModel.getAutomaticClose().get()) {
                            body = viewModel
                                    .getApp()
                                    .getString(
                                            R.string.lbl_close_batch_dialog_automatic_message,
                                            note
                                    );
                        } else {
                            // Example: 3 transactions and a total index of 1500 give the manual
                            // message with 3, the formatted total and the note; a missing or empty
                            // list, or a null total, leaves body empty.
                            Integer listCount = 0;
                            if (viewModel.getTransactions().getValue() != null) {
                                listCount = viewModel.getTransactions().getValue().size();
                            }

                            BatchFilter.ByIndex byIndex = viewModel.getTotalAmount().getValue();
                            Integer amount = null;
                            if (byIndex != null) {
                                amount = byIndex
                                        .index;
                            }

                            if (amount != null && listCount > 0) {
                                // Formatted with the same CurrencyUtils arguments as the total
                                // row, so both show the same text.
                                String dollars = CurrencyUtils.formatSignedCurrency(
                                        CurrencyUtils.DEFAULT_INSTANCE,
                                        amount, false, 6
                                );
                                body = viewModel.getApp()
                                        .getString(
                                                R.string.lbl_close_batch_dialog_manual_message,
                                                listCount,
                                                dollars,
                                                note
                                        );
                            }
                        }

                        // The positive button runs DialogClickHandler. The negative button has no
                        // listener, so tapping it only dismisses the dialog. Back and outside
                        // touches also dismiss it, because the dialog is cancelable.
                        AlertDialog.Builder builder = (new AlertDialog.Builder(getActivity()))
                                .setTitle(title)
                                .setMessage(body)
                                .setPositiveButton(
                                        R.string.lbl_close_batch,
                                        new DialogClickHandler(DEFAULT_VALUE, CurrentBatchListFragment.this)
                                ).setNegativeButton(R.string.lbl_cancel, null)
                                .setCancelable(true);

                        Intrinsics.checkNotNullExpressionValue(builder, "Builder(activity)\n      \u2026     .setCancelable(true)");

                        builder.setOnKeyListener(new GreenKeyDialogListener());

                        AlertDialog dialog = builder.create();

                        // show() must come first: AlertDialog creates its buttons only when shown,
                        // so getButton would return null before this.
                        dialog.show();

                        int blue = ContextCompat.getColor(dialog.getContext(), R.color.valvonix_blue);
                        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        positiveButton.setTextColor(blue);

                        int black = ContextCompat.getColor(dialog.getContext(), R.color.valvonix_black);
                        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        negativeButton.setTextColor(black);

                        return Unit.INSTANCE;
                    }
                })
        );

        // The progress dialog is built once per view and stays hidden until a batch is processing.
        // It is not cancelable, so only PendingDialogUpdater's hide() or the dismiss when the view
        // is destroyed closes it.
        View queueStatusDialogView = LayoutInflater
                .from(getContext())
                .inflate(R.layout.dialog_progress_vertical_layout_no_title, null);

        TextView messageOne = queueStatusDialogView.findViewById(R.id.message_one);
        // Line one is fixed; PendingDialogUpdater writes the progress into line two.
        messageOne.setText(getString(R.string.lbl_adding_tips_please_wait));
        TextView messageTwo = queueStatusDialogView.findViewById(R.id.message_two);

        AlertDialog.Builder statusDialogBuilder = (new AlertDialog.Builder(getContext()))
                .setCancelable(false)
                .setView(queueStatusDialogView);

        Intrinsics.checkNotNullExpressionValue(statusDialogBuilder, "Builder(context)\n       \u2026ew(queueStatusDialogView)");

        statusDialogBuilder.setOnKeyListener(new GreenKeyDialogListener());

        AlertDialog dialog = statusDialogBuilder.create();

        // Only onDestroy does anything: it dismisses the dialog so the dialog does not outlive the
        // view.
        getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NotNull LifecycleOwner owner) {
            }

            @Override
            public void onStart(@NotNull LifecycleOwner owner) {
            }

            @Override
            public void onResume(@NotNull LifecycleOwner owner) {
            }

            @Override
            public void onPause(@NotNull LifecycleOwner owner) {
            }

            @Override
            public void onStop(@NotNull LifecycleOwner owner) {
            }

            @Override
            public void onDestroy(@NotNull LifecycleOwner owner) {
                dialog.dismiss();
            }
        });

        // Shows the progress dialog while tips are being processed and hides it when idle.
        LifecycleExtKt.observeWithLifecycle(
                viewModel.getPendingDialog(),
                getViewLifecycleOwner(),
                new PendingDialogUpdater(dialog, messageTwo, this)
        );

        return view;
    }

    /**
     * Runs each time the menu is created, for example after setHasOptionsMenu(true). Each run
     * attaches new observers for the newly inflated menu, and these end with the view lifecycle.
     */
    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.menu_current_batch_list, menu);

        // The close-batch item's visibility follows getCloseBatchVisible, separate from the merged
        // state that drives the FAB.
        LiveData visibilityData = this.viewModel.getCloseBatchVisible();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Function1 menuUpdater = new CloseBatchMenuVisibility(menu);
        visibilityData.observe(owner, new ObserverWrapper(menuUpdater));

        visibilityData = this.viewModel.searchTipsAllowed();
        owner = this.getViewLifecycleOwner();
        menuUpdater = new SearchTipsMenuVisibility(menu);
        visibilityData.observe(owner, new ObserverWrapper(menuUpdater));
    }

    /**
     * Returns true to mark the item as consumed; other ids return false so the host can handle
     * them.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_close_batch:
                // Setting null only signals a request: the closeBatchRequest observer ignores the
                // value and opens the confirmation dialog.
                viewModel.getCloseBatchRequest().setValue(null);
                handled = true;
                break;
            case R.id.action_search_tips:
                // Search opens its own activity with no extras.
                startActivity(
                        new Intent(getContext(), CurrentBatchSearchActivity.class)
                );
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

}
