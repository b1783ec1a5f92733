/*
 * Feeds paged transactions into a RecyclerView, fills each item_transaction row, and supplies the
 * sticky date headers. onCreateViewHolder inflates a row and hands it the click listener.
 * onBindViewHolder sets the row's selection background, time, result icon, payment-method icon and
 * text, short transaction number and US-dollar amount. TransactionDiffCallback decides which rows
 * changed between pages. The highlight compares each row's id with selectedId only during binding,
 * so it moves only when rows are rebound after selectedId changes.
 */
package ui.transactions;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CardBrand2;
import app.model.TenderType;
import app.model.TransactionStatus;
import app.model.TransactionType2;


import raldavik.StickyHeaderDecoration;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Authorization;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionListAdapter extends PagingDataAdapter<TransactionInterface, RecyclerView.ViewHolder> implements StickyHeaderDecoration.StickyHeaderAdapter {
   /**
    * Id of the row to highlight; it is read only while binding rows.
    */
   public String selectedId;

   /**
    * When false, no row is highlighted, whatever selectedId holds.
    */
   public final boolean highlightSelected;
   public final TransactionListClickListener listener;

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      TransactionViewHolder holder = (TransactionViewHolder)viewHolder;
      // getItem can return null for a placeholder position that the pager has not loaded yet; such
      // a row keeps whatever content its recycled view already showed.
      TransactionInterface transaction = this.getItem(position);
      if(transaction != null) {
         boolean isSelected = Intrinsics.areEqual(transaction.getId(), selectedId);

         // The highlight needs both the adapter flag and an id match; with highlightSelected
         // false, a matching id still gives an unselected row.
         if(highlightSelected && isSelected) {
            isSelected = true;
         } else {
            isSelected = false;
         }

         //set view holder click listener
         TransactionItemClickListener itemClickListener = new TransactionItemClickListener(holder, transaction, position);
         final View view = holder.rowView;

         view.setOnClickListener(itemClickListener);

         View v1 = view.findViewById(R.id.transaction_item_layout);
         Intrinsics.checkNotNullExpressionValue(v1, "transactionHistoryListVi\u2026.transaction_item_layout)");
         ConstraintLayout layout = (ConstraintLayout)v1;

         //mimic list selection styling
         if(isSelected) {
            Context context = layout.getContext();
            // Both branches set a background because recycled rows may carry the previous row's
            // highlight: the selected row gets a fixed grey, and every other row gets the theme's
            // selectableItemBackground touch feedback.
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.md_grey_300));
         } else {
            TypedValue outValue = new TypedValue();
            layout.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            layout.setBackgroundResource(outValue.resourceId);
         }

         View v2 = view.findViewById(R.id.transaction_item_date);
         Intrinsics.checkNotNullExpressionValue(v2, "transactionHistoryListVi\u2026id.transaction_item_date)");
         TextView transactionItemDate = (TextView)v2;
         // Shows only the time of day, such as 3:07 PM; the date itself appears in the sticky
         // header.
         transactionItemDate.setText(new SimpleDateFormat("h:mm a", Locale.getDefault()).format(transaction.getCreatedAt()));

         View v3 = view.findViewById(R.id.transaction_item_result_image);
         Intrinsics.checkNotNullExpressionValue(v3, "transactionHistoryListVi\u2026action_item_result_image)");
         ImageView transactionItemResultImage = (ImageView)v3;
         // Authorization objects always show the approved authorization icon, without reading
         // their result.
         if(transaction instanceof Authorization) {
            int resource =  R.drawable.ic_authorization_result_approved;
            transactionItemResultImage.setImageResource(resource);
         } else if(transaction instanceof Transaction) {
            TransactionType2 type = transaction.getTransactionType();
            int resource;
            switch (type) {
               case AUTHORIZATION: {
                  TransactionStatus status = transaction.getResult();
                  // The SwitchMaps arrays turn the enum ordinal into these case numbers; a null
                  // result maps to -1 and falls to the default icon.
                  int statusIndex = status == null ? -1 : TransactionViewHolder.SwitchMaps.$SwitchMap$TransactionStatus[status.ordinal()];
                  switch (statusIndex) {
                     case 1:
                        resource = R.drawable.ic_authorization_result_declined;
                        break;
                     case 2:
                        resource = R.drawable.ic_authorization_result_errored;
                        break;
                     case 3:
                        resource = R.drawable.ic_authorization_result_voided;
                        break;
                     case 4:
                        resource = R.drawable.ic_authorization_result_expired;
                        break;
                     case 5:
                        resource = R.drawable.ic_authorization_result_approved;
                        break;
                     default:
                        resource = R.drawable.sale_unknown;
                  }
                  break;
               }
               case REFUND: {
                  TransactionStatus status = transaction.getResult();
                  int statusIndex = status == null ? -1 : TransactionViewHolder.SwitchMaps.$SwitchMap$TransactionStatus[status.ordinal()];
                  switch (statusIndex) {
                     case 1:
                        resource = R.drawable.ic_transaction_result_declined_refund;
                        break;
                     case 2:
                        resource = R.drawable.ic_transaction_result_error;
                        break;
                     case 5:
                        resource = R.drawable.ic_transaction_result_approved_refund;
                        break;
                     default:
                        // For refunds, any status outside cases 1, 2 and 5, including a null
                        // result, falls to the voided-refund icon.
                        resource = R.drawable.ic_transaction_result_voided_refund;
                  }
                  break;
               }
               case SALE: {
                  TransactionStatus status = transaction.getResult();
                  int statusIndex = status == null ? -1 : TransactionViewHolder.SwitchMaps.$SwitchMap$TransactionStatus[status.ordinal()];
                  switch (statusIndex) {
                     case 1:
                        resource = R.drawable.ic_transaction_result_declined_sale;
                        break;
                     case 2:
                        resource = R.drawable.ic_transaction_result_error;
                        break;
                     case 3:
                        resource = R.drawable.ic_transaction_result_voided_sale;
                        break;
                     case 5:
                        // Case 5 sales are split by tender: cash gets its own icon, and every
                        // other tender gets the generic approved-sale icon.
                        TenderType saleTenderType = transaction.getPaymentType();
                        switch (saleTenderType) {
                           case CASH:
                              resource = R.drawable.ic_transaction_result_cash_sale;
                              break;
                           default:
                              resource = R.drawable.ic_transaction_result_approved_sale;
                        }
                        break;
                     default:
                        resource = R.drawable.sale_unknown;
                  }
                  break;
               }
               default:
                  // A transaction type other than the three handled here throws, so a new
                  // TransactionType2 value needs its own branch before such rows can be bound.
                  throw new NoWhenBranchMatchedException();
            }
            transactionItemResultImage.setImageResource(resource);
         }

         Context context;
         int cardImageRes;
         TenderType paymentType = transaction.getPaymentType();
         int[] tenderTypeMapping = TransactionViewHolder.SwitchMaps.$SwitchMap$TenderType;
         // The tender mapping picks the payment-method icon: case 1 looks up the card brand, case
         // 2 uses the cash icon, and anything else uses the default card icon.
         switch (tenderTypeMapping[paymentType.ordinal()]) {
            case 1: {
               Transaction.Card transactionCard = transaction.getCard();
               CardBrand2 brand = transactionCard != null ? transactionCard.getBrand() : null;
               // A missing card or brand yields -1 and therefore the default card icon.
               switch (brand == null ? -1 : TransactionViewHolder.SwitchMaps.$SwitchMap$CardBrand2[brand.ordinal()]) {
                  case 1:
                     cardImageRes = R.drawable.ic_card_amex;
                     break;
                  case 2:
                     cardImageRes = R.drawable.card_icon_vector_diners;
                     break;
                  case 3:
                     cardImageRes = R.drawable.ic_card_discover;
                     break;
                  case 4:
                     cardImageRes = R.drawable.ic_card_mastercard;
                     break;
                  case 5:
                     cardImageRes = R.drawable.ic_card_visa;
                     break;
                  case 6:
                     cardImageRes = R.drawable.ic_card_cup;
                     break;
                  case 7:
                     cardImageRes = R.drawable.ic_card_jcb;
                     break;
                  default:
                     cardImageRes = R.drawable.ic_card_default;
               }
               break;
            }
            case 2:
               cardImageRes = R.drawable.ic_cash;
               break;
            default:
               cardImageRes = R.drawable.ic_card_default;
         }


         View v4 = view.findViewById(R.id.transaction_item_payment_method_image);
         Intrinsics.checkNotNullExpressionValue(v4, "transactionHistoryListVi\u2026tem_payment_method_image)");
         ((ImageView)v4).setImageResource(cardImageRes);

         View v5 = view.findViewById(R.id.transaction_item_payment_method_desc);
         Intrinsics.checkNotNullExpressionValue(v5, "transactionHistoryListVi\u2026item_payment_method_desc)");
         TextView itemPaymentMethod = (TextView)v5;

         String result = null;
         // The same tender mapping picks the description: the card's last four digits, the cash
         // label, or the not-available string. A card tender with no card sets null, which a
         // TextView shows as empty.
         switch(tenderTypeMapping[transaction.getPaymentType().ordinal()]) {
            case 1:
               Transaction.Card transactionCard = transaction.getCard();
               if(transactionCard != null) {
                  result = transactionCard.getLastFour();
               }
               break;
            case 2:
               context = holder.itemView.getContext();
               result = context.getString(R.string.lbl_cash);
               break;
            default:
               context = holder.itemView.getContext();
               result = context.getString(R.string.n_a);
         }
         itemPaymentMethod.setText((CharSequence)result);

         // takeLast keeps the final four characters of the group id, so an id ending in 90417
         // gives 0417; a shorter id is shown whole.
         String transactionNumber = StringsKt.takeLast(transaction.getGroupId(), 4);
         View v6 = view.findViewById(R.id.transaction_number);
         Intrinsics.checkNotNullExpressionValue(v6, "transactionHistoryListVi\u2026(R.id.transaction_number)");
         TextView transactionPrimaryIdentifier = (TextView)v6;
         context = holder.itemView.getContext();
         // The four characters fill the lbl_transaction_number format string.
         transactionPrimaryIdentifier.setText((CharSequence)context.getString(R.string.lbl_transaction_number, new Object[]{transactionNumber}));

         View v7 = view.findViewById(R.id.transaction_item_amount);
         Intrinsics.checkNotNullExpressionValue(v7, "transactionHistoryListVi\u2026.transaction_item_amount)");
         TextView transactionItemAmount = (TextView)v7;
         BigDecimal amount = transaction.getAmount();
         Locale locale = Locale.US;
         Intrinsics.checkNotNullExpressionValue(locale, "US");
         Intrinsics.checkNotNullParameter(amount, "amount");
         // Currency formatting is fixed to the US locale, not the device locale, so an amount of
         // 1234.5 shows as $1,234.50 on every device.
         NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);
         String currency = formatter.format(amount);
         Intrinsics.checkNotNullExpressionValue(currency, "getCurrencyInstance(locale).format(amount)");
         transactionItemAmount.setText((CharSequence)currency);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
      // parent's layout params still apply.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "transactionItemView");
      return new TransactionViewHolder(view, listener);
   }

   public TransactionListAdapter(boolean highlightSelected, TransactionListClickListener listener) {
      // The diff callback lets the paging adapter work out row changes by id and by equality
      // instead of redrawing the whole list.
      super(new TransactionDiffCallback());
      this.highlightSelected = highlightSelected;
      this.listener = listener;
   }

   @Override
   public boolean isHeaderEnabled() {
      return true;
   }

   @Override
   public Integer getDividerMargin() {
      // Margin handed to the sticky-header decoration for its dividers; that decoration decides
      // the unit.
      return 72;
   }

   // a date header is shown only where the date differs from the previous item's
   @Override
   public String getHeaderText(int pos) {
      // Position 0 has no previous item, so lastDate is null there and the row gets a header
      // whenever its own item is loaded.
      TransactionInterface previousTransaction = pos - 1 < 0 ? null : this.getItem(pos - 1);
      String currentDate = null;
      // Dates are compared as formatted month, day and year text, so two times on the same
      // calendar day give equal strings.
      String lastDate = previousTransaction != null ? new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(previousTransaction.getCreatedAt()) : null;
      TransactionInterface transactionAtPos = pos < 0 ? null : this.getItem(pos);

      String nextDate = transactionAtPos != null ? new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(transactionAtPos.getCreatedAt()) : null;

      // Returns the new date when it differs from the previous row's date and null otherwise, and
      // null means no header. An unloaded previous item makes lastDate null, so the current row
      // gets a header.
      return Intrinsics.areEqual(lastDate, nextDate) ^true ? nextDate : currentDate;
   }
}
