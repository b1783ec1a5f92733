/*
 * Receives an UpdatableTransactionRecord and decides whether a capture can go ahead.
 * TransactionRecordChecker hands an instance of this class to checkTransactionRecord. A null or
 * blank transaction ID ends the chain through onComplete with an error. Otherwise the record's
 * merchant account goes to checkCanProcessAuthAndCapture along with an ErrorReportLambda13 and a
 * FollowUpCaptureAction.
 */
package com.valvonix.sdk;

import android.content.Context;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.interfaces.TransactionHandler;
import com.valvonix.sdk.core.internal.interfaces.UpdatableTransactionRecord;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TransactionIdValidator extends Lambda<Unit> implements Function1<UpdatableTransactionRecord, Unit> {
    public final String referenceId;
    public final Function2<Transaction, GeneralError, Unit> callback;
    public final Context context;
    public final TransactionRecord record;
    public final TransactionHandler handler;
    public final AmountBreakdown breakdown;
    public final boolean isOffline;
    public final Map<String, Object> metadata;

    /**
     * super(1) sets an arity of one for Function1. The constructor takes the same eight values as
     * TransactionRecordChecker, in the same order.
     */
    public TransactionIdValidator(Context context, AmountBreakdown amountBreakdown, TransactionRecord transactionRecord, TransactionHandler transactionHandler, String referenceId, Map metadata, Function2 callback, boolean isOffline) {
        super(1);
        this.referenceId = referenceId;
        this.callback = callback;
        this.context = context;
        this.record = transactionRecord;
        this.handler = transactionHandler;
        this.breakdown = amountBreakdown;
        this.isOffline = isOffline;
        this.metadata = metadata;
    }

    @Override
    public final Unit invoke(UpdatableTransactionRecord updatableTransactionRecord) {
        // A null record throws here, before any ID is read.
        Intrinsics.checkNotNullParameter(updatableTransactionRecord, "updatableTransactionRecord");
        // For example, an ID of three spaces is blank and takes the error branch, while " 7 " is
        // not blank and is passed on with its spaces intact.
        String transactionId = updatableTransactionRecord.getTransactionId();
        // A null ID, or one for which StringsKt.isBlank returns true, ends the chain. onComplete gets
        // error 1303 and a null transaction, and no capture is built.
        if (transactionId == null || StringsKt.isBlank(transactionId)) {
            BaseTransactionManager.INSTANCE.onComplete$swipesimple(null, new GeneralError("Invalid transaction ID.", 1303), this.referenceId, this.callback);
        } else {
            // The account is read from the record once, so the auth-and-capture check and the
            // capture both get the same object.
            MerchantAccount account = updatableTransactionRecord.getMerchantAccount();
            // FollowUpCaptureAction also receives the original TransactionRecord, which is where
            // the capture's amount is read.
            BaseTransactionManager.INSTANCE.checkCanProcessAuthAndCapture$swipesimple(this.context, account, new ErrorReportLambda13(this.referenceId, this.callback), new FollowUpCaptureAction(this.record, updatableTransactionRecord, this.handler, this.breakdown, this.isOffline, account, transactionId, this.metadata, this.referenceId, this.callback));
        }
        return Unit.INSTANCE;
    }
}
