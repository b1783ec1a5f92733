/*
 * First step of the record pipeline in onFirstLoad: posts the record's transaction type to the
 * view model when both the record and its type are present, then hands the optional to
 * recordOrNever so that only real records go on to InitializeFromRecordFunction.
 */
package com.valvonix.swipesimple.ui.transaction.summary;

import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.TransactionType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.request.OptionalValue;

public final class TransactionTypeUpdater
extends Lambda
implements Function1
{
    private final TransactionSummaryViewModel model;

    public TransactionTypeUpdater(TransactionSummaryViewModel model)
    {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object input)
    {
        OptionalValue perhapsTransactionRecord = (OptionalValue)input;
        Intrinsics.checkNotNullParameter(perhapsTransactionRecord, "perhapsTransactionRecord");
        TransactionRecord transactionRecord = (TransactionRecord)perhapsTransactionRecord.value;
        TransactionType transactionType;
        // A missing record or a record without a type leaves the previous type in place, so
        // isAuthorization keeps its last answer.
        if (transactionRecord != null && (transactionType = transactionRecord.getTransactionType()) != null)
        {
            model.transactionType.postValue(transactionType);
        }


        return TransactionSummaryViewModel.recordOrNever(model, perhapsTransactionRecord);
    }
}
