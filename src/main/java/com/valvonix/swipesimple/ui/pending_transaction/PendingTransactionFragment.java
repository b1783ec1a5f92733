/*
 * Builds the pending-transactions screen: the view model is fetched and started, the layout is
 * inflated, and a vertical RecyclerView is set up with PendingTransactionAdapter and a
 * StickyHeaderDecoration backed by that same adapter. Two LiveData values from the view model
 * drive the screen. listEmpty switches between the list and the empty-state views through
 * EmptyStateVisibility, and transactions refills the adapter through TransactionsUpdater. The
 * adapter binds each DeferredTransaction to an item_transaction row and derives date headers by
 * comparing each row's date with the date of the row before it.
 */
package com.valvonix.swipesimple.ui.pending_transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import raldavik.StickyHeaderDecoration;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import app.currency.CurrencyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.model.CardBrand2;

import app.transactions.DeferredTransaction;



import app.viewmodel.BaseViewModel;
import app.viewmodel.OwnerType;

/**
 * Displays the list of pending transactions, with headers separating the transactions by date.
 */
public final class PendingTransactionFragment extends BaseFragment {

    /**
     * Assigned at the start of onCreateView; the lifecycle callback and both LiveData hookups read
     * it later, and each read checks that it was set.
     */
    public PendingTransactionViewModel viewModel;

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            @Nullable Bundle savedState)
    {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Must be assigned before the lifecycle observer below is added, because that observer's
        // onCreate can run during addObserver and it reads this field.
        viewModel = getScopedViewModel(PendingTransactionViewModel.class, OwnerType.FRAGMENT);
        // Adding an observer brings it up to the lifecycle's current state, so if the fragment is
        // already created, onCreate runs at once and starts the view model; the other callbacks do
        // nothing.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override public void onCreate(@NonNull LifecycleOwner owner) {
                BaseViewModel baseViewModel = viewModel;
                // The field was assigned above, so this branch is not taken here; if it were, the
                // helper would throw instead of calling start on null.
                if (baseViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                baseViewModel.start();
            }
            @Override public void onPause(@NonNull LifecycleOwner owner) {}
            @Override public void onResume(@NonNull LifecycleOwner owner) {}
            @Override public void onDestroy(@NonNull LifecycleOwner owner) {}
            @Override public void onStart(@NonNull LifecycleOwner owner) {}
            @Override public void onStop(@NonNull LifecycleOwner owner) {}
        });

        // Inflated with attachToRoot false because the framework attaches the returned view
        // itself.
        View fragment = layoutInflater.inflate(R.layout.fragment_pending_transaction, viewGroup, false);

        View pendingTransactionListView = fragment.findViewById(R.id.pending_transaction_list_recycler_view);
        // Each lookup is checked for null, so a layout that lacks one of these ids fails here with
        // an exception rather than later, at a cast or a use.
        Intrinsics.checkNotNullExpressionValue(pendingTransactionListView, "view.findViewById(R.id.p\u2026ction_list_recycler_view)");
        RecyclerView pendingTransactionListRecyclerView = (RecyclerView)pendingTransactionListView;

        View pendingTransactionEmptyIconView = fragment.findViewById(R.id.pending_transaction_list_empty_icon);
        Intrinsics.checkNotNullExpressionValue(pendingTransactionEmptyIconView, "view.findViewById(R.id.p\u2026nsaction_list_empty_icon)");
        ImageView pendingTransactionListEmptyIcon = (ImageView)pendingTransactionEmptyIconView;

        View pendingTransactionEmptyMessageView = fragment.findViewById(R.id.pending_transaction_list_empty_message);
        Intrinsics.checkNotNullExpressionValue(pendingTransactionEmptyMessageView, "view.findViewById(R.id.p\u2026ction_list_empty_message)");
        TextView pendingTransactionListEmptyMessage = (TextView)pendingTransactionEmptyMessageView;

        PendingTransactionAdapter adapter = new PendingTransactionAdapter();
        RecyclerView recyclerView = pendingTransactionListRecyclerView;
        recyclerView.getContext();
        // Orientation 1 is vertical, and the layout is not reversed, so the first item, the newest
        // transaction, sits at the top.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // The decoration receives the adapter as its StickyHeaderAdapter, which supplies the
        // header text, whether headers are on, and the divider margin.
        recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));

        PendingTransactionViewModel pendingTransactionViewModel = this.viewModel;
        if (pendingTransactionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Both observers are tied to the view's lifecycle owner, so they get values only while the
        // view is active and are removed when it is destroyed; a recreated view registers fresh
        // observers for its new views.
        LiveData listEmpty = pendingTransactionViewModel.listEmpty;
        LifecycleOwner owner = getViewLifecycleOwner();
        ImageView imageView = pendingTransactionListEmptyIcon;
        TextView textView = pendingTransactionListEmptyMessage;
        listEmpty.observe(owner, new FunctionObserver(new EmptyStateVisibility(recyclerView, imageView, textView)));


        final PendingTransactionAdapter pendingTransactionAdapter = adapter;
        PendingTransactionViewModel pendingTransactionViewModel2 = this.viewModel;
        if (pendingTransactionViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData transactions = pendingTransactionViewModel2.transactions;
        LifecycleOwner t = getViewLifecycleOwner();
        final RecyclerView recyclerView2 = pendingTransactionListRecyclerView;
        // Each list that arrives replaces the adapter's contents as a whole and invalidates the
        // header decorations, because headers depend on neighbouring rows.
        transactions.observe(t, new FunctionObserver(new TransactionsUpdater(pendingTransactionAdapter, recyclerView2)));

        return fragment;
    }

    // RecyclerView.Adapter ==================================================

    /**
     * Adapter for the pending transaction list
     */
    public final class PendingTransactionAdapter
            extends RecyclerView.Adapter
            implements StickyHeaderDecoration.StickyHeaderAdapter {

        /**
         * TransactionsUpdater clears and refills it. Rows and headers both read it by position, so
         * its order, newest first from the view model, decides where headers fall.
         */
        public final ArrayList<DeferredTransaction> transactions;

        PendingTransactionAdapter() {
            super();
            transactions = new ArrayList<>();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                @NonNull ViewGroup parent,
                int viewType)
        {
            Intrinsics.checkNotNullParameter(parent, "parent");

            // Inflated with attachToRoot false because RecyclerView adds item views to the parent
            // itself.
            LayoutInflater layoutInflater = LayoutInflater.from(PendingTransactionFragment.this.getActivity());
            View pendingTransactionView = layoutInflater.inflate(R.layout.item_transaction, parent, false);
            Intrinsics.checkNotNullExpressionValue(pendingTransactionView, "pendingTransactionView");
            return new TransactionViewHolder(pendingTransactionView);
        }

        @Override
        public void onBindViewHolder(
                @NonNull RecyclerView.ViewHolder viewHolder,
                int position)
        {
            // The cast holds because onCreateViewHolder returns nothing but TransactionViewHolder.
            TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
            final DeferredTransaction pendingTransaction = transactions.get(position);

            Intrinsics.checkNotNullParameter(pendingTransaction, "pendingTransaction");

            View view = transactionViewHolder.itemView;

            View pendingTransactionItemView = view.findViewById(R.id.transaction_item_layout);
            Intrinsics.checkNotNullExpressionValue(pendingTransactionItemView, "pendingTransactionItemVi\u2026.transaction_item_layout)");
            ConstraintLayout transactionConstraintLayout = (ConstraintLayout) pendingTransactionItemView;
            // The background is reset to white on every bind, so a recycled row never keeps the
            // background it had before.
            transactionConstraintLayout.setBackgroundColor(ContextCompat.getColor(view.getContext(), android.R.color.white));

            // Rows show only the time, since the date appears in the header; with "h:mm a" a 14:05
            // timestamp prints as 2:05 followed by the locale's PM marker.
            View dateView = view.findViewById(R.id.transaction_item_date);
            Intrinsics.checkNotNullExpressionValue(dateView, "pendingTransactionItemVi\u2026id.transaction_item_date)");
            ((TextView) dateView).setText(new SimpleDateFormat("h:mm a", Locale.getDefault()).format(pendingTransaction.createDate));

            // Every pending row gets the same deferred-sale image, whatever the transaction.
            View view4 = view.findViewById(R.id.transaction_item_result_image);
            Intrinsics.checkNotNullExpressionValue(view4, "pendingTransactionItemVi\u2026action_item_result_image)");
            ((ImageView) view4).setImageResource(R.drawable.ic_transaction_result_deferred_sale);

            int cardBrandResource;
            CardBrand2 cardBrand = pendingTransaction.cardBrand;
            // A null brand maps to -1; otherwise the ordinal is looked up in a switch map from
            // ui.transactions.TransactionViewHolder. Values 1 to 7 pick a brand icon, and any
            // other value, including -1, falls to the default icon.
            switch (cardBrand == null ? -1 : ui.transactions.TransactionViewHolder.SwitchMaps.$SwitchMap$CardBrand2[cardBrand.ordinal()]) {
                case 1:  cardBrandResource = R.drawable.ic_card_amex;     break;
                case 2:  cardBrandResource = R.drawable.card_icon_vector_diners; break;
                case 3:  cardBrandResource = R.drawable.ic_card_discover; break;
                case 4:  cardBrandResource = R.drawable.ic_card_mastercard; break;
                case 5:  cardBrandResource = R.drawable.ic_card_visa;     break;
                case 6:  cardBrandResource = R.drawable.ic_card_cup;      break;
                case 7:  cardBrandResource = R.drawable.ic_card_jcb;      break;
                default: cardBrandResource = R.drawable.ic_card_default;
            }

            View view5 = view.findViewById(R.id.transaction_item_payment_method_image);
            Intrinsics.checkNotNullExpressionValue(view5, "pendingTransactionItemVi\u2026tem_payment_method_image)");
            ((ImageView) view5).setImageResource(cardBrandResource);

            View view6 = view.findViewById(R.id.transaction_item_payment_method_desc);
            // A null last-four value shows the n_a string instead of empty text.
            Intrinsics.checkNotNullExpressionValue(view6, "pendingTransactionItemVi\u2026item_payment_method_desc)");
            ((TextView) view6).setText(
                    (pendingTransaction.cardLastFour == null)
                            ? PendingTransactionFragment.this.getString(R.string.n_a)
                            : pendingTransaction.cardLastFour);

            View view7 = view.findViewById(R.id.transaction_item_amount);
            Intrinsics.checkNotNullExpressionValue(view7, "pendingTransactionItemVi\u2026.transaction_item_amount)");
            ((TextView) view7).setText(CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, pendingTransaction.amount, false, 6));
        }

        @Override
        public int getItemCount() {
            // Reads the backing list directly; TransactionsUpdater calls notifyDataSetChanged
            // after each replacement so that the RecyclerView reads the count again.
            return transactions.size();
        }

        // StickyHeaderAdapter =============================================

        /**
         * Returns the date header for the given position, or null when the previous
         * transaction falls on the same date.
         */
        @Override
        public String getHeaderText(
                int position)
        {
            // getOrNull returns null for index -1 and for any index past the end, so the first row
            // always has a null previous date and so gets a header.
            DeferredTransaction lastTransaction
                    = CollectionsKt.getOrNull(transactions, position - 1);
            String lastDateString = lastTransaction != null
                    ? new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(lastTransaction.createDate)
                    : null;
            DeferredTransaction currentTransaction
                    = CollectionsKt.getOrNull(transactions, position);
            String currentDateString = currentTransaction != null
                    ? new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(currentTransaction.createDate)
                    : null;

            // Worked example for rows on days A, A, B. Position 0 compares null with A and returns
            // A, position 1 compares A with A and returns null, and position 2 compares A with B
            // and returns B. Dates are compared as formatted strings in the default locale, so all
            // times on one calendar day share a single header.
            return !Intrinsics.areEqual(lastDateString, currentDateString)
                    ? currentDateString
                    : null;
        }

        /**
         * Headers are always enabled; whether a row actually has one depends only on getHeaderText
         * returning null or text.
         */
        @Override
        public boolean isHeaderEnabled() { return true; }

        @Nullable
        @Override
        public Integer getDividerMargin() {
            // Returns the same fixed margin for every row, whatever its position or content.
            return 72;
        }
    }

    /**
     * Its itemView field holds the same view passed to the superclass constructor;
     * onBindViewHolder finds every child view from it on each bind.
     */
    public final class TransactionViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;

        public TransactionViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
        }
    }
}
