/*
 * Error handler for a customer-details fetch: it hands the throwable to the view model's errors
 * live data and then writes the throwable's message as an error log line.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomerFetchError extends Lambda implements Function1 {
    public final TransactionListDetailViewModel this$0;

    public CustomerFetchError(TransactionListDetailViewModel transactionListDetailViewModel) {
        super(1);
        this.this$0 = transactionListDetailViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullParameter(th, "error");
        // postValue may be called off the main thread; observers receive the throwable on a later
        // main-thread pass rather than during this call.
        this.this$0.errors.postValue(th);
        String strConcat = "Failed to get customer details. " + th.getMessage();
        this.this$0.loggingService.error(strConcat);
        return Unit.INSTANCE;
    }
}
