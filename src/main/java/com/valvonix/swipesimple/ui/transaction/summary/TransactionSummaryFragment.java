/*
 * Builds the transaction summary screen. It inflates the layout, checks that each required child
 * view is present, wraps them in a FragmentTransactionSummaryBinding and returns its root. It then
 * ties the screen to a TransactionSummaryViewModel obtained through
 * BaseFragment.getActivityViewModel. Each observed stream is paired with one handler object,
 * wrapped in FunctionObserver and observed with the view lifecycle owner, so the handlers run only
 * while this view exists. Three buttons get click listeners, a non-cancelable loading dialog
 * follows isLoading, the result icons fade in after one second, and a fragment result listener
 * takes firmware update results. The binding field is the state shared with the handlers: it is
 * set in onCreateView and cleared in onDestroyView.
 */
package com.valvonix.swipesimple.ui.transaction.summary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import androidx.viewbinding.ViewBindings;

import app.binding.FragmentTransactionSummaryBinding;
import app.transaction.summary.BindAvsResults;
import app.transaction.summary.BindCardInfo;
import app.transaction.summary.LoadingDialogToggle;
import app.transaction.summary.ReceiptFooterVisibilityObserver;
import app.transaction.summary.ReceiptHeaderVisibilityObserver;
import app.transaction.summary.ResultIconMatchFilter;
import app.transaction.summary.SetStatusText;
import app.transaction.summary.ShowConfirmDialog;
import app.transaction.summary.ShowDialogAction;
import app.transaction.summary.ShowErrorDialog;
import app.transaction.summary.ShowTipDeclinedAlert;
import app.transaction.summary.ToggleAddressResultVisibility;
import app.transaction.summary.ToggleAvsResponseVisibility;
import app.transaction.summary.ToggleContentVisibility;
import app.transaction.summary.ToggleStatusVisibility;
import app.transaction.summary.ToggleZipResultVisibility;

import app.viewmodel.SingleEventLiveData;

import app.ui.common.ViewClickListener;
import app.ui.dialog2.GreenKeyDialogListener;
import app.currentbatch.ViewClickHandler;
import app.di5.FragmentClickRouter;

import app.transaction.summary.FirmwareUpdateResultHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import androidx.core.view.ViewGroupKt;
import kotlin.sequences.FilteringSequence;

/**
 * All wiring happens in onCreateView. onDestroyView undoes only the binding and the stored
 * progress dialog, and the lifecycle-aware registrations end on their own.
 */
public final class TransactionSummaryFragment extends BaseFragment {
    /**
     * No result code; the summary's dialog actions only read it.
     */
    public static final int initMarker = 0;

    /**
     * Set at the top of onCreateView and read by the lifecycle observer and by every registration
     * below. Each registration rechecks it for null.
     */
    public TransactionSummaryViewModel viewModel;
    /**
     * Built in onCreateView and set to null in onDestroyView. Code that reads it through
     * Intrinsics.checkNotNull after the view is destroyed throws NullPointerException rather than
     * touching stale views.
     */
    public FragmentTransactionSummaryBinding binding;
    /**
     * Dismissed in onDestroyView when it is non-null.
     */
    public AlertDialog progressDialog;

    /**
     * Runs on every view creation, including when the fragment comes back from the back stack. The
     * binding, dialog, observers and listeners are therefore rebuilt for each new view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fails fast with an exception naming the parameter when inflater is null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Fetched before anything else, because the lifecycle observer and every LiveData
        // registration below read this field.
        viewModel = BaseFragment.getActivityViewModel(this, TransactionSummaryViewModel.class);
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Attaching it here as well would give it a parent twice.
        View view = inflater.inflate(R.layout.fragment_transaction_summary, container, false);

        // Every required child view must be present in the inflated layout
        ImageView avsAddressIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.avs_address_icon);
        // The first missing id stops view creation with the NullPointerException built by
        // missingView. The checks run in the order written, so only that id is reported even when
        // several are absent.
        if (avsAddressIcon == null) {
            throw missingView(view, R.id.avs_address_icon);
        }
        ConstraintLayout avsAddressLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.avs_address_layout);
        if (avsAddressLayout == null) {
            throw missingView(view, R.id.avs_address_layout);
        }
        TextView avsAddressText = (TextView) ViewBindings.findChildViewById(view, R.id.avs_address_text);
        if (avsAddressText == null) {
            throw missingView(view, R.id.avs_address_text);
        }
        ConstraintLayout avsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.avs_layout);
        if (avsLayout == null) {
            throw missingView(view, R.id.avs_layout);
        }
        // This divider is only checked for presence; the binding keeps no reference to it.
        if (ViewBindings.findChildViewById(view, R.id.avs_layout_divider) == null) {
            throw missingView(view, R.id.avs_layout_divider);
        }
        ImageView avsZipIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.avs_zip_icon);
        if (avsZipIcon == null) {
            throw missingView(view, R.id.avs_zip_icon);
        }
        ConstraintLayout avsZipLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.avs_zip_layout);
        if (avsZipLayout == null) {
            throw missingView(view, R.id.avs_zip_layout);
        }
        TextView avsZipText = (TextView) ViewBindings.findChildViewById(view, R.id.avs_zip_text);
        if (avsZipText == null) {
            throw missingView(view, R.id.avs_zip_text);
        }
        // Like the divider above, button_layout, button_layout_divider, the connecting label and
        // the connecting spinner are required, but none of them is passed to the binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.button_layout) == null) {
            throw missingView(view, R.id.button_layout);
        }
        if (ViewBindings.findChildViewById(view, R.id.button_layout_divider) == null) {
            throw missingView(view, R.id.button_layout_divider);
        }
        TextView cardInfoExpirationText = (TextView) ViewBindings.findChildViewById(view, R.id.card_info_expiration_text);
        if (cardInfoExpirationText == null) {
            throw missingView(view, R.id.card_info_expiration_text);
        }
        ImageView cardInfoIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.card_info_icon);
        if (cardInfoIcon == null) {
            throw missingView(view, R.id.card_info_icon);
        }
        TextView cardInfoLastFourText = (TextView) ViewBindings.findChildViewById(view, R.id.card_info_last_four_text);
        if (cardInfoLastFourText == null) {
            throw missingView(view, R.id.card_info_last_four_text);
        }
        LinearLayout cardInfoLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.card_info_layout);
        if (cardInfoLayout == null) {
            throw missingView(view, R.id.card_info_layout);
        }
        if ((TextView) ViewBindings.findChildViewById(view, R.id.card_reader_connecting_label) == null) {
            throw missingView(view, R.id.card_reader_connecting_label);
        }
        ConstraintLayout cardReaderConnectingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.card_reader_connecting_layout);
        if (cardReaderConnectingLayout == null) {
            throw missingView(view, R.id.card_reader_connecting_layout);
        }
        if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.card_reader_connecting_spinner) == null) {
            throw missingView(view, R.id.card_reader_connecting_spinner);
        }
        AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.close_button);
        if (closeButton == null) {
            throw missingView(view, R.id.close_button);
        }
        AppCompatButton detailButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.detail_button);
        if (detailButton == null) {
            throw missingView(view, R.id.detail_button);
        }
        AppCompatButton receiptButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.receipt_button);
        if (receiptButton == null) {
            throw missingView(view, R.id.receipt_button);
        }
        ImageView resultIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.result_icon);
        if (resultIcon == null) {
            throw missingView(view, R.id.result_icon);
        }
        TextView resultSubText = (TextView) ViewBindings.findChildViewById(view, R.id.result_sub_text);
        if (resultSubText == null) {
            throw missingView(view, R.id.result_sub_text);
        }
        TextView resultText = (TextView) ViewBindings.findChildViewById(view, R.id.result_text);
        if (resultText == null) {
            throw missingView(view, R.id.result_text);
        }
        // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
        // ClassCastException here, after all the child checks have passed.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // rootLayout is passed twice, and the code below reads it both as rootView and as
        // transactionSummaryRootLayout. Several arguments share a type, such as the three buttons
        // and the many TextViews, so a swap would still compile; the order must match the
        // constructor.
        binding = new FragmentTransactionSummaryBinding(rootLayout, avsAddressIcon, avsAddressLayout, avsAddressText,
                avsLayout, avsZipIcon, avsZipLayout, avsZipText, cardInfoExpirationText,
                cardInfoIcon, cardInfoLastFourText, cardInfoLayout, cardReaderConnectingLayout, closeButton,
                detailButton, receiptButton, resultIcon, resultSubText, resultText,
                rootLayout);

        // This observer is added while the fragment's own lifecycle is already CREATED, so the
        // lifecycle registry replays ON_CREATE at once. viewModel.start() therefore runs inside
        // this call, before any LiveData below is observed. Each later onCreateView adds another
        // such observer to the fragment lifecycle, and each one calls start() once as it is added.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                viewModel.start();
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
            }
        });

        // Kept as a local so the delayed fade-in below holds this view's binding. Clearing the
        // field in onDestroyView does not change what that task sees.
        FragmentTransactionSummaryBinding dataBinding = binding;
        Intrinsics.checkNotNull(dataBinding);
        Context context = getContext();

        // Without a context the icons are neither hidden nor faded, and they keep whatever alpha
        // the layout gives them.
        if (context != null) {
            // Read from the binding rather than from the inflated view, though both refer to the
            // same root.
            ConstraintLayout root = dataBinding.transactionSummaryRootLayout;
            Intrinsics.checkNotNullExpressionValue(root, "transactionSummaryRootLayout");

            // Walks only the direct children of the root and keeps those that the
            // ResultIconMatchFilter predicate accepts; the true flag keeps matches rather than
            // dropping them. The sequence is lazy, so the filter runs as the loop below iterates.
            FilteringSequence resultIconViews = new FilteringSequence(ViewGroupKt.getChildren(root), true, ResultIconMatchFilter.INSTANCE);

            Iterator iterator = resultIconViews.iterator();

            while (iterator.hasNext()) {
                View object = (View) iterator.next();
                // Alpha 0 hides a view but keeps its place in the layout, so nothing shifts when
                // it fades back in. GONE would collapse its space instead.
                object.setAlpha(0.0F);
            }

            // Posted on the main looper 1000 ms after the view is built, so the animation starts
            // on the UI thread. The children are filtered again when the task runs, so a view
            // added or removed in the meantime is seen as it is at that moment.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Fades the hidden result icons back in.
                    Iterator fadeIn = new FilteringSequence(ViewGroupKt.getChildren(dataBinding.transactionSummaryRootLayout), true, ResultIconMatchFilter.INSTANCE).iterator();
                    // animate() uses the default duration and takes each matched view from its
                    // current alpha up to 1.
                    while (fadeIn.hasNext()) {
                        ((View) fadeIn.next()).animate().alpha(1.0F).start();
                    }
                }
            }, 1000L);
        }

        // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw null
        // after it never runs and only ends the branch for the compiler. The same check is
        // repeated before each later use of viewModel, and each check reads the field afresh.
        TransactionSummaryViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            // summaryState feeds TransactionStateRenderer. Like most handlers below, it is
            // constructed with this fragment rather than with individual views.
            LiveData summaryStateData = model.summaryState;
            // Observers tied to the view lifecycle are removed when the view is destroyed, so a
            // recreated view does not stack duplicate observers. LiveData delivers only while this
            // owner is at least STARTED, which is after binding has been set here, and it then
            // replays the latest value.
            LifecycleOwner owner = getViewLifecycleOwner();
            TransactionStateRenderer transactionStateRenderer = new TransactionStateRenderer(this);
            // FunctionObserver and these LiveData fields are raw types, so the compiler does not
            // check that a handler accepts the stream's value type. A mismatch shows up only when
            // a value arrives.
            summaryStateData.observe(owner, new FunctionObserver(
                    transactionStateRenderer));
            TransactionSummaryViewModel model1 = viewModel;
            if (model1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                LifecycleOwner owner1 = getViewLifecycleOwner();
                ShowTipDeclinedAlert showTipDeclinedAlert = new ShowTipDeclinedAlert(this);
                FunctionObserver showTipDeclinedAlertObserver = new FunctionObserver(
                        showTipDeclinedAlert);
                model1.messageEvent.observe(owner1, showTipDeclinedAlertObserver);
                TransactionSummaryViewModel model2 = viewModel;
                if (model2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    LiveData cardInfoData = model2.cardInfo;
                    LifecycleOwner owner2 = getViewLifecycleOwner();
                    BindCardInfo bindCardInfo = new BindCardInfo(this);
                    cardInfoData.observe(owner2, new FunctionObserver(
                            bindCardInfo));
                    TransactionSummaryViewModel model3 = viewModel;
                    if (model3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else {
                        // showWarning drives ToggleStatusVisibility and message drives
                        // SetStatusText. They are separate streams, so the warning's visibility
                        // and its text update independently.
                        LiveData showWarningData = model3.showWarning;
                        LifecycleOwner owner3 = getViewLifecycleOwner();
                        ToggleStatusVisibility toggleStatusVisibility = new ToggleStatusVisibility(this);
                        showWarningData.observe(owner3, new FunctionObserver(
                                toggleStatusVisibility));
                        TransactionSummaryViewModel model4 = viewModel;
                        if (model4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        } else {
                            LiveData messageData = model4.message;
                            LifecycleOwner owner4 = getViewLifecycleOwner();
                            SetStatusText setStatusText = new SetStatusText(this);
                            messageData.observe(owner4, new FunctionObserver(
                                    setStatusText));
                            TransactionSummaryViewModel model5 = viewModel;
                            if (model5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            } else {
                                // The street address, zip and overall AVS flags each have their
                                // own stream and handler. avsResponse is bound separately by
                                // BindAvsResults, which the SwitchMaps table below serves.
                                LiveData streetAddressMatchedData = model5.streetAddressMatched;
                                LifecycleOwner owner5 = getViewLifecycleOwner();
                                ToggleAddressResultVisibility toggleAddressResultVisibility = new ToggleAddressResultVisibility(this);
                                streetAddressMatchedData.observe(owner5, new FunctionObserver(
                                        toggleAddressResultVisibility));
                                TransactionSummaryViewModel model6 = viewModel;
                                if (model6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                } else {
                                    LiveData zipMatchedData = model6.zipMatched;
                                    LifecycleOwner owner6 = getViewLifecycleOwner();
                                    ToggleZipResultVisibility toggleZipResultVisibility = new ToggleZipResultVisibility(this);
                                    zipMatchedData.observe(owner6, new FunctionObserver(
                                            toggleZipResultVisibility));
                                    TransactionSummaryViewModel model7 = viewModel;
                                    if (model7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    } else {
                                        LiveData avsPassedData = model7.avsPassed;
                                        LifecycleOwner owner7 = getViewLifecycleOwner();
                                        ToggleAvsResponseVisibility toggleAvsResponseVisibility = new ToggleAvsResponseVisibility(this);
                                        avsPassedData.observe(owner7, new FunctionObserver(
                                                toggleAvsResponseVisibility));
                                        TransactionSummaryViewModel model8 = viewModel;
                                        if (model8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                            throw null;
                                        } else {
                                            LiveData avsResponseData = model8.avsResponse;
                                            LifecycleOwner owner8 = getViewLifecycleOwner();
                                            BindAvsResults bindAvsResults = new BindAvsResults(this);
                                            avsResponseData.observe(owner8, new FunctionObserver(
                                                    bindAvsResults));
                                            TransactionSummaryViewModel model9 = viewModel;
                                            if (model9 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            } else {
                                                // showRetry drives ReceiptHeaderVisibilityObserver
                                                // and demoPending drives
                                                // ReceiptFooterVisibilityObserver; both take this
                                                // fragment.
                                                LiveData showRetryData = model9.showRetry;
                                                LifecycleOwner owner9 = getViewLifecycleOwner();
                                                ReceiptHeaderVisibilityObserver receiptHeaderVisibilityObserver = new ReceiptHeaderVisibilityObserver(this);
                                                showRetryData.observe(owner9, new FunctionObserver(
                                                        receiptHeaderVisibilityObserver));
                                                TransactionSummaryViewModel model10 = viewModel;
                                                if (model10 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                } else {
                                                    LiveData demoPendingData = model10.demoPending;
                                                    LifecycleOwner owner10 = getViewLifecycleOwner();
                                                    ReceiptFooterVisibilityObserver receiptFooterVisibilityObserver = new ReceiptFooterVisibilityObserver(this);
                                                    demoPendingData.observe(owner10, new FunctionObserver(
                                                            receiptFooterVisibilityObserver));
                                                    // binding is read from the field again for each
                                                    // button, and at this point it still holds the
                                                    // binding built above.
                                                    FragmentTransactionSummaryBinding detailButtonBinding = binding;
                                                    Intrinsics.checkNotNull(detailButtonBinding);
                                                    // Each of the three buttons gets a listener built
                                                    // with this fragment and an integer. What a click
                                                    // does is decided inside those listener classes, not
                                                    // here.
                                                    ViewClickHandler viewClickHandler = new ViewClickHandler(17, this);
                                                    detailButtonBinding.detailButton.setOnClickListener(viewClickHandler);
                                                    FragmentTransactionSummaryBinding receiptButtonBinding = binding;
                                                    Intrinsics.checkNotNull(receiptButtonBinding);
                                                    ViewClickListener viewClickListener = new ViewClickListener(16, this);
                                                    receiptButtonBinding.receiptButton.setOnClickListener(viewClickListener);
                                                    FragmentTransactionSummaryBinding closeButtonBinding = binding;
                                                    Intrinsics.checkNotNull(closeButtonBinding);
                                                    FragmentClickRouter fragmentClickRouter = new FragmentClickRouter(7, this);
                                                    closeButtonBinding.closeButton.setOnClickListener(fragmentClickRouter);
                                                    // Inflated with a null parent, so layout_ attributes
                                                    // on the dialog layout's root are not applied.
                                                    // AlertDialog.setView then places the view inside
                                                    // the dialog's own frame.
                                                    View transactionDetailsDialogView = LayoutInflater.from(getContext())
                                                            .inflate(R.layout.dialog_progress, null);
                                                    TextView titleView = transactionDetailsDialogView.findViewById(R.id.title);
                                                    // Hiding the title leaves the loading message as the
                                                    // only text in the dialog.
                                                    titleView.setVisibility(View.GONE);
                                                    TextView messageView = transactionDetailsDialogView.findViewById(R.id.message);
                                                    // getString reads resources through requireContext,
                                                    // so it throws IllegalStateException if the fragment
                                                    // is not attached.
                                                    String loadingMessage = getString(R.string.lbl_loading_transaction_details);
                                                    messageView.setText(loadingMessage);
                                                    // setCancelable(false) keeps the back key and
                                                    // outside touches from closing the dialog, so only
                                                    // the loading observer and the view-lifecycle
                                                    // dismiss close it. Key events reach the
                                                    // GreenKeyDialogListener set below before the dialog
                                                    // handles them.
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setCancelable(false).setView(transactionDetailsDialogView);
                                                    Intrinsics.checkNotNullExpressionValue(builder, "Builder(context)\n       …sactionDetailsDialogView)");
                                                    builder.setOnKeyListener(new GreenKeyDialogListener());
                                                    // A new dialog is built on every onCreateView. It is
                                                    // not stored in progressDialog, so onDestroyView
                                                    // does not dismiss it; the view-lifecycle
                                                    // observer below does.
                                                    AlertDialog dialog = builder.create();
                                                    // Registered on the view lifecycle rather than the
                                                    // fragment's, so it ends with this view. A recreated
                                                    // view gets its own dialog and its own observer.
                                                    getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
                                                        @Override
                                                        public void onCreate(@NonNull LifecycleOwner owner) {
                                                        }

                                                        @Override
                                                        public void onResume(@NonNull LifecycleOwner owner) {
                                                        }

                                                        @Override
                                                        public void onPause(@NonNull LifecycleOwner owner) {
                                                        }

                                                        @Override
                                                        public void onDestroy(@NonNull LifecycleOwner owner) {
                                                            // Dismissing when the view is destroyed keeps
                                                            // the dialog window from outliving the view, the
                                                            // fragment and its activity.
                                                            dialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onStart(@NonNull LifecycleOwner owner) {
                                                        }

                                                        @Override
                                                        public void onStop(@NonNull LifecycleOwner owner) {
                                                        }
                                                    });
                                                    TransactionSummaryViewModel model11 = viewModel;
                                                    if (model11 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    } else {
                                                        LiveData loadingData = model11.isLoading;
                                                        LifecycleOwner owner11 = getViewLifecycleOwner();
                                                        // The loading LiveData is what shows and hides this
                                                        // dialog. The observer stops with the view
                                                        // lifecycle, and the dismiss above runs at the
                                                        // end of the same view lifecycle.
                                                        LoadingDialogToggle loadingDialogToggle = new LoadingDialogToggle(dialog);
                                                        // LoadingDialogToggle is given the dialog itself,
                                                        // not the fragment, so it acts on this one instance
                                                        // regardless of the binding field.
                                                        loadingData.observe(owner11, new FunctionObserver(
                                                                loadingDialogToggle));
                                                        TransactionSummaryViewModel model12 = viewModel;
                                                        if (model12 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                            throw null;
                                                        } else {
                                                            LifecycleOwner owner12 = getViewLifecycleOwner();
                                                            // navigationEvent is handled by ShowErrorDialog,
                                                            // which is constructed with this fragment.
                                                            ShowErrorDialog showErrorDialog = new ShowErrorDialog(this);
                                                            FunctionObserver onError = new FunctionObserver(
                                                                    showErrorDialog);
                                                            model12.navigationEvent.observe(owner12, onError);
                                                            TransactionSummaryViewModel model13 = viewModel;
                                                            if (model13 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                throw null;
                                                            } else {
                                                                // The firmware and batch streams come from
                                                                // coordinator objects held by the view model and are
                                                                // SingleEventLiveData. They are still observed the
                                                                // same way, with the same view lifecycle owner.
                                                                SingleEventLiveData firmwareStatusEvents = model13.firmwareUpdateCoordinator.updateInProgress;
                                                                LifecycleOwner owner13 = getViewLifecycleOwner();
                                                                ToggleContentVisibility toggleContentVisibility = new ToggleContentVisibility(this);
                                                                FunctionObserver toggleContentVisibilityObserver = new FunctionObserver(
                                                                        toggleContentVisibility);
                                                                firmwareStatusEvents.observe(owner13, toggleContentVisibilityObserver);
                                                                // This listener is tied to the fragment lifecycle,
                                                                // not the view's. FragmentManager keeps one listener
                                                                // per key, so each onCreateView replaces the
                                                                // previous one, and results are handed over only
                                                                // while this fragment is at least STARTED. A sender
                                                                // must post under the same key on the parent
                                                                // fragment manager for the handler to run.
                                                                getParentFragmentManager()
                                                                        .setFragmentResultListener(
                                                                                "firmware_update_result_key",
                                                                                this,
                                                                                new FirmwareUpdateResultHandler(
                                                                                        this));
                                                                TransactionSummaryViewModel model14 = viewModel;
                                                                if (model14 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                    throw null;
                                                                } else {
                                                                    SingleEventLiveData firmwareDialogEvents = model14.firmwareUpdateCoordinator.updateTrigger;
                                                                    LifecycleOwner owner14 = getViewLifecycleOwner();
                                                                    ShowDialogAction showDialogAction = new ShowDialogAction(this);
                                                                    FunctionObserver showDialogActionObserver = new FunctionObserver(
                                                                            showDialogAction);
                                                                    firmwareDialogEvents.observe(owner14, showDialogActionObserver);
                                                                    TransactionSummaryViewModel model15 = viewModel;
                                                                    if (model15 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                        throw null;
                                                                    } else {
                                                                        // batchAlertSubject drives ShowConfirmDialog, the
                                                                        // last registration before the root view is
                                                                        // returned.
                                                                        SingleEventLiveData problemEvents = model15.batchProblemCheckCoordinator.batchAlertSubject;
                                                                        LifecycleOwner owner15 = getViewLifecycleOwner();
                                                                        ShowConfirmDialog showConfirmDialog = new ShowConfirmDialog(this);
                                                                        FunctionObserver showConfirmDialogObserver = new FunctionObserver(
                                                                                showConfirmDialog);
                                                                        problemEvents.observe(owner15, showConfirmDialogObserver);
                                                                        FragmentTransactionSummaryBinding rootBinding = binding;
                                                                        Intrinsics.checkNotNull(rootBinding);
                                                                        // This is the same ConstraintLayout that was
                                                                        // inflated and checked above; the checkNotNull on
                                                                        // binding only guards the field read.
                                                                        ConstraintLayout rootView = rootBinding.rootView;
                                                                        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                                                        return rootView;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw missingView(...) and
     * the compiler sees that branch end. getResourceName gives the full name, for example "Missing
     * required view with ID: com.valvonix.swipesimple:id/close_button". It throws
     * Resources.NotFoundException for an id absent from the app's resources.
     */
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The observers are left alone here, because LiveData removes those registered with the view
     * lifecycle owner when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Dialog dialog = progressDialog;
        // When no dialog was stored, the field is null and nothing is dismissed.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clearing the field drops the references to the destroyed view tree. The delayed fade-in
        // task keeps its own local copy and is not affected.
        binding = null;
    }

    /**
     * Enum switch table of the AVS rows (BindAvsResults): 1 matched, 2 not matched, 3 service
     * unavailable; any other result keeps 0 and shows no icon or label.
     */
    public static final class SwitchMaps {
        public static final int[] $SwitchMap$com$valvonix$sdk$core$enums$AvsResult;

        static {
            // The array is sized to the enum's length when the class loads, so every constant has
            // a slot, and indexing by ordinal() means the table follows the enum's order at run
            // time. For example, a NOT_MATCHED result reads results[NOT_MATCHED.ordinal()] and
            // gets 2.
            int[] results = new int[com.valvonix.sdk.core.enums.AvsResult.values().length];
            results[com.valvonix.sdk.core.enums.AvsResult.MATCHED.ordinal()] = 1;
            results[com.valvonix.sdk.core.enums.AvsResult.NOT_MATCHED.ordinal()] = 2;
            results[com.valvonix.sdk.core.enums.AvsResult.SERVICE_UNAVAILABLE.ordinal()] = 3;
            $SwitchMap$com$valvonix$sdk$core$enums$AvsResult = results;
        }
    }
}
