/*
 * Builds the transaction detail screen. It obtains the detail view model, inflates the layout,
 * finds each widget by id and hands it to an observer or click listener tied to the matching
 * view-model field or event. Field values reach widgets through observers built around those
 * widgets. Clicks and one-shot events reach handlers built with the fragment itself. One
 * AlertDialog holder is shared by the progress, update, dismiss and close observers and by a
 * lifecycle observer that closes the dialog at stop. Every read of viewModel is null-checked and
 * throws the Kotlin uninitialized-property error naming viewModel when it is null.
 */
package com.valvonix.swipesimple.ui.transaction_history.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import app.main.core.arch.viewmodel.BaseViewModel;
import app.main.core.arch.viewmodel.FragmentScope;
import app.main.core.arch.viewmodel.SingleLiveEvent;
import app.main.core.ui.history.detail.ActionButtonsObserver;
import app.main.core.ui.history.detail.ActionButtonsResetObserver;
import app.main.core.ui.history.detail.ActionCompleteObserver;
import app.main.core.ui.history.detail.ActionErrorObserver;
import app.main.core.ui.history.detail.ActionResultObserver;
import app.main.core.ui.history.detail.AmountTextObserver;
import app.main.core.ui.history.detail.CardLastFourStateObserver;
import app.main.core.ui.history.detail.CardLastFourTextObserver;
import app.main.core.ui.history.detail.ClickableCustomerLayoutObserver;
import app.main.core.ui.history.detail.CustomerClickListener;
import app.main.core.ui.history.detail.CustomerEventObserver;
import app.main.core.ui.history.detail.CustomerNameObserver;
import app.main.core.ui.history.detail.DateTextObserver;
import app.main.core.ui.history.detail.DetailVisibilityObserver;
import app.main.core.ui.history.detail.DialogCloseObserver;
import app.main.core.ui.history.detail.DialogDismissObserver;
import app.main.core.ui.history.detail.LineItemAdapter;
import app.main.core.ui.history.detail.LineItemsObserver;
import app.main.core.ui.history.detail.MethodIconObserver;
import app.main.core.ui.history.detail.MethodTextObserver;
import app.main.core.ui.history.detail.NavigationObserver;
import app.main.core.ui.history.detail.ProgressDialogObserver;
import app.main.core.ui.history.detail.ProgressDialogUpdateObserver;
import app.main.core.ui.history.detail.ReceiptClickListener;
import app.main.core.ui.history.detail.ReceiptEventObserver;
import app.main.core.ui.history.detail.ReceiptResultObserver;
import app.main.core.ui.history.detail.RefundButtonObserver;
import app.main.core.ui.history.detail.RefundClickListener;
import app.main.core.ui.history.detail.ResultIconObserver;
import app.main.core.ui.history.detail.ResultTextObserver;
import app.main.core.ui.history.detail.SubDetailButtonObserver;
import app.main.core.ui.history.detail.SubDetailClickListener;
import app.main.core.ui.history.detail.ViewModelEventObserver;
import app.main.core.ui.history.detail.VoidButtonObserver;
import app.main.core.ui.history.detail.VoidClickListener;
import app.main.core.view.list.LineItemDecoration;

import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * All widget wiring happens in onCreateView, so each newly created view gets its own set of
 * observers and listeners instead of reusing ones built for an earlier view.
 */
public final class TransactionHistoryDetailFragment extends BaseFragment {

    public static final int INITIAL_STATE = 0;

    /**
     * Assigned at the start of onCreateView. Until then it is null, and any checked read in this
     * class throws the uninitialized-property error.
     */
    public TransactionHistoryDetailViewModel viewModel;

    /**
     * Returns the inflated root only after every binding succeeds. Each view is looked up, checked
     * for presence and cast, then the view model is re-read and one of its fields or events is
     * wired to that view. A missing id, a view of the wrong type or a null view model ends the
     * method with an exception instead of returning a partly bound view.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only the inflater is checked. The container and saved state may be null, and the saved
        // state is never read.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Must come before everything else, because the refresh observer below and every later
        // null-checked read depend on this field being set.
        this.viewModel = provideViewModel(TransactionHistoryDetailViewModel.class, FragmentScope.FRAGMENT);
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // view is attached by the caller.
        View inflate = layoutInflater.inflate(R.layout.fragment_transaction_history_detail, viewGroup, false);
        // Refreshes the view model from the first lifecycle callback; the others keep their defaults.
        d0.a(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                // Reads the field when the callback runs, not when the observer is built, so it
                // uses whatever view model is assigned at that moment.
                Intrinsics.checkNotNullParameter(owner, "owner");
                BaseViewModel baseViewModel = TransactionHistoryDetailFragment.this.viewModel;
                if (baseViewModel == null) {
                    // The intrinsic always throws; the following throw null is never reached and
                    // only tells the Java compiler that this branch ends.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                baseViewModel.refresh();
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }
        });
        // The overlay and the detail layout go to one observer, so a single visibility value
        // drives both the no-selection text and the transaction layout.
        View findViewById = inflate.findViewById(R.id.transaction_history_no_selected_transaction_overlay);
        // Fails with this message if the layout has no view with that id; the cast on the next
        // line then fails only if the view has another type.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.transaction_history_no_selected_transaction_overlay)");
        TextView textView = (TextView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.transaction_history_detail_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.transaction_history_detail_layout)");
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById2;
        // The pattern repeated below copies the field to a local and continues only inside its
        // non-null branch. Each else branch is a throw pair near the end of the method, so those
        // pairs unwind in reverse order of these checks.
        TransactionHistoryDetailViewModel transactionHistoryDetailViewModel = this.viewModel;
        if (transactionHistoryDetailViewModel != null) {
            // Bound to the view lifecycle owner rather than the fragment, like every binding
            // below, so the bindings follow the lifetime of this particular view.
            transactionHistoryDetailViewModel.detailVisible.f(getViewLifecycleOwner(), new DetailVisibilityObserver(textView, constraintLayout));
            View findViewById3 = inflate.findViewById(R.id.transaction_history_customer_name);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.transaction_history_customer_name)");
            TextView textView2 = (TextView) findViewById3;
            TransactionHistoryDetailViewModel transactionHistoryDetailViewModel2 = this.viewModel;
            if (transactionHistoryDetailViewModel2 != null) {
                // customerName feeds only the name text view; its observer gets no reference to
                // the fragment.
                transactionHistoryDetailViewModel2.customerName.f(getViewLifecycleOwner(), new CustomerNameObserver(textView2));
                View findViewById4 = inflate.findViewById(R.id.transaction_history_clickable_customer_layout);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.transaction_history_clickable_customer_layout)");
                ConstraintLayout constraintLayout2 = (ConstraintLayout) findViewById4;
                TransactionHistoryDetailViewModel transactionHistoryDetailViewModel3 = this.viewModel;
                if (transactionHistoryDetailViewModel3 != null) {
                    // Clickability arrives as a view-model value through this observer. The
                    // listener on the next line is attached regardless of that value.
                    transactionHistoryDetailViewModel3.customerClickable.f(getViewLifecycleOwner(), new ClickableCustomerLayoutObserver(constraintLayout2));
                    // The listener receives the fragment, not the layout, so the tap is handled at
                    // fragment level.
                    constraintLayout2.setOnClickListener(new CustomerClickListener(this));
                    TransactionHistoryDetailViewModel transactionHistoryDetailViewModel4 = this.viewModel;
                    if (transactionHistoryDetailViewModel4 != null) {
                        // Event fields such as customerEvent take a checked viewLifecycleOwner
                        // local, while plain fields pass getViewLifecycleOwner() directly. Their
                        // observers are built with the fragment rather than a view.
                        SingleLiveEvent singleLiveEvent = transactionHistoryDetailViewModel4.customerEvent;
                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                        singleLiveEvent.f(viewLifecycleOwner, new CustomerEventObserver(this));
                        View findViewById5 = inflate.findViewById(R.id.transaction_history_line_item_recycler_view);
                        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.transaction_history_line_item_recycler_view)");
                        RecyclerView recyclerView = (RecyclerView) findViewById5;
                        // requireContext throws IllegalStateException when the fragment has no
                        // host, rather than handing a null context to the adapter.
                        Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        LineItemAdapter lineItemAdapter = new LineItemAdapter(requireContext);
                        Context context = recyclerView.getContext();
                        // The layout manager is built with the RecyclerView's own context, while
                        // the adapter was built with the fragment's context.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(lineItemAdapter);
                        // The decoration is built on the same adapter instance that the list uses,
                        // so replacing the adapter also means rebuilding the decoration.
                        recyclerView.g(new LineItemDecoration(lineItemAdapter));
                        TransactionHistoryDetailViewModel transactionHistoryDetailViewModel5 = this.viewModel;
                        if (transactionHistoryDetailViewModel5 != null) {
                            // LineItemsObserver holds that same adapter, so line-item values from
                            // the view model reach the list only through it.
                            transactionHistoryDetailViewModel5.lineItems.f(getViewLifecycleOwner(), new LineItemsObserver(lineItemAdapter));
                            View findViewById6 = inflate.findViewById(R.id.transaction_history_amount_text);
                            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.transaction_history_amount_text)");
                            TextView textView3 = (TextView) findViewById6;
                            TransactionHistoryDetailViewModel transactionHistoryDetailViewModel6 = this.viewModel;
                            if (transactionHistoryDetailViewModel6 != null) {
                                // amountText is wired through observe rather than f, as are
                                // dateText and resultText. The owner and the view-bound observer
                                // follow the same pattern as the other fields.
                                transactionHistoryDetailViewModel6.amountText.observe(getViewLifecycleOwner(), new AmountTextObserver(textView3));
                                View findViewById7 = inflate.findViewById(R.id.transaction_history_date_text);
                                Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.transaction_history_date_text)");
                                TextView textView4 = (TextView) findViewById7;
                                TransactionHistoryDetailViewModel transactionHistoryDetailViewModel7 = this.viewModel;
                                if (transactionHistoryDetailViewModel7 != null) {
                                    // dateText feeds only the date text view.
                                    transactionHistoryDetailViewModel7.dateText.observe(getViewLifecycleOwner(), new DateTextObserver(textView4));
                                    View findViewById8 = inflate.findViewById(R.id.transaction_history_method_icon);
                                    Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.transaction_history_method_icon)");
                                    ImageView imageView = (ImageView) findViewById8;
                                    TransactionHistoryDetailViewModel transactionHistoryDetailViewModel8 = this.viewModel;
                                    if (transactionHistoryDetailViewModel8 != null) {
                                        // The method icon and the method text come from two
                                        // separate fields, so each can change without the other.
                                        transactionHistoryDetailViewModel8.methodIcon.f(getViewLifecycleOwner(), new MethodIconObserver(imageView));
                                        View findViewById9 = inflate.findViewById(R.id.transaction_history_method_text);
                                        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.transaction_history_method_text)");
                                        TextView textView5 = (TextView) findViewById9;
                                        TransactionHistoryDetailViewModel transactionHistoryDetailViewModel9 = this.viewModel;
                                        if (transactionHistoryDetailViewModel9 != null) {
                                            // methodText feeds only its text view.
                                            transactionHistoryDetailViewModel9.methodText.f(getViewLifecycleOwner(), new MethodTextObserver(textView5));
                                            View findViewById10 = inflate.findViewById(R.id.transaction_history_result_icon);
                                            Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.transaction_history_result_icon)");
                                            ImageView imageView2 = (ImageView) findViewById10;
                                            TransactionHistoryDetailViewModel transactionHistoryDetailViewModel10 = this.viewModel;
                                            if (transactionHistoryDetailViewModel10 != null) {
                                                // Result icon and result text are also two separate
                                                // fields with one view each.
                                                transactionHistoryDetailViewModel10.resultIcon.f(getViewLifecycleOwner(), new ResultIconObserver(imageView2));
                                                View findViewById11 = inflate.findViewById(R.id.transaction_history_result_text);
                                                Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.transaction_history_result_text)");
                                                TextView textView6 = (TextView) findViewById11;
                                                TransactionHistoryDetailViewModel transactionHistoryDetailViewModel11 = this.viewModel;
                                                if (transactionHistoryDetailViewModel11 != null) {
                                                    // resultText feeds only the result text view.
                                                    transactionHistoryDetailViewModel11.resultText.observe(getViewLifecycleOwner(), new ResultTextObserver(textView6));
                                                    View findViewById12 = inflate.findViewById(R.id.transaction_history_card_last_four_text);
                                                    Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.transaction_history_card_last_four_text)");
                                                    TextView textView7 = (TextView) findViewById12;
                                                    TransactionHistoryDetailViewModel transactionHistoryDetailViewModel12 = this.viewModel;
                                                    if (transactionHistoryDetailViewModel12 != null) {
                                                        // textView7 receives two observers: cardLastFour
                                                        // supplies its text, and cardLastFourState supplies
                                                        // a second value bound to the same view.
                                                        transactionHistoryDetailViewModel12.cardLastFour.f(getViewLifecycleOwner(), new CardLastFourTextObserver(textView7));
                                                        TransactionHistoryDetailViewModel transactionHistoryDetailViewModel13 = this.viewModel;
                                                        if (transactionHistoryDetailViewModel13 != null) {
                                                            // If the card view changes, both this observer and
                                                            // the previous one must point at the new view.
                                                            transactionHistoryDetailViewModel13.cardLastFourState.f(getViewLifecycleOwner(), new CardLastFourStateObserver(textView7));
                                                            // Created here so it outlives this call. The stop
                                                            // observer and the four dialog observers below all
                                                            // receive this single instance, so a dialog placed
                                                            // in it by one is visible to the others.
                                                            final Ref.ObjectRef<AlertDialog> dialogRef = new Ref.ObjectRef<>();
                                                            // Built with the holder before the dialog observers
                                                            // are registered. Because it reads the element only
                                                            // at stop, it still reaches a dialog placed there
                                                            // later by any of them.
                                                            d0.a(new TransactionHistoryDetailFragment$onCreateView$17(dialogRef));
                                                            View findViewById13 = inflate.findViewById(R.id.transaction_history_void_button);
                                                            Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.transaction_history_void_button)");
                                                            // The void button stays in a local because it is
                                                            // also passed to the two action-button event
                                                            // observers further down.
                                                            final Button button = (Button) findViewById13;
                                                            // The listener is set before the state observer and
                                                            // receives the fragment, not the button.
                                                            button.setOnClickListener(new VoidClickListener(this));
                                                            TransactionHistoryDetailViewModel transactionHistoryDetailViewModel14 = this.viewModel;
                                                            if (transactionHistoryDetailViewModel14 != null) {
                                                                // voidButtonState goes to an observer holding only
                                                                // the button.
                                                                transactionHistoryDetailViewModel14.voidButtonState.f(getViewLifecycleOwner(), new VoidButtonObserver(button));
                                                                View findViewById14 = inflate.findViewById(R.id.transaction_history_refund_button);
                                                                Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.transaction_history_refund_button)");
                                                                // The refund button is kept for the same reason as
                                                                // the void button: both event observers below take
                                                                // it.
                                                                final Button button2 = (Button) findViewById14;
                                                                button2.setOnClickListener(new RefundClickListener(this));
                                                                TransactionHistoryDetailViewModel transactionHistoryDetailViewModel15 = this.viewModel;
                                                                if (transactionHistoryDetailViewModel15 != null) {
                                                                    // refundButtonState goes to an observer holding only
                                                                    // the refund button.
                                                                    transactionHistoryDetailViewModel15.refundButtonState.f(getViewLifecycleOwner(), new RefundButtonObserver(button2));
                                                                    TransactionHistoryDetailViewModel transactionHistoryDetailViewModel16 = this.viewModel;
                                                                    if (transactionHistoryDetailViewModel16 != null) {
                                                                        SingleLiveEvent singleLiveEvent2 = transactionHistoryDetailViewModel16.actionButtonsEvent;
                                                                        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                                                                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
                                                                        // One observer gets both action buttons plus the
                                                                        // fragment, so a single event can reach void and
                                                                        // refund together.
                                                                        singleLiveEvent2.f(viewLifecycleOwner2, new ActionButtonsObserver(button, button2, this));
                                                                        TransactionHistoryDetailViewModel transactionHistoryDetailViewModel17 = this.viewModel;
                                                                        if (transactionHistoryDetailViewModel17 != null) {
                                                                            SingleLiveEvent singleLiveEvent3 = transactionHistoryDetailViewModel17.progressDialogEvent;
                                                                            LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
                                                                            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
                                                                            // Receives the shared holder and the fragment. It is
                                                                            // one of the two observers built with both; the
                                                                            // dismiss and close observers get only the holder.
                                                                            singleLiveEvent3.f(viewLifecycleOwner3, new ProgressDialogObserver(dialogRef, this));
                                                                            TransactionHistoryDetailViewModel transactionHistoryDetailViewModel18 = this.viewModel;
                                                                            if (transactionHistoryDetailViewModel18 != null) {
                                                                                SingleLiveEvent singleLiveEvent4 = transactionHistoryDetailViewModel18.dialogDismissEvent;
                                                                                LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
                                                                                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
                                                                                // Built with only the shared holder, so it can reach
                                                                                // whatever dialog the holder contains when the event
                                                                                // arrives.
                                                                                singleLiveEvent4.f(viewLifecycleOwner4, new DialogDismissObserver(dialogRef));
                                                                                TransactionHistoryDetailViewModel transactionHistoryDetailViewModel19 = this.viewModel;
                                                                                if (transactionHistoryDetailViewModel19 != null) {
                                                                                    SingleLiveEvent singleLiveEvent5 = transactionHistoryDetailViewModel19.actionResultEvent;
                                                                                    LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
                                                                                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner5, "viewLifecycleOwner");
                                                                                    // actionResultEvent is handled at fragment level,
                                                                                    // with no view or dialog passed in.
                                                                                    singleLiveEvent5.f(viewLifecycleOwner5, new ActionResultObserver(this));
                                                                                    TransactionHistoryDetailViewModel transactionHistoryDetailViewModel20 = this.viewModel;
                                                                                    if (transactionHistoryDetailViewModel20 != null) {
                                                                                        SingleLiveEvent singleLiveEvent6 = transactionHistoryDetailViewModel20.actionButtonsResetEvent;
                                                                                        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
                                                                                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner6, "viewLifecycleOwner");
                                                                                        // The reset observer takes the same two buttons and
                                                                                        // fragment as ActionButtonsObserver, so both events
                                                                                        // act on one pair of buttons.
                                                                                        singleLiveEvent6.f(viewLifecycleOwner6, new ActionButtonsResetObserver(button, button2, this));
                                                                                        TransactionHistoryDetailViewModel transactionHistoryDetailViewModel21 = this.viewModel;
                                                                                        if (transactionHistoryDetailViewModel21 != null) {
                                                                                            SingleLiveEvent singleLiveEvent7 = transactionHistoryDetailViewModel21.progressDialogUpdateEvent;
                                                                                            LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
                                                                                            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner7, "viewLifecycleOwner");
                                                                                            // The update observer gets the holder and the
                                                                                            // fragment, matching the constructor shape of
                                                                                            // ProgressDialogObserver.
                                                                                            singleLiveEvent7.f(viewLifecycleOwner7, new ProgressDialogUpdateObserver(dialogRef, this));
                                                                                            TransactionHistoryDetailViewModel transactionHistoryDetailViewModel22 = this.viewModel;
                                                                                            if (transactionHistoryDetailViewModel22 != null) {
                                                                                                SingleLiveEvent singleLiveEvent8 = transactionHistoryDetailViewModel22.dialogCloseEvent;
                                                                                                LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
                                                                                                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner8, "viewLifecycleOwner");
                                                                                                // The close observer, like the dismiss observer,
                                                                                                // gets only the shared holder.
                                                                                                singleLiveEvent8.f(viewLifecycleOwner8, new DialogCloseObserver(dialogRef));
                                                                                                TransactionHistoryDetailViewModel transactionHistoryDetailViewModel23 = this.viewModel;
                                                                                                if (transactionHistoryDetailViewModel23 != null) {
                                                                                                    SingleLiveEvent singleLiveEvent9 = transactionHistoryDetailViewModel23.actionCompleteEvent;
                                                                                                    LifecycleOwner viewLifecycleOwner9 = getViewLifecycleOwner();
                                                                                                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner9, "viewLifecycleOwner");
                                                                                                    // actionCompleteEvent is observed with a handler
                                                                                                    // built on the fragment alone.
                                                                                                    singleLiveEvent9.f(viewLifecycleOwner9, new ActionCompleteObserver(this));
                                                                                                    TransactionHistoryDetailViewModel transactionHistoryDetailViewModel24 = this.viewModel;
                                                                                                    if (transactionHistoryDetailViewModel24 != null) {
                                                                                                        SingleLiveEvent singleLiveEvent10 = transactionHistoryDetailViewModel24.actionErrorEvent;
                                                                                                        LifecycleOwner viewLifecycleOwner10 = getViewLifecycleOwner();
                                                                                                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner10, "viewLifecycleOwner");
                                                                                                        // actionErrorEvent likewise gets a fragment-only
                                                                                                        // handler. It is the last action event wired before
                                                                                                        // the receipt section.
                                                                                                        singleLiveEvent10.f(viewLifecycleOwner10, new ActionErrorObserver(this));
                                                                                                        // The receipt button is the only button not kept in
                                                                                                        // a local; nothing after its listener refers to it.
                                                                                                        View findViewById15 = inflate.findViewById(R.id.transaction_history_receipt_button);
                                                                                                        Intrinsics.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.transaction_history_receipt_button)");
                                                                                                        ((Button) findViewById15).setOnClickListener(new ReceiptClickListener(this));
                                                                                                        TransactionHistoryDetailViewModel transactionHistoryDetailViewModel25 = this.viewModel;
                                                                                                        if (transactionHistoryDetailViewModel25 != null) {
                                                                                                            SingleLiveEvent singleLiveEvent11 = transactionHistoryDetailViewModel25.receiptEvent;
                                                                                                            LifecycleOwner viewLifecycleOwner11 = getViewLifecycleOwner();
                                                                                                            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner11, "viewLifecycleOwner");
                                                                                                            // receiptEvent and receiptResultEvent each get their
                                                                                                            // own fragment-bound observer, so the receipt
                                                                                                            // request and its outcome arrive as separate events.
                                                                                                            singleLiveEvent11.f(viewLifecycleOwner11, new ReceiptEventObserver(this));
                                                                                                            TransactionHistoryDetailViewModel transactionHistoryDetailViewModel26 = this.viewModel;
                                                                                                            if (transactionHistoryDetailViewModel26 != null) {
                                                                                                                SingleLiveEvent singleLiveEvent12 = transactionHistoryDetailViewModel26.receiptResultEvent;
                                                                                                                LifecycleOwner viewLifecycleOwner12 = getViewLifecycleOwner();
                                                                                                                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner12, "viewLifecycleOwner");
                                                                                                                // receiptResultEvent is the second receipt event;
                                                                                                                // its handler is also built on the fragment alone.
                                                                                                                singleLiveEvent12.f(viewLifecycleOwner12, new ReceiptResultObserver(this));
                                                                                                                View findViewById16 = inflate.findViewById(R.id.transaction_history_clickable_sub_detail_button);
                                                                                                                Intrinsics.checkNotNullExpressionValue(findViewById16, "view.findViewById(R.id.transaction_history_clickable_sub_detail_button)");
                                                                                                                // Kept in a local so that both the state observer
                                                                                                                // and the click listener below can use it.
                                                                                                                final Button button3 = (Button) findViewById16;
                                                                                                                TransactionHistoryDetailViewModel transactionHistoryDetailViewModel27 = this.viewModel;
                                                                                                                if (transactionHistoryDetailViewModel27 != null) {
                                                                                                                    // Unlike the void and refund buttons, the state
                                                                                                                    // observer is attached before the click listener
                                                                                                                    // here.
                                                                                                                    transactionHistoryDetailViewModel27.subDetailButtonState.f(getViewLifecycleOwner(), new SubDetailButtonObserver(button3));
                                                                                                                    // The listener receives the fragment, like every
                                                                                                                    // other click listener in this method.
                                                                                                                    button3.setOnClickListener(new SubDetailClickListener(this));
                                                                                                                    TransactionHistoryDetailViewModel transactionHistoryDetailViewModel28 = this.viewModel;
                                                                                                                    if (transactionHistoryDetailViewModel28 != null) {
                                                                                                                        SingleLiveEvent singleLiveEvent13 = transactionHistoryDetailViewModel28.navigationEvent;
                                                                                                                        LifecycleOwner viewLifecycleOwner13 = getViewLifecycleOwner();
                                                                                                                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner13, "viewLifecycleOwner");
                                                                                                                        // navigationEvent is handled by the fragment-bound
                                                                                                                        // NavigationObserver.
                                                                                                                        singleLiveEvent13.f(viewLifecycleOwner13, new NavigationObserver(this));
                                                                                                                        // Typed as BaseViewModel because commonEvent is
                                                                                                                        // declared on that class. That this assignment
                                                                                                                        // compiles shows the detail view model extends it.
                                                                                                                        BaseViewModel baseViewModel = this.viewModel;
                                                                                                                        if (baseViewModel != null) {
                                                                                                                            // The last binding; events on the shared base stream
                                                                                                                            // go to an observer built with the fragment.
                                                                                                                            baseViewModel.commonEvent.f(getViewLifecycleOwner(), new ViewModelEventObserver(this));
                                                                                                                            // Reached only when every lookup, cast and
                                                                                                                            // view-model check above has passed.
                                                                                                                            return inflate;
                                                                                                                        }
                                                                                                                        // Else branch of the innermost check. Each throw
                                                                                                                        // pair below closes one enclosing check, matched by
                                                                                                                        // nesting depth.
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // Fallback for a null view model at the
                                                                                                                    // navigationEvent read.
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // Fallback for a null view model at the
                                                                                                                // subDetailButtonState read.
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            // Fallback for a null view model at the
                                                                                                            // receiptResultEvent read.
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        // Fallback for a null view model at the receiptEvent
                                                                                                        // read.
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Fallback for a null view model at the
                                                                                                    // actionErrorEvent read.
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                    throw null;
                                                                                                }
                                                                                                // Fallback for a null view model at the
                                                                                                // actionCompleteEvent read.
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                                throw null;
                                                                                            }
                                                                                            // Fallback for a null view model at the
                                                                                            // dialogCloseEvent read.
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                            throw null;
                                                                                        }
                                                                                        // Fallback for a null view model at the
                                                                                        // progressDialogUpdateEvent read.
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                        throw null;
                                                                                    }
                                                                                    // Fallback for a null view model at the
                                                                                    // actionButtonsResetEvent read.
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                    throw null;
                                                                                }
                                                                                // Fallback for a null view model at the
                                                                                // actionResultEvent read.
                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                throw null;
                                                                            }
                                                                            // Fallback for a null view model at the
                                                                            // dialogDismissEvent read.
                                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                            throw null;
                                                                        }
                                                                        // Fallback for a null view model at the
                                                                        // progressDialogEvent read.
                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                        throw null;
                                                                    }
                                                                    // Fallback for a null view model at the
                                                                    // actionButtonsEvent read.
                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                    throw null;
                                                                }
                                                                // Fallback for a null view model at the
                                                                // refundButtonState read.
                                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                throw null;
                                                            }
                                                            // Fallback for a null view model at the
                                                            // voidButtonState read. By this point the stop
                                                            // observer holding the dialog reference has already
                                                            // been passed on.
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                            throw null;
                                                        }
                                                        // Fallback for a null view model at the
                                                        // cardLastFourState read.
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }
                                                    // Fallback for a null view model at the cardLastFour
                                                    // read.
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                // Fallback for a null view model at the resultText
                                                // read.
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                            // Fallback for a null view model at the resultIcon
                                            // read.
                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                            throw null;
                                        }
                                        // Fallback for a null view model at the methodText read.
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    // Fallback for a null view model at the methodIcon read.
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                // Fallback for a null view model at the dateText read.
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // Fallback for a null view model at the amountText read.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Fallback for a null view model at the lineItems read, after the list
                        // already has its adapter and decoration.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Fallback for a null view model at the customerEvent read.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Fallback for a null view model at the customerClickable read.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Fallback for a null view model at the customerName read.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Outermost fallback, reached when viewModel is already null at the first check, before
        // any widget is bound.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
