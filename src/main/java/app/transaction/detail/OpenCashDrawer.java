/*
 * Opens the cash drawer through the default printer. The app's default printer is loaded and
 * mapped through DefaultPrinterSelector, CashDrawerPrinterFilter keeps only drawer-capable
 * printers, and ConnectPrinter issues the print call. Loading and connecting run on io, and the
 * outcome reaches CashDrawerOpenedHandler or CashDrawerOpenFailed on the main thread through
 * subscribeTo.
 */
package app.transaction.detail;

import android.app.Application;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import app.printing.PrintController;
import app.printing.DefaultPrinterSelector;
import app.printing.DispatchingFunction;
import app.transaction.summary.RxCallbackAdapter;
import mapping.MapFunction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenCashDrawer extends Lambda implements Function0 {
    public final TransactionListDetailViewModel this$0;

    public OpenCashDrawer(TransactionListDetailViewModel transactionListDetailViewModel) {
        super(0);
        this.this$0 = transactionListDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PrintController printController = this.this$0.printingService;
        Application app = this.this$0.getApp();
        // Calling getClass on a null printController throws NullPointerException here, before any
        // chain is built.
        printController.getClass();
        // When the filter yields a never-emitting Single, neither callback runs and the
        // subscription stays open until it is disposed.
        return this.this$0.subscribeTo(new SingleFlatMapCompletable<>(new SingleFlatMap<>(new SingleMap<>(printController.printService.loadDefaultPrinter(app), new DispatchingFunction(0, new DefaultPrinterSelector(printController))), new RxCallbackAdapter(4, CashDrawerPrinterFilter.INSTANCE)), new MapFunction(16, new ConnectPrinter(this.this$0))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), new CashDrawerOpenedHandler(this.this$0), new CashDrawerOpenFailed(this.this$0));
    }
}
