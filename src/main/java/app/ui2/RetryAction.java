package app.ui2;

import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry callback for a paged list. It asks the paged items to retry their failed load.
 */
public final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final LazyPagingItems<Object> $this_items;

    public RetryAction(LazyPagingItems<Object> pagingItems) {
        super(0);
        this.$this_items = pagingItems;
    }

    @Override
    public Unit invoke() {
        retry();
        return Unit.INSTANCE;
    }

    public final void retry() {
        // LazyPagingItems.retry() logs and sends the retry signal to the paging controller.
        this.$this_items.retry();
    }
}
