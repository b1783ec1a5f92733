package com.valvonix.swipesimple.ui.transaction.summary;

import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.swipesimple.R;

import app.transaction.TransactionAdjustment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the latest record paired with the latest adjustment result. A failed tip adjustment posts
 * the record's message, which the fragment shows in the tip declined alert.
 */
public final class TipDeclinedMessageFunction
extends Lambda
implements Function1
{
    private final TransactionSummaryViewModel model;

    public TipDeclinedMessageFunction(TransactionSummaryViewModel model)
    {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object input)
    {
        Pair pair = (Pair)input;
        TransactionRecord transactionRecord = (TransactionRecord)pair.getFirst();
        TransactionAdjustment transactionAdjustment = (TransactionAdjustment)pair.getSecond();
        if (!transactionAdjustment.isAdjustmentSuccessful)
        {
            String message = transactionRecord.getMessage();
            if (message == null)
            {
                message = model.getApplication().getString(R.string.lbl_approved_transaction_tip_declined_result);
            }
            model.messageEvent.postValue(message);
        }
        return Unit.INSTANCE;
    }
}
