/*
 * Bound reference to TransactionViewModel.updateAmountInfoText. It receives a Pair of flow state
 * and tax rate flag from the combined stream and posts the matching label string to the model's
 * amountInfoText. Refund transactions always show the total label, and for other types the label
 * follows the flow state.
 */
package com.valvonix.swipesimple.ui.transaction;

import kotlin.Pair;
import kotlin.Unit;

import com.valvonix.swipesimple.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.transaction.TransactionState2;
import app.transaction.TransactionType2;

public final class AmountInfoUpdater extends FunctionReferenceImpl implements Function1 {
    public AmountInfoUpdater(TransactionViewModel transactionViewModel) {
        // Arity 1 and the model as receiver; the name and signature strings describe the
        // referenced method.
        super(1, transactionViewModel, TransactionViewModel.class, "updateAmountInfoText", "updateAmountInfoText(Lkotlin/Pair;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "p0");
        TransactionViewModel transactionViewModel = (TransactionViewModel) this.receiver;
        transactionViewModel.getClass();
        TransactionState2 state = (TransactionState2) pair.getFirst();
        // Unboxing the second element throws NullPointerException if it is null.
        boolean hasTaxRate = (Boolean) pair.getSecond();
        // Refunds take precedence: the label is lbl_total whatever the state or tax flag.
        if (transactionViewModel.transactionManager.getTransactionType() == TransactionType2.REFUND) {
            String text = transactionViewModel.getApplication().getString(R.string.lbl_total);
            Intrinsics.checkNotNullExpressionValue(text, "getApp().getString(R.string.lbl_total)");
            transactionViewModel.amountInfoText.postValue(text);
        } else {
            // Checked in order. For example, PENDING_SALES_TAX gives lbl_amount when hasTaxRate is
            // true and lbl_amount_before_tax when it is false, CARD_TIP gives
            // lbl_amount_before_tip, and any unlisted state falls back to lbl_amount.
            String text = state == TransactionState2.PENDING_TRANSACTION_TYPE ? transactionViewModel.getApplication().getString(R.string.lbl_subtotal) :
                    (state == TransactionState2.PENDING_SALES_TAX ?
                            (hasTaxRate ? transactionViewModel.getApplication().getString(R.string
                                    .lbl_amount) : transactionViewModel.getApplication().getString(R
                                    .string.lbl_amount_before_tax)) :
                    (state == TransactionState2.PENDING_AUTO_ADJUSTMENT ? transactionViewModel.getApplication().getString(R.string.lbl_amount_before_adjustment) :
                    (state == TransactionState2.PENDING_CASH_TIP_AMOUNT ||
                            state == TransactionState2.CARD_TIP ? transactionViewModel.getApplication().getString(R.string.lbl_amount_before_tip) :
                    (state == TransactionState2.CARD_SUMMARY ||
                            state == TransactionState2.CARD_DEFERRED ||
                            state == TransactionState2.CASH_SUMMARY ? transactionViewModel.getApplication().getString(R.string.lbl_total) :
                    transactionViewModel.getApplication().getString(R.string.lbl_amount)))));
            Intrinsics.checkNotNullExpressionValue(text, "when (transactionFlowSta\u2026)\n            }\n        }");
            // postValue, so the label reaches observers on the main thread after this call.
            transactionViewModel.amountInfoText.postValue(text);
        }
        return Unit.INSTANCE;
    }
}
