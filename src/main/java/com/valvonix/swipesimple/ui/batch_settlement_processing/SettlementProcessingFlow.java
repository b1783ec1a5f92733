/*
 * Builds the settlement step for one merchant account. It posts the processing label, then returns
 * a Single that validates the session, closes the account's settlement group with
 * MerchantAccountLoader, pairs the group with the account and emits that pair. On success
 * SettlementCompletionHandler runs, and on failure PrimaryErrorHandler runs. Neither changes the
 * value or error that flows on to the print step or the outer logger.
 */
package com.valvonix.swipesimple.ui.batch_settlement_processing;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.R;



import kotlin.jvm.functions.Function1;



import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.service.ServiceHolder;

import app.valvonix.transaction.MerchantAccountLoader;
import app.valvonix.transaction.ValvoNixTransactionService;
import com.valvonix.sdk.core.SettlementGroup;
import io.reactivex.Single;
import kotlin.Pair;
import kotlin.Unit;

public final class SettlementProcessingFlow extends Lambda implements Function1 {
    public final BatchSettlementProcessingViewModel viewModel;

    public SettlementProcessingFlow(BatchSettlementProcessingViewModel batchSettlementProcessingViewModel) {
        super(1);
        this.viewModel = batchSettlementProcessingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        MerchantAccount merchantAccount = (MerchantAccount) obj;
        Intrinsics.checkNotNullParameter(merchantAccount, "activeMerchantAccount");
        // The label is posted again even though the view model starts with it, so it is shown
        // whenever this step begins.
        this.viewModel.statusMessage.postValue(this.viewModel.getApplication().getString(R.string.lbl_batch_settlement_processing));
        ServiceHolder serviceHolder = this.viewModel.batchSettlementService;
        ValvoNixTransactionService client = serviceHolder.client;
        // Single.defer below holds off calling this loader until validate() has completed, so the
        // close is not requested while the chain is being assembled.
        MerchantAccountLoader closeGroup = new MerchantAccountLoader(client, merchantAccount);
        SettlementGroupPairer pairer = new SettlementGroupPairer(merchantAccount);
        SettlementCompletionHandler completionHandler = new SettlementCompletionHandler(this.viewModel);
        PrimaryErrorHandler errorHandler = new PrimaryErrorHandler(this.viewModel);
        // The chain waits for the session to be valid, closes the settlement group for this
        // account, pairs the result with the account, and records success. Failures are routed to
        // primaryErrorEvent.
        return client.sessionValidationService.validate()
                .andThen(Single.defer(() -> (Single<SettlementGroup>) closeGroup.invoke(Unit.INSTANCE)))
                .flatMap(settlementGroup -> (Single<Pair<MerchantAccount, SettlementGroup>>) pairer.invoke(settlementGroup))
                .doOnSuccess(completionHandler::invoke)
                .doOnError(errorHandler::invoke);
    }
}
