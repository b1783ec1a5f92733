/*
 * Holds the inputs of a follow-up capture and, when invoked, starts its checks. The breakdown's
 * sum goes to BaseTransactionManager.checkAmount together with an ErrorReportLambda9 and a
 * TransactionRecordChecker, both built from the same referenceId and callback. Every value is
 * fixed at construction in a final field and passed on unchanged, so the checker at the next step
 * sees exactly what was given here.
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

public final class AmountBreakdownChecker extends Lambda<Unit> implements Function0<Unit> {
    public final AmountBreakdown breakdown;
    public final String referenceId;
    public final Function2<Transaction, GeneralError, Unit> callback;
    public final TransactionRecord record;
    public final Context context;
    public final TransactionHandler handler;
    public final boolean isOffline;
    public final Map<String, Object> metadata;

    /**
     * super(0) gives the Kotlin Lambda base an arity of zero, matching Function0. metadata and
     * callback arrive as raw types and are stored as given.
     */
    public AmountBreakdownChecker(Context context, AmountBreakdown amountBreakdown, TransactionRecord transactionRecord, TransactionHandler transactionHandler, String referenceId, Map metadata, Function2 callback, boolean isOffline) {
        super(0);
        this.breakdown = amountBreakdown;
        this.referenceId = referenceId;
        this.callback = callback;
        this.record = transactionRecord;
        this.context = context;
        this.handler = transactionHandler;
        this.isOffline = isOffline;
        this.metadata = metadata;
    }

    @Override
    public final Unit invoke() {
        BaseTransactionManager.INSTANCE.checkAmount$swipesimple(this.breakdown.sum(), new ErrorReportLambda9(this.referenceId, this.callback), new TransactionRecordChecker(this.context, this.breakdown, this.record, this.handler, this.referenceId, this.metadata, this.callback, this.isOffline));
        return Unit.INSTANCE;
    }
}
