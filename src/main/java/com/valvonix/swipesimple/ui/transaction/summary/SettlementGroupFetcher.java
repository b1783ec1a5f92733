/*
 * Turns a transaction record into an observable of its merchant account's settlement group,
 * running a coroutine job on the service client's dispatcher and bridging it to Rx with rxSingle.
 * Records whose processor is not TERMINAL throw NonTerminalProcessorException instead, which ends
 * the settlement pipeline in onFirstLoad at its error consumer.
 */
package com.valvonix.swipesimple.ui.transaction.summary;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.valvonix.transaction.GetSettlementGroupJobKt;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.MerchantAccountProcessor;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.rx2.RxSingleKt;

import app.service.ServiceHolder;

/**
 * Fetches the settlement group of a record's merchant account; only terminal processors are supported.
 */
public final class SettlementGroupFetcher
extends Lambda
implements Function1
{
  private final TransactionSummaryViewModel model;

  public SettlementGroupFetcher(TransactionSummaryViewModel model)
  {
    super(1);
    this.model = model;
  }

  @Override
  public final Object invoke(Object input)
  {
    try
    {
      TransactionRecord transactionRecord = (TransactionRecord) input;
      Intrinsics.checkNotNullParameter(transactionRecord, "it");
      // The record must carry a merchant account; its processor alone decides between the fetch
      // and the exception.
      if (transactionRecord.getMerchantAccount().getProcessor() != MerchantAccountProcessor.TERMINAL)
      {
        throw new NonTerminalProcessorException();
      }
      else
      {
        ServiceHolder batchSettlementService = model.batchSettlementService;
        MerchantAccount merchantAccount = transactionRecord.getMerchantAccount();
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        ValvoNixTransactionService client = batchSettlementService.client;
        // toObservable lets concatMap queue one fetch per record in arrival order; the Single
        // emits the group or the job's failure.
        return RxSingleKt.rxSingle(client.dispatcher, (scope, continuation) -> GetSettlementGroupJobKt.getSettlementGroupJob(client, merchantAccount, continuation)).toObservable();
      }
    }
    catch (Throwable thrown)
    {
      // Any throwable, checked or not, escapes with its original type, even though
      // Function1.invoke declares no checked exceptions.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased, so the original object is thrown unchanged; the RuntimeException
    // return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
