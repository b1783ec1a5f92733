package com.valvonix.swipesimple.ui.batch_settlement_processing;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.R;

import app.taxrate2.ApiDispatcher;

import app.printing.DispatchingFunction;

import kotlin.jvm.functions.Function1;

import mapping.MapFunction;

import merchant.FunctionDispatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.service.ServiceHolder;

import app.valvonix.transaction.MerchantAccountLoader;
import transaction.TransactionService;
import app.valvonix.transaction.UnitCallable;
import io.reactivex.internal.operators.completable.CompletableToSingle;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;

/**
 * Builds the settlement chain for the active account and reports success or failure to the view
 * model.
 */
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
        // Status is reset to the processing label at the start of every run.
        this.viewModel.statusMessage.postValue(this.viewModel.getApplication().getString(R.string.lbl_batch_settlement_processing));
        ServiceHolder serviceHolder = this.viewModel.batchSettlementService;
        TransactionService client = serviceHolder.client;
        // The chain waits for the client initializer, loads settlement for this account, pairs the
        // result with the account, and records success. Failures are routed to primaryErrorEvent.
        return new SingleDoOnError<>(new SingleDoOnSuccess<>(new SingleFlatMap<>(new SingleFlatMap<>(new CompletableToSingle<>(client.initializer.await(), new UnitCallable(0), null), new MapFunction(26, new MerchantAccountLoader(client, merchantAccount))), new FunctionDispatcher(14, new SettlementGroupPairer(merchantAccount))), new ApiDispatcher(8, new SettlementCompletionHandler(this.viewModel))), new DispatchingFunction(10, new PrimaryErrorHandler(this.viewModel)));
    }
}
