/*
 * Copies a finished transaction record into the summary view model's state each time the record
 * pipeline in onFirstLoad delivers one. invoke posts the record's id, type, display state, card,
 * warning flag, message and AVS flags, then bumps an approved-transaction counter in the rating
 * service's preferences. For sale, authorization and refund flows it starts a
 * LoadTransactionSummary job, passing a flag that says whether the result is final. Several steps
 * call model.isAuthorization(), so they depend on the transaction type value the view model
 * already holds, and refund detection reads the controller's current type rather than the record.
 */
package com.valvonix.swipesimple.ui.transaction.summary;

import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;

import com.valvonix.sdk.core.AvsResponse;
import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.ApiTransactionState;
import com.valvonix.sdk.core.enums.AvsResult;
import com.valvonix.sdk.core.enums.TransactionResult;
import com.valvonix.swipesimple.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.transaction.summary.LoadTransactionSummary;

import app.transaction.TransactionController;
import app.transaction.TransactionType2;

/**
 * Fills the view model's state from a completed transaction record.
 */
public final class InitializeFromRecordFunction
extends FunctionReferenceImpl
implements Function1
{
    /**
     * Binds the view model as the receiver; arity 1 plus the method name and signature passed to
     * the superclass describe the referenced initializeWithTransactionRecord method as a Kotlin
     * function reference.
     */
    public InitializeFromRecordFunction(TransactionSummaryViewModel model)
    {
        super(1, model, TransactionSummaryViewModel.class, "initializeWithTransactionRecord", "initializeWithTransactionRecord(Lcom/valvonix/sdk/core/TransactionRecord;)V", 0);
    }

    @Override
    public final Object invoke(Object input)
    {
        // The record arrives untyped through Function1; a null input fails the not-null check,
        // which names the parameter p0, before any state is changed.
        TransactionRecord transactionRecord = (TransactionRecord)input;
        Intrinsics.checkNotNullParameter(transactionRecord, "p0");
        // receiver is the view model passed to the constructor.
        TransactionSummaryViewModel model = (TransactionSummaryViewModel)this.receiver;
        // The id is stored synchronously, while the LiveData fields below use postValue, so their
        // observers see the new values only once the main thread handles the posts.
        model.transactionId.set(transactionRecord.getTransactionId());
        model.transactionType.postValue(transactionRecord.getTransactionType());


        TransactionSummaryViewModel.ViewState viewState;
        // Demo mode overrides the real outcome: the summary shows the demo-complete state whatever
        // result the record holds.
        if (model.demoService.isActive())
        {
            viewState = (TransactionSummaryViewModel.ViewState)TransactionSummaryViewModel.ViewState.DemoComplete.INSTANCE;
        }
        else
        {
            TransactionResult transactionResult;
            // A record with no result is shown as UNKNOWN, so ResultState never holds null and
            // TransactionStateRenderer falls through to its unknown icon.
            viewState = (TransactionSummaryViewModel.ViewState)(new TransactionSummaryViewModel.ViewState.ResultState(((transactionResult = transactionRecord.getResult()) != null) ? transactionResult : TransactionResult.UNKNOWN));
        }

        model.summaryState.postValue(viewState);

        CardInfo cardInfo = transactionRecord.getCardInfo();
        // Card info is posted only when present, so a record without a card leaves any earlier
        // value in place.
        if (cardInfo != null)
        {
            model.cardInfo.postValue(cardInfo);
        }

        boolean isNonApprovedOrAuthorization;
        // The warning shows for every result except APPROVED, and also for approved
        // authorizations; e.g. an approved sale gives false, while a declined sale or an approved
        // authorization gives true.
        if (transactionRecord.getResult() == TransactionResult.APPROVED && !model.isAuthorization())
        {
            isNonApprovedOrAuthorization = false;
        }
        else
        {
            isNonApprovedOrAuthorization = true;
        }

        model.showWarning.postValue(isNonApprovedOrAuthorization);

        boolean isRefund;
        boolean isServerError;
        TransactionController transactionController = model.transactionManager;
        String message
                ;
        // Refund is decided by the controller's current transaction type, not by the record;
        // isRefund is reused further down with a different meaning.
        if (transactionController.getTransactionType() == TransactionType2.REFUND)
        {
            isRefund = true;
        }
        else
        {
            isRefund = false;
        }


        // Both conditions must hold: the API state is UNKNOWN and the result is ERRORED.
        if (transactionRecord.getApiTransactionState() == ApiTransactionState.UNKNOWN && transactionRecord.getResult() == TransactionResult.ERRORED)
        {
            isServerError = true;
        }
        else
        {
            isServerError = false;
        }

        // Message priority: the refund-failed string for a refund server error first, then the
        // first auth code for authorizations, otherwise the record's own message.
        if (isRefund && isServerError)
        {
            message = model.getApplication().getString(R.string.error_refund_failed);
        }
        else if (model.isAuthorization())
        {
            String authCode;
            List recordAuthCodes;
            // Kotlin's first() throws NoSuchElementException for an empty list; only a null list
            // or a null first code reaches the fallback below.
            if ((recordAuthCodes = transactionRecord.getAuthCodes()) != null && (authCode = (String)CollectionsKt.first(recordAuthCodes)) != null)
            {
                message = model.getApplication().getString(R.string.lbl_auth_code_with_code, new Object[] {authCode} );
            }
            else
            {
                message = null;
            }

            // An authorization always gets a message, blank when no code is available, which
            // replaces any earlier text.
            if (message == null)
            {
                message = "";
            }
        }
        else
        {
            message = transactionRecord.getMessage();
        }

        // Only the last branch can leave message null, when the record has no message; the
        // previously posted message then stays.
        if (message != null)
        {
            model.message.postValue(message);
        }

        // AVS fields are updated only when the record carries a response; otherwise they keep
        // their earlier values.
        AvsResponse perhapsResponse = transactionRecord.getAvsResponse();
        if (perhapsResponse != null)
        {
            AvsResponse avsResponse = perhapsResponse;
            AvsResult avsStreetAddress = avsResponse.getStreetAddressResult();
            boolean avsResult = false;
            // A field qualifies only when it was provided and its result is MATCHED, NOT_MATCHED
            // or SERVICE_UNAVAILABLE; any other result, or a field not provided, leaves it false.
            if (avsResponse.getStreetAddressProvided())
            {
                boolean continuing = avsStreetAddress == AvsResult.MATCHED || avsStreetAddress == AvsResult.NOT_MATCHED || avsStreetAddress == AvsResult.SERVICE_UNAVAILABLE;
                if (continuing)
                {
                    avsResult = true;
                }
            }

            AvsResult avsZipCode = avsResponse.getZipResult();
            boolean zipCodeResult = false;
            if (avsResponse.getZipProvided())
            {
                boolean continuing1 = avsZipCode == AvsResult.MATCHED || avsZipCode == AvsResult.NOT_MATCHED || avsZipCode == AvsResult.SERVICE_UNAVAILABLE;
                if (continuing1)
                {
                    zipCodeResult = true;
                }
            }

            // True when either field qualified; e.g. street provided with NOT_MATCHED and zip not
            // provided gives street true, zip false, and this true.
            boolean shouldWarnAboutAvs = avsResult || zipCodeResult;

            model.streetAddressMatched.postValue(avsResult);
            model.zipMatched.postValue(zipCodeResult);
            // avsPassed receives the combined street-or-zip flag computed above.
            model.avsPassed.postValue(shouldWarnAboutAvs);
            model.avsResponse.postValue(avsResponse);
        }

        // From here on the flag tells whether the record has a final result.
        TransactionResult perhapsResult = transactionRecord.getResult();
        // e.g. ERRORED or UNKNOWN gives false; APPROVED, DECLINED or VOIDED gives true.
        if (perhapsResult != TransactionResult.APPROVED && perhapsResult != TransactionResult.DECLINED && perhapsResult != TransactionResult.VOIDED)
        {
            isRefund = false;
        }
        else
        {
            isRefund = true;
        }

        if (transactionRecord.getResult() == TransactionResult.APPROVED)
        {
            // Read, increment and write of the counter; a missing key reads as 0, so the first
            // approval stores 1, and apply() writes the change asynchronously.
            SharedPreferences sharedPreferences = model.appRatingService.prefs;
            long count = sharedPreferences.getLong("_app_rating_approved_transaction_count_", 0L);
            count = count + (long)1;
            SharedPreferences.Editor editPrefs = sharedPreferences.edit();
            editPrefs.putLong("_app_rating_approved_transaction_count_", count);
            editPrefs.apply();
        }

        // Only sale, authorization and refund flows load the summary; any other controller type
        // skips it, and the job receives the final-result flag computed above.
        switch (model.transactionManager.getTransactionType())
        {
            case SALE:
            case AUTHORIZATION:
            case REFUND:
                model.addDisposable(new LoadTransactionSummary(model, transactionRecord, isRefund));
                break;
            default:
                break;
        }

        return Unit.INSTANCE;
    }
}
