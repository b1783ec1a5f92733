/*
 * Turns the sale total into a CashTransaction for the active sale and returns it as a Single. The
 * merchant account id and the metadata both come from the transaction manager's active sale. If
 * either is missing, the Single fails instead, and that error flows on to OnCashTransactionError.
 * A built transaction is also pushed to the manager's cashTransaction subject, but only while the
 * manager is still in CASH_PROCESSING with an active sale.
 */
package com.valvonix.swipesimple.ui.transaction.cash_processing;

import io.reactivex.Single;

import kotlin.Unit;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashTransaction;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata;

import app.request.OptionalValue;
import app.transaction.TransactionRequest;
import app.transaction.TransactionState2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BuildCashTransaction extends Lambda implements Function1 {
  private final TransactionCashProcessingViewModel viewModel;

  public BuildCashTransaction(TransactionCashProcessingViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object obj) {
    // The argument is the first value taken from amountCents; for 1250 the request is built with a
    // total of 1250.
    final int transactionTotal = ((Integer) obj).intValue();
    final TransactionRequest.SaleRequest activeSale = viewModel.transactionManager.getActiveSale();
    final MerchantAccount activeMerchantAccount = (activeSale == null
        ? null
        : activeSale.merchantAccount);
    final String merchantAccountId = activeMerchantAccount == null
        ? null
        : activeMerchantAccount.getMerchantAccountId();
    if (merchantAccountId == null) {
      return Single.error(new Throwable("merchant account id not found!"));
    } else {
      // The active sale is read again here, so the metadata comes from whatever sale is active at
      // this point.
      final TransactionRequest.SaleRequest currentSale = viewModel.transactionManager.getActiveSale();
      final TransactionMetadata metadata = currentSale == null
          ? null
          : currentSale.metadata;
      if (metadata == null) {
        return Single.error(new Throwable("transaction metadata not found!"));
      } else {
        CashTransaction cashTransaction =
            new CashTransaction(
                transactionTotal, new CashTransaction.MerchantAccount(merchantAccountId),
                metadata
            );

        // The Single succeeds even when this guard fails; only the publication to cashTransaction
        // is skipped.
        if (viewModel.transactionManager.isInState(TransactionState2.CASH_PROCESSING) && viewModel.transactionManager.getActiveSale() != null) {
          viewModel.transactionManager.cashTransaction.onNext(new OptionalValue<>(cashTransaction));
          Unit unit = Unit.INSTANCE;
        }
        return Single.just(cashTransaction);
      }
    }
  }
}
