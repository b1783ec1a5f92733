/*
 * Logs a merchant-account validation failure as an error through the view model's remote logger; a
 * throwable with no message is logged with the text null.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MerchantValidationErrorHandler extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;

    public MerchantValidationErrorHandler(TransactionListDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.viewModel.loggingService.error("failed to validate merchant account: " + ((Throwable) obj).getMessage());
        return Unit.INSTANCE;
    }
}
