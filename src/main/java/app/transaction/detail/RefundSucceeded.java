/*
 * Runs after a cash refund succeeds. It formats the refunded cents as signed currency, posts a
 * success message built from a string template to refundAlertMessage, and starts the cash-drawer
 * chain through OpenCashDrawer, logging each step. The message uses $amountCents, while the final
 * log line reports the transaction's own amount.
 */
package app.transaction.detail;

import android.app.Application;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import app.currency.CurrencyUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefundSucceeded extends Lambda implements Function0 {
    public final int $amountCents;
    public final TransactionInterface $transaction;
    public final TransactionListDetailViewModel this$0;

    public RefundSucceeded(int amountCents, TransactionInterface transactionInterface, TransactionListDetailViewModel transactionListDetailViewModel) {
        super(0);
        this.$amountCents = amountCents;
        this.$transaction = transactionInterface;
        this.this$0 = transactionListDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.this$0.loggingService.info("Refund attempt succeeded");
        String strFormatSignedCurrency = CurrencyUtils.formatSignedCurrency$default(CurrencyUtils.DEFAULT_INSTANCE, this.$amountCents, false, 6);
        Application app = this.this$0.getApp();
        String string = app.getString(R.string.lbl_cash_refund_success_message_template, new Object[]{strFormatSignedCurrency});
        // A null result from getString throws here instead of being posted.
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(\n    \u2026                        )");
        // postValue may be called off the main thread; observers receive the message on a later
        // main-thread pass.
        this.this$0.refundAlertMessage.postValue(string);
        this.this$0.loggingService.info("Attempting to open cash drawer after a successful cash refund");
        this.this$0.loggingService.info("Attempting to open cash drawer");
        // Whether the drawer opens is reported only through OpenCashDrawer's own callbacks, so the
        // completion line below is logged whatever the drawer outcome.
        this.this$0.addDisposable(new OpenCashDrawer(this.this$0));
        this.this$0.loggingService.info("Cash refund completed: amount=" + this.$transaction.getAmount());
        return Unit.INSTANCE;
    }
}
