/*
 * Builds the detail pane of the transaction history. onCreateView obtains a fragment-scoped
 * TransactionListDetailViewModel, inflates the data-binding layout and subscribes one handler to
 * each of the view model's live values, all against the view lifecycle owner so that they stop
 * with the view. Flags, dialogs, navigation, toasts and errors flow from the view model into these
 * handlers, and button clicks flow back through listener objects built with this fragment. Two
 * local holders tie handlers together: an ObjectRef for the progress dialog and an IntRef for the
 * void template. onDestroyView drops the binding, and onResume subscribes to shouldReturnToHistory
 * once per view.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Pair;
import kotlin.Unit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.customer_detail.CustomerDetailActivity;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogFragment;
import com.valvonix.swipesimple.ui.transaction.TransactionActivity;
import com.valvonix.swipesimple.ui.transaction_list.sub_detail.TransactionHistorySubDetailActivity;

import app.binding.TransactionHistoryBaseBinding;

import raldavik.StickyHeaderDecoration;

import app.ui.common.ErrorDialogs;

import auth.UnauthorizedException;

import app.request.LifecycleExtKt;

import app.currentbatch.ViewClickHandler;

import app.ui.dialog2.GreenKeyDialogListener;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.navdrawer.DrawerItem;

import app.rating.RatingPrompt;

import app.featureflag.ConfigListener;

import app.di5.DialogClickRouter;

import app.transaction.detail.FragmentClickListener;
import app.transaction.detail.LineItemAdapter;
import app.transaction.detail.TransactionActionClickListener;

import app.viewmodel.BaseViewModel;
import app.viewmodel.ErrorInfo;
import app.viewmodel.OwnerType;

public final class TransactionListDetailFragment extends BaseFragment {

    /**
     * Assigned in onCreateView. Whether it was already set before that call decides if the view
     * model is started (see startViewModel).
     */
    public TransactionListDetailViewModel viewModel;
    /**
     * Binding of the current view. It is non-null from onCreateView until onDestroyView sets it
     * back to null.
     */
    public TransactionHistoryBaseBinding binding;

    /**
     * Guards the shouldReturnToHistory subscription in onResume so that each view subscribes only
     * once. onDestroyView resets it so that the next view subscribes again on its own lifecycle
     * owner.
     */
    private boolean returnToHistoryObserved;

    /**
     * The subscriptions are independent except for three groups that share state. The progress
     * handlers, the dismiss handlers and the stop hook share objectRef, and the list-type and void
     * confirmation handlers share message. Each call builds fresh holders, a fresh adapter and
     * fresh handlers, and getViewLifecycleOwner() ties them all to this view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // True only while viewModel is still null. Example: on the first creation the field is
        // null, so start() runs. When the view is destroyed and recreated for the same fragment
        // instance, the field is already set, so the view model is not started a second time.
        final boolean startViewModel = this.viewModel == null;
        // startViewModel was taken before this assignment, which is why the order of these two
        // lines matters. Swapping them would make the flag always false.
        this.viewModel = getScopedViewModel(TransactionListDetailViewModel.class, OwnerType.FRAGMENT);
        // Inflated without attaching to the container; the root is returned at the end so the
        // fragment attaches it.
        this.binding = (TransactionHistoryBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_list_detail, viewGroup, false, null);
        // Progress dialog currently on screen, dismissed on stop or when the running operation ends.
        final ObjectRef objectRef = new ObjectRef<>();
        // Observes the view's lifecycle, not the fragment's, so onCreate runs once per view and
        // onStop runs each time the view stops. The other four callbacks are left empty.
        getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                // Read through the fragment field at callback time rather than captured, so it
                // sees the instance assigned in this onCreateView.
                BaseViewModel baseViewModel = TransactionListDetailFragment.this.viewModel;
                if (baseViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // start() is deferred to the view lifecycle's onCreate instead of being called
                // inline, and it is skipped entirely when startViewModel is false.
                if (startViewModel) {
                    baseViewModel.start();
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
                // Dismisses whichever progress dialog the shared reference last received, so none
                // stays on screen after the view stops. The reference itself is kept.
                AlertDialog alertDialog = (AlertDialog) objectRef.element;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        // Message template of the void confirmation; switched when the list shows authorizations.
        final IntRef message = new IntRef();
        // This default is used until a list-type event arrives. When the card reader check below
        // is false, none ever does, so voids always use the transaction template.
        message.element = R.string.ask_void_transaction_template;
        final TransactionHistoryBaseBinding transactionHistoryBaseBinding = this.binding;
        Intrinsics.checkNotNull(transactionHistoryBaseBinding);
        TransactionListDetailViewModel transactionListDetailViewModel = this.viewModel;
        // Each read of viewModel below repeats this check, which throws an uninitialized-property
        // error on a null field.
        if (transactionListDetailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The list-type text and the placeholder visibility are wired only when a card reader is
        // available. Otherwise the placeholder and the detail layout keep their layout defaults,
        // and the void template stays the transaction one.
        if (transactionListDetailViewModel.isCardReaderAvailable()) {
            TransactionListDetailViewModel transactionListDetailViewModel2 = this.viewModel;
            if (transactionListDetailViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The same message holder is later passed to the void confirmation handler, so both
            // close over one IntRef.
            transactionListDetailViewModel2.listType.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$NoSelectionTextObserver(transactionHistoryBaseBinding, this, message)));
            TransactionListDetailViewModel transactionListDetailViewModel3 = this.viewModel;
            if (transactionListDetailViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            transactionListDetailViewModel3.isNoSelectionVisible.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$NoSelectionVisibilityObserver(transactionHistoryBaseBinding)));
        }
        TransactionListDetailViewModel transactionListDetailViewModel4 = this.viewModel;
        if (transactionListDetailViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The customer name drives both the name text and whether the customer row is shown at
        // all.
        transactionListDetailViewModel4.customerName.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$CustomerNameObserver(transactionHistoryBaseBinding)));
        // Clicks on the customer row go to FragmentClickListener with 0; the sub-detail button
        // later gets the same class with 1.
        transactionHistoryBaseBinding.customerLayout.setOnClickListener(new FragmentClickListener(this, 0));
        TransactionListDetailViewModel transactionListDetailViewModel5 = this.viewModel;
        if (transactionListDetailViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Opens the customer detail screen for the emitted id, which is passed under the
        // "_initial_customer_id_" extra; that key must match what the activity reads. It uses the
        // fragment's startActivity, which requires the fragment to be attached.
        final class OpenCustomerDetail extends Lambda<Unit> implements Function1<String, Unit> {
            OpenCustomerDetail() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(String customerId) {
                Intrinsics.checkNotNullParameter(customerId, "customerId");
                Context context = TransactionListDetailFragment.this.getContext();
                Intent intent = new Intent(context, CustomerDetailActivity.class);
                intent.putExtra("_initial_customer_id_", customerId);
                TransactionListDetailFragment.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        transactionListDetailViewModel5.navigateToCustomer.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new OpenCustomerDetail()));
        Context context = requireContext();
        // One adapter per view, built from requireContext(). It is handed both to the RecyclerView
        // and to the details handler, which refills its lines.
        final LineItemAdapter lineItemAdapter = new LineItemAdapter(context);
        RecyclerView recyclerView = transactionHistoryBaseBinding.lineItemRecyclerView;
        // A vertical list through a LinearLayoutManager built from the RecyclerView's own context.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(lineItemAdapter);
        // Sticky headers are drawn from the same adapter instance that supplies the rows.
        recyclerView.addItemDecoration(new StickyHeaderDecoration(lineItemAdapter));
        TransactionListDetailViewModel transactionListDetailViewModel6 = this.viewModel;
        if (transactionListDetailViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Registered after the RecyclerView is wired, so the first emission already has an
        // attached adapter to notify.
        transactionListDetailViewModel6.transactionDetails.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$TransactionDetailsObserver(transactionHistoryBaseBinding, this, lineItemAdapter)));
        // Void clicks go to TransactionActionClickListener with 0; the refund handler sets the
        // same class with 1 on each emission.
        transactionHistoryBaseBinding.voidButton.setOnClickListener(new TransactionActionClickListener(this, 0));
        TransactionListDetailViewModel transactionListDetailViewModel7 = this.viewModel;
        if (transactionListDetailViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The void button's visibility comes from this flag, apart from its click listener, which
        // is set once above.
        transactionListDetailViewModel7.isVoidable.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$VoidableVisibilityObserver(transactionHistoryBaseBinding)));
        transactionHistoryBaseBinding.captureButton.setOnClickListener(new DialogClickRouter(13, this));
        TransactionListDetailViewModel transactionListDetailViewModel8 = this.viewModel;
        if (transactionListDetailViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // isAuthorization toggles only the capture button; the capture click listener is set once,
        // just above.
        transactionListDetailViewModel8.isAuthorization.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$AuthorizationVisibilityObserver(transactionHistoryBaseBinding)));
        TransactionListDetailViewModel transactionListDetailViewModel9 = this.viewModel;
        if (transactionListDetailViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Container visibility has its own flag, independent of the per-button flags observed
        // around it.
        transactionListDetailViewModel9.isButtonContainerVisible.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$ButtonContainerVisibilityObserver(transactionHistoryBaseBinding)));
        TransactionListDetailViewModel transactionListDetailViewModel10 = this.viewModel;
        if (transactionListDetailViewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both the refund button's visibility and its click listener come from this one handler.
        transactionListDetailViewModel10.isRefundable.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$RefundableObserver(transactionHistoryBaseBinding, this)));
        TransactionListDetailViewModel transactionListDetailViewModel11 = this.viewModel;
        if (transactionListDetailViewModel11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        transactionListDetailViewModel11.showVoidConfirmation.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$VoidConfirmDialogObserver(transactionHistoryBaseBinding, this, message)));
        TransactionListDetailViewModel transactionListDetailViewModel12 = this.viewModel;
        if (transactionListDetailViewModel12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Builds a progress dialog with the title hidden and the void-processing message. It
        // stores the dialog in the shared reference before showing it, so the stop hook, either
        // dismiss event and closeDetail can all reach it.
        final class ShowVoidProgress extends Lambda<Unit> implements Function1<Unit, Unit> {
            ShowVoidProgress() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(Unit unit) {
                // Not cancelable, so the platform does not cancel it on back or on an outside
                // touch; code has to dismiss it.
                AlertDialog.Builder builder = new AlertDialog.Builder(TransactionListDetailFragment.this.getContext()).setCancelable(false);
                View view = LayoutInflater.from(TransactionListDetailFragment.this.getContext()).inflate(R.layout.dialog_progress, null);
                ((TextView) view.findViewById(R.id.title)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.message)).setText(view.getContext().getString(R.string.lbl_processing_void));
                Unit ignored = Unit.INSTANCE;
                AlertDialog.Builder progressBuilder = builder.setView(view);
                Intrinsics.checkNotNullExpressionValue(progressBuilder, "Builder(context)\n       \u2026                       })");
                // Key events go to GreenKeyDialogListener, as on every AlertDialog.Builder in this
                // fragment and its observers.
                progressBuilder.setOnKeyListener(new GreenKeyDialogListener());
                Dialog dialog = progressBuilder.create();
                objectRef.element = dialog;
                if (dialog != null) {
                    dialog.show();
                }
                return Unit.INSTANCE;
            }
        }
        transactionListDetailViewModel12.showVoidProgress.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new ShowVoidProgress()));
        TransactionListDetailViewModel transactionListDetailViewModel13 = this.viewModel;
        if (transactionListDetailViewModel13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // dismissVoidProgress dismisses whatever the shared reference holds at that moment, which
        // is the last progress dialog shown, void or not.
        transactionListDetailViewModel13.dismissVoidProgress.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$DismissPendingDialogObserver(objectRef)));
        TransactionListDetailViewModel transactionListDetailViewModel14 = this.viewModel;
        if (transactionListDetailViewModel14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Shows the void result as a long toast on the application context, which outlives the
        // fragment's view.
        final class ShowVoidMessage extends Lambda<Unit> implements Function1<String, Unit> {
            ShowVoidMessage() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(String str) {
                String it = str;
                Intrinsics.checkNotNullParameter(it, "message");
                Context toastContext = TransactionListDetailFragment.this.getContext();
                Toast.makeText(toastContext != null ? toastContext.getApplicationContext() : null, it, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
        }
        transactionListDetailViewModel14.voidResultMessage.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new ShowVoidMessage()));
        TransactionListDetailViewModel transactionListDetailViewModel15 = this.viewModel;
        if (transactionListDetailViewModel15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        transactionListDetailViewModel15.showCaptureDialog.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$CaptureDialogObserver(transactionHistoryBaseBinding, this)));
        TransactionListDetailViewModel transactionListDetailViewModel16 = this.viewModel;
        if (transactionListDetailViewModel16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Same progress dialog as the void one, with the capturing message. It goes into the
        // shared reference, so the stop hook, either dismiss event and closeDetail close it.
        final class ShowCaptureProgress extends Lambda<Unit> implements Function1<Unit, Unit> {
            ShowCaptureProgress() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(Unit unit) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TransactionListDetailFragment.this.getContext()).setCancelable(false);
                View view = LayoutInflater.from(TransactionListDetailFragment.this.getContext()).inflate(R.layout.dialog_progress, null);
                ((TextView) view.findViewById(R.id.title)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.message)).setText(view.getContext().getString(R.string.lbl_capturing_authorization));
                Unit ignored = Unit.INSTANCE;
                AlertDialog.Builder progressBuilder = builder.setView(view);
                Intrinsics.checkNotNullExpressionValue(progressBuilder, "Builder(context)\n       \u2026                       })");
                progressBuilder.setOnKeyListener(new GreenKeyDialogListener());
                Dialog dialog = progressBuilder.create();
                objectRef.element = dialog;
                if (dialog != null) {
                    dialog.show();
                }
                return Unit.INSTANCE;
            }
        }
        transactionListDetailViewModel16.showCaptureProgress.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new ShowCaptureProgress()));
        TransactionListDetailViewModel transactionListDetailViewModel17 = this.viewModel;
        if (transactionListDetailViewModel17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Starts TransactionActivity with no extras. Nothing happens when getActivity() returns null.
        final class OpenTransaction extends Lambda<Unit> implements Function1<Unit, Unit> {
            OpenTransaction() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(Unit unit) {
                Intent intent = new Intent(TransactionListDetailFragment.this.getContext(), TransactionActivity.class);
                Context activity = TransactionListDetailFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        }
        // navigateToTransaction starts TransactionActivity through the activity, not through the
        // fragment's startActivity.
        transactionListDetailViewModel17.navigateToTransaction.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new OpenTransaction()));
        TransactionListDetailViewModel transactionListDetailViewModel18 = this.viewModel;
        if (transactionListDetailViewModel18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Closes any progress dialog first, then asks the activity to handle back, so the dialog
        // is gone before the screen changes. With no activity, only the dialog is dismissed.
        final class CloseDetail extends Lambda<Unit> implements Function1<Unit, Unit> {
            CloseDetail() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(Unit unit) {
                Dialog dialog = (AlertDialog) objectRef.element;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ComponentActivity activity = TransactionListDetailFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
            }
        }
        transactionListDetailViewModel18.closeDetail.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new CloseDetail()));
        TransactionListDetailViewModel transactionListDetailViewModel19 = this.viewModel;
        if (transactionListDetailViewModel19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        transactionListDetailViewModel19.showRefundDialog.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$RefundDialogObserver(transactionHistoryBaseBinding, this)));
        TransactionListDetailViewModel transactionListDetailViewModel20 = this.viewModel;
        if (transactionListDetailViewModel20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Refund version of the progress dialog; dismissRefundProgress closes it through the same
        // shared reference.
        final class ShowRefundProgress extends Lambda<Unit> implements Function1<Unit, Unit> {
            ShowRefundProgress() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(Unit unit) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TransactionListDetailFragment.this.getContext()).setCancelable(false);
                View view = LayoutInflater.from(TransactionListDetailFragment.this.getContext()).inflate(R.layout.dialog_progress, null);
                ((TextView) view.findViewById(R.id.title)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.message)).setText(view.getContext().getString(R.string.lbl_processing_refund));
                Unit ignored = Unit.INSTANCE;
                AlertDialog.Builder progressBuilder = builder.setView(view);
                Intrinsics.checkNotNullExpressionValue(progressBuilder, "Builder(context)\n       \u2026                       })");
                progressBuilder.setOnKeyListener(new GreenKeyDialogListener());
                Dialog dialog = progressBuilder.create();
                objectRef.element = dialog;
                if (dialog != null) {
                    dialog.show();
                }
                return Unit.INSTANCE;
            }
        }
        transactionListDetailViewModel20.showRefundProgress.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new ShowRefundProgress()));
        TransactionListDetailViewModel transactionListDetailViewModel21 = this.viewModel;
        if (transactionListDetailViewModel21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Same dismiss step as the void one, applied to refund completion events.
        transactionListDetailViewModel21.dismissRefundProgress.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$DismissDialogObserver(objectRef)));
        TransactionListDetailViewModel transactionListDetailViewModel22 = this.viewModel;
        if (transactionListDetailViewModel22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Shows the refund message in a plain dialog whose OK button has no listener, so tapping
        // it only closes the dialog.
        final class ShowRefundAlert extends Lambda<Unit> implements Function1<String, Unit> {
            ShowRefundAlert() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(String str) {
                String it = str;
                Intrinsics.checkNotNullParameter(it, "message");
                AlertDialog.Builder positiveButton = new AlertDialog.Builder(TransactionListDetailFragment.this.getContext()).setMessage(it).setPositiveButton(R.string.lbl_ok, null);
                Intrinsics.checkNotNullExpressionValue(positiveButton, "Builder(context)\n       \u2026ull\n                    )");
                positiveButton.setOnKeyListener(new GreenKeyDialogListener());
                positiveButton.create().show();
                return Unit.INSTANCE;
            }
        }
        transactionListDetailViewModel22.refundAlertMessage.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new ShowRefundAlert()));
        TransactionListDetailViewModel transactionListDetailViewModel23 = this.viewModel;
        if (transactionListDetailViewModel23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Same long application-context toast as the void result, used for refund results.
        final class ShowRefundMessage extends Lambda<Unit> implements Function1<String, Unit> {
            ShowRefundMessage() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(String str) {
                String it = str;
                Intrinsics.checkNotNullParameter(it, "message");
                Context toastContext = TransactionListDetailFragment.this.getContext();
                Toast.makeText(toastContext != null ? toastContext.getApplicationContext() : null, it, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
        }
        transactionListDetailViewModel23.refundResultMessage.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new ShowRefundMessage()));
        transactionHistoryBaseBinding.receiptButton.setOnClickListener(new ViewClickHandler(18, this));
        TransactionListDetailViewModel transactionListDetailViewModel24 = this.viewModel;
        if (transactionListDetailViewModel24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // When both ids are present, the SwipeSimple id takes priority over the ValvoNix id.
        // When both are null, no receipt dialog is created. The argument keys must match what
        // ReceiptDialogFragment reads.
        final class ShowReceipt extends Lambda<Unit> implements Function1<Pair, Unit> {
            ShowReceipt() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(Pair transactionIdPair) {
                Intrinsics.checkNotNullParameter(transactionIdPair, "transactionIdPair");
                String swipeSimpleTransactionId = (String) transactionIdPair.getFirst();
                String valvoNixTransactionId = (String) transactionIdPair.getSecond();
                ReceiptDialogFragment receiptDialogFragment;
                if (swipeSimpleTransactionId != null) {
                    receiptDialogFragment = new ReceiptDialogFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("swipesimple.transaction.id", swipeSimpleTransactionId);
                    receiptDialogFragment.setArguments(arguments);
                } else if (valvoNixTransactionId != null) {
                    receiptDialogFragment = new ReceiptDialogFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("valvonix.transaction.id", valvoNixTransactionId);
                    receiptDialogFragment.setArguments(arguments);
                } else {
                    receiptDialogFragment = null;
                }
                if (receiptDialogFragment != null) {
                    // Shown on the parent fragment manager with the fragment's own tag, which is
                    // still null for a fragment not yet added.
                    receiptDialogFragment.show(TransactionListDetailFragment.this.getParentFragmentManager(), receiptDialogFragment.getTag());
                }
                return Unit.INSTANCE;
            }
        }
        transactionListDetailViewModel24.showReceipt.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new ShowReceipt()));
        TransactionListDetailViewModel transactionListDetailViewModel25 = this.viewModel;
        if (transactionListDetailViewModel25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Starts the in-app review flow from the view model's rating prompt and hands the
        // resulting task to a ConfigListener together with the activity. requireActivity throws
        // IllegalStateException when the fragment is not attached.
        final class RequestReview extends Lambda<Unit> implements Function1<Unit, Unit> {
            RequestReview() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(Unit unit) {
                TransactionListDetailFragment fragment = TransactionListDetailFragment.this;
                TransactionListDetailViewModel detailViewModel = fragment.viewModel;
                if (detailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                FragmentActivity activity = fragment.requireActivity();
                RatingPrompt ratingPrompt = detailViewModel.appRatingService;
                Task reviewFlow = ratingPrompt.reviewManager.requestReviewFlow();
                Intrinsics.checkNotNullExpressionValue(reviewFlow, "reviewManager.requestReviewFlow()");
                reviewFlow.addOnCompleteListener(new ConfigListener(ratingPrompt, activity));
                return Unit.INSTANCE;
            }
        }
        // Review requests come from the view model's requestReview event; the fragment only
        // supplies the activity.
        transactionListDetailViewModel25.requestReview.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new RequestReview()));
        TransactionListDetailViewModel transactionListDetailViewModel26 = this.viewModel;
        if (transactionListDetailViewModel26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Launches TransactionActivity with no extras, like the navigateToTransaction handler, so
        // the two events lead to the same intent.
        final class OpenNewTransaction extends Lambda<Unit> implements Function1<Unit, Unit> {
            OpenNewTransaction() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(Unit unit) {
                Intent intent = new Intent(TransactionListDetailFragment.this.getContext(), TransactionActivity.class);
                Context activity = TransactionListDetailFragment.this.getActivity();
                if (activity != null) {
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        }
        transactionListDetailViewModel26.navigateToNewTransaction.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new OpenNewTransaction()));
        TransactionListDetailViewModel transactionListDetailViewModel27 = this.viewModel;
        if (transactionListDetailViewModel27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        transactionListDetailViewModel27.isSubDetailVisible.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new TransactionListDetailFragment$ButtonVisibilityObserver(transactionHistoryBaseBinding)));
        transactionHistoryBaseBinding.subDetailButton.setOnClickListener(new FragmentClickListener(this, 1));
        TransactionListDetailViewModel transactionListDetailViewModel28 = this.viewModel;
        if (transactionListDetailViewModel28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Opens the sub-detail activity with no extras through the fragment's startActivity,
        // unlike the transaction handlers, which go through getActivity().
        final class OpenSubDetail extends Lambda<Unit> implements Function1<Unit, Unit> {
            OpenSubDetail() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(Unit unit) {
                Context subDetailContext = TransactionListDetailFragment.this.getContext();
                TransactionListDetailFragment.this.startActivity(new Intent(subDetailContext, TransactionHistorySubDetailActivity.class));
                return Unit.INSTANCE;
            }
        }
        transactionListDetailViewModel28.navigateToSubDetail.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new OpenSubDetail()));
        // These two live values are read through BaseViewModel, while the rest come from
        // TransactionListDetailViewModel.
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Nothing is shown when getContext() returns null. Otherwise the error and its display message go
        // to ErrorDialogs together with the activity's fragment manager.
        final class ShowErrorDialog extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
            ShowErrorDialog() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(ErrorInfo errorInfo) {
                Context errorContext = TransactionListDetailFragment.this.getContext();
                if (errorContext != null) {
                    FragmentManager fragmentManager = TransactionListDetailFragment.this.requireActivity().getSupportFragmentManager();
                    Throwable error = errorInfo.error;
                    String errorDisplayMessage = errorInfo.errorDisplayMessage;
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    // Uses the context that was just checked rather than requireContext(), so this
                    // call never receives a missing context.
                    ErrorDialogs.showError(errorContext, null, false, error, errorDisplayMessage, fragmentManager, NoOpCallback.INSTANCE, 78);
                }
                return Unit.INSTANCE;
            }
        }
        // dialogEvent delivers ErrorInfo objects that carry a throwable and a display message.
        baseViewModel.dialogEvent.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new ShowErrorDialog()));
        BaseViewModel baseViewModel2 = this.viewModel;
        if (baseViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Shows the emitted message in a dialog titled with the error string and an OK button that
        // only closes it. Unlike the other message handlers, it has no null check on the message.
        final class ShowErrorAlert extends Lambda<Unit> implements Function1<String, Unit> {
            ShowErrorAlert() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(String str) {
                AlertDialog.Builder positiveButton = new AlertDialog.Builder(TransactionListDetailFragment.this.getContext()).setTitle(R.string.error).setMessage(str).setPositiveButton(R.string.lbl_ok, null);
                Intrinsics.checkNotNullExpressionValue(positiveButton, "Builder(context)\n       \u2026ull\n                    )");
                positiveButton.setOnKeyListener(new GreenKeyDialogListener());
                positiveButton.create().show();
                return Unit.INSTANCE;
            }
        }
        // errorMessage is a plain string channel shown in its own alert, separate from the
        // dialogEvent path.
        baseViewModel2.errorMessage.observe(getViewLifecycleOwner(), new TransactionListDetailFragment$LambdaObserver(new ShowErrorAlert()));
        TransactionListDetailViewModel transactionListDetailViewModel29 = this.viewModel;
        if (transactionListDetailViewModel29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Only UnauthorizedException produces UI here (back to login). Every other throwable is
        // ignored by this handler, and so is the case where getContext() returns null.
        final class HandleError extends Lambda<Unit> implements Function1<Throwable, Unit> {
            HandleError() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(Throwable error) {
                if (error instanceof UnauthorizedException) {
                    Context errorContext = TransactionListDetailFragment.this.getContext();
                    if (errorContext != null) {
                        ErrorDialogs.redirectToLogin(errorContext);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // errors is collected with LifecycleExtKt.observeWithLifecycle rather than
        // LiveData.observe, on the same view lifecycle owner.
        LifecycleExtKt.observeWithLifecycle(transactionListDetailViewModel29.errors, getViewLifecycleOwner(), new HandleError());
        ViewDataBinding viewDataBinding = this.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        // The binding root is returned for the fragment to attach; the binding stays referenced
        // until onDestroyView.
        View root = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        // super runs first, then the binding is dropped so the fragment instance does not retain
        // the destroyed view.
        super.onDestroyView();
        this.binding = null;
        // Cleared so that the next onResume, which belongs to a new view, subscribes again on that
        // view's lifecycle owner.
        this.returnToHistoryObserved = false;
    }

    @Override
    public final void onResume() {
        // getViewLifecycleOwner() is used below; onCreateView always returns a view here, so a
        // view exists by the time the fragment resumes.
        super.onResume();
        TransactionListDetailViewModel transactionListDetailViewModel = this.viewModel;
        if (transactionListDetailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // On true, selects the transaction history drawer item through the view model's nav drawer
        // protocol, and false does nothing. A null value throws at the check.
        final class ReturnToHistory extends Lambda<Unit> implements Function1<Boolean, Unit> {
            ReturnToHistory() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(Boolean bool) {
                Boolean it = bool;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it) {
                    TransactionListDetailViewModel detailViewModel = TransactionListDetailFragment.this.viewModel;
                    if (detailViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    detailViewModel.navDrawerProtocol.onItemSelected(DrawerItem.TRANSACTION_HISTORY);
                }
                return Unit.INSTANCE;
            }
        }
        // The subscription lives on the view lifecycle, so without this guard, each pause and
        // resume of the same view would add another handler, and one true value would select the
        // drawer item once per handler.
        if (!this.returnToHistoryObserved) {
            this.returnToHistoryObserved = true;
            LifecycleExtKt.observeWithLifecycle(transactionListDetailViewModel.shouldReturnToHistory, getViewLifecycleOwner(), new ReturnToHistory());
        }
    }
}
