package com.valvonix.swipesimple.ui.current_batch.list;

import io.reactivex.Single;

import app.batch.tip.BatchFilter;
import app.valvonix.transaction.ValvoNixTransactionService;
import app.service.ServiceHolder;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.SettlementGroup;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleNever;

/**
 * Turns a settlement group into the single that loads it. A group with an id starts
 * BatchSettlementQueries on the client's dispatcher. A group without an id empties the summary
 * and switches to BATCH_EMPTY.
 */
public final class SettlementGroupHandler extends Lambda implements Function1 {
    public final CurrentBatchListViewModel viewModel;
    public final MerchantAccount merchantAccount;

    public SettlementGroupHandler(CurrentBatchListViewModel currentBatchListViewModel, MerchantAccount merchantAccount) {
        super(1);
        this.viewModel = currentBatchListViewModel;
        this.merchantAccount = merchantAccount;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SettlementGroup settlementGroup = (SettlementGroup) obj;
        String settlementGroupId = settlementGroup.getSettlementGroupId();
        CurrentBatchListViewModel currentBatchListViewModel = this.viewModel;
        Single result;
        if (settlementGroupId != null) {
            Date expectedSettlementTime = settlementGroup.getExpectedSettlementTime();
            boolean autoSettlement = currentBatchListViewModel.autoSettlementEnabled.get();
            // The date filter changes only when an expected time exists and settlement is
            // automatic. Otherwise the previous filter stays in place.
            if (expectedSettlementTime != null && autoSettlement) {
                currentBatchListViewModel.closingTime.postValue(new BatchFilter.ByDate(expectedSettlementTime));
            }
            ServiceHolder serviceHolder = currentBatchListViewModel.batchSettlementService;
            MerchantAccount account = this.merchantAccount;
            // The coroutine runs on the service holder's client, not on the view model's own
            // valvoNixTransactionService field.
            ValvoNixTransactionService valvoNixTransactionService = serviceHolder.client;
            result = BatchSettlementQueries.settlementGroupTransactions(valvoNixTransactionService, account, settlementGroupId);
        } else {
            // The summary is cleared before viewState changes, so observers of BATCH_EMPTY see
            // empty filters and transactions.
            currentBatchListViewModel.clearBatchSummary();
            currentBatchListViewModel.viewState.postValue(CurrentBatchListViewModel.ViewState.BATCH_EMPTY);
            result = SingleNever.INSTANCE;
        }
        return result;
    }
}
