package com.valvonix.swipesimple.ui.transaction.summary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Logs a failed settlement group fetch and hands it to the close button's batch check.
 */
public final class TransactionSummaryErrorHandler
extends Lambda
implements Function1
{
    private final TransactionSummaryViewModel model;

    public TransactionSummaryErrorHandler(TransactionSummaryViewModel model)
    {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object input)
    {
        Throwable throwable = (Throwable)input;
        model.loggingService.error("Failed to fetch the settlement group: " + throwable.getMessage());
        // The close button's batch check waits on the settlement group; without one it ends here.
        model.settlementGroupSubject.onError(throwable);
        return Unit.INSTANCE;
    }
}
