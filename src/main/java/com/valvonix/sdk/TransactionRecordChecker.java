/*
 * Second step of the capture chain. invoke passes the stored TransactionRecord to
 * BaseTransactionManager.checkTransactionRecord with an ErrorReportLambda11 and a
 * TransactionIdValidator, both built from this object's fields. AmountBreakdownChecker hands an
 * instance of this class to checkAmount.
 */
package com.valvonix.sdk;

import android.content.Context;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.interfaces.TransactionHandler;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TransactionRecordChecker extends Lambda<Unit> implements Function0<Unit> {
    public final TransactionRecord record;
    public final String referenceId;
    public final Function2<Transaction, GeneralError, Unit> callback;
    public final Context context;
    public final TransactionHandler handler;
    public final AmountBreakdown breakdown;
    public final boolean isOffline;
    public final Map<String, Object> metadata;

    /**
     * Takes the same eight values, in the same order, as AmountBreakdownChecker and
     * TransactionIdValidator.
     */
    public TransactionRecordChecker(Context context, AmountBreakdown amountBreakdown, TransactionRecord transactionRecord, TransactionHandler transactionHandler, String referenceId, Map metadata, Function2 callback, boolean isOffline) {
        super(0);
        this.record = transactionRecord;
        this.referenceId = referenceId;
        this.callback = callback;
        this.context = context;
        this.handler = transactionHandler;
        this.breakdown = amountBreakdown;
        this.isOffline = isOffline;
        this.metadata = metadata;
    }

    @Override
    public final Unit invoke() {
        // The record goes out twice: once to be checked, and once inside the validator, which
        // later passes it to the follow-up capture.
        BaseTransactionManager.INSTANCE.checkTransactionRecord$swipesimple(this.record, new ErrorReportLambda11(this.referenceId, this.callback), new TransactionIdValidator(this.context, this.breakdown, this.record, this.handler, this.referenceId, this.metadata, this.callback, this.isOffline));
        return Unit.INSTANCE;
    }
}
