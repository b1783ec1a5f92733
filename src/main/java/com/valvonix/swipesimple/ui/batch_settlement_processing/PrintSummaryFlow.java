package com.valvonix.swipesimple.ui.batch_settlement_processing;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.SettlementGroup;
import com.valvonix.swipesimple.R;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.platform.Platform;

import app.service.ServiceHolder;

import app.valvonix.transaction.ValvoNixTransactionService;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import kotlin.Pair;

/**
 * Runs after settlement with the (account, group) pair. It prints the batch summary only when the
 * setting is on and the platform check passes. Otherwise it returns CompletableEmpty.INSTANCE and nothing is
 * printed.
 */
public final class PrintSummaryFlow extends Lambda implements Function1 {
    public final BatchSettlementProcessingViewModel viewModel;

    public PrintSummaryFlow(BatchSettlementProcessingViewModel batchSettlementProcessingViewModel) {
        super(1);
        this.viewModel = batchSettlementProcessingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Completable h;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        MerchantAccount merchantAccount = (MerchantAccount) pair.getFirst();
        SettlementGroup settlementGroup = (SettlementGroup) pair.getSecond();
        // Batch summaries are only printed on terminal builds
        boolean z = Platform.ANDROID == Platform.TERMINAL;
        // Settings are loaded on every call, so a change takes effect at the next settlement.
        if (this.viewModel.settingsService.loadSettings().isPrintBatchReportEnabled() && z) {
            this.viewModel.statusMessage.postValue(this.viewModel.getApplication().getString(R.string.lbl_batch_settlement_print_batch_summary));
            Intrinsics.checkNotNullExpressionValue(merchantAccount, "merchantAccount");
            Intrinsics.checkNotNullExpressionValue(settlementGroup, "settlementGroup");
            ServiceHolder serviceHolder = this.viewModel.batchSettlementService;
            ValvoNixTransactionService client = serviceHolder.client;
            // Printing waits for the session to be valid. Print errors are sent to
            // secondaryErrorEvent.
            Completable ready = client.sessionValidationService.validate();
            SecondaryErrorHandler errorHandler = new SecondaryErrorHandler(this.viewModel);
            h = ready.andThen(SettlementReportPrinter.print(client, merchantAccount, settlementGroup)).doOnError(errorHandler::invoke);
        } else {
            h = CompletableEmpty.INSTANCE;
        }
        return h;
    }
}
