package app.ui2;

import app.paging.Logger;
import app.paging.PagingController;
import app.paging.RetrySignal;
import app.paging.compose.PagingItems;
import common.LoggerHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry callback for a paged list. It logs at level 3 when a logger is set and allows that level,
 * then sends the controller's retry signal.
 */
public final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final PagingItems<Object> $this_items;

    public RetryAction(PagingItems<Object> pagingItems) {
        super(0);
        this.$this_items = pagingItems;
    }

    @Override
    public Unit invoke() {
        retry();
        return Unit.INSTANCE;
    }

    public final void retry() {
        PagingController controller = this.$this_items.controller;
        Logger loggerService = LoggerHolder.loggerService;
        if (loggerService != null && loggerService.isLoggable(3)) {
            loggerService.log(3, "Retry signal received");
        }
        RetrySignal retrySignal = controller.retrySignal;
        // With no retry signal set, the call only logs.
        if (retrySignal != null) {
            retrySignal.send();
        }
    }
}
