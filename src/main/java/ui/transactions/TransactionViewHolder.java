/*
 * Holds one transaction row view of a list together with the listener that row clicks report to.
 * It also carries lookup tables that turn enum constants into small case numbers for switch
 * statements. TransactionItemClickListener reads clickListener when a row is clicked, and
 * TransactionHistorySubDetailBinding2 switches on the TenderType and CardBrand2 tables.
 */
package ui.transactions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CardBrand2;
import app.model.TenderType;
import app.model.TransactionStatus;
import app.model.TransactionType2;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TransactionViewHolder extends ViewHolder {
    public final TransactionListClickListener clickListener;
    public final View rowView;

    /**
     * Keeps the row view and the listener as given. rowView is the same view passed to the
     * RecyclerView.ViewHolder constructor.
     */
    public TransactionViewHolder(View rowView, TransactionListClickListener transactionListClickListener) {
        super(rowView);
        this.rowView = rowView;
        clickListener = transactionListClickListener;
    }

    /**
     * Each array is indexed by an enum's ordinal and holds a case number starting from 1, with 0
     * for any constant that isn't listed. For example, a TenderType other than CARD or CASH reads
     * 0, and the sub-detail binding then shows the not-provided text for it.
     */
    public static final class SwitchMaps {
        public static final int[] $SwitchMap$TenderType;
        public static final int[] $SwitchMap$TransactionStatus;
        public static final int[] $SwitchMap$TransactionType;
        public static final int[] $SwitchMap$CardBrand2;

        static {
            // The arrays are sized from values(), so every ordinal has a slot even though only
            // some constants get a case number.
            int[] tenderTypes = new int[TenderType.values().length];
            // Each assignment is wrapped so that a constant absent at run time raises
            // NoSuchFieldError, is skipped, and leaves its case at 0.
            try {
                tenderTypes[TenderType.CARD.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                tenderTypes[TenderType.CASH.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            $SwitchMap$TenderType = tenderTypes;
            int[] statuses = new int[TransactionStatus.values().length];
            try {
                statuses[TransactionStatus.DECLINED.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                statuses[TransactionStatus.ERRORED.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                statuses[TransactionStatus.VOIDED.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                statuses[TransactionStatus.EXPIRED.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                statuses[TransactionStatus.APPROVED.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {
            }
            $SwitchMap$TransactionStatus = statuses;
            int[] types = new int[TransactionType2.values().length];
            try {
                types[TransactionType2.AUTHORIZATION.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                types[TransactionType2.REFUND.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                types[TransactionType2.SALE.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            $SwitchMap$TransactionType = types;
            // Card icons: AMEX 1, Diners 2, Discover 3, Mastercard 4, Visa 5, UnionPay 6, JCB 7.
            int[] brands = new int[CardBrand2.values().length];
            brands[CardBrand2.AMERICAN_EXPRESS.ordinal()] = 1;
            brands[CardBrand2.DINERS_CLUB.ordinal()] = 2;
            brands[CardBrand2.DISCOVER_CARD.ordinal()] = 3;
            brands[CardBrand2.MASTERCARD.ordinal()] = 4;
            brands[CardBrand2.VISA.ordinal()] = 5;
            brands[CardBrand2.UNION_PAY.ordinal()] = 6;
            brands[CardBrand2.JCB.ordinal()] = 7;
            $SwitchMap$CardBrand2 = brands;
        }
    }
}
