/*
 * Starts printing a receipt. It looks up printers through the mapper, then hands the lookup
 * result, via FavoritesPageLoadStep, to a ReceiptPrintFunction that builds the receipt's
 * transaction and prints it. The whole chain comes back as a Completable that does nothing until
 * subscribed.
 */
package app.printing2;

import android.app.Application;
import android.content.Context;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt.Receipt;

import app.viewmodel.FavoritesPageLoadStep;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

public final class PrintReceiptFunction extends Lambda implements Function1 {
    public final ReceiptMapper receiptMapper;
    public final Context context;

    public PrintReceiptFunction(ReceiptMapper receiptMapper, Application application) {
        super(1);
        this.receiptMapper = receiptMapper;
        // The Application is kept as a plain Context and reused for both the printer lookup and
        // the printing step.
        this.context = application;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Receipt receipt = (Receipt) obj;
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        // flatMapCompletable waits for the lookup's single result. If the lookup fails, that error
        // ends the Completable and no transaction is built.
        return new SingleFlatMapCompletable<>(this.receiptMapper.findPrinters(this.context), new FavoritesPageLoadStep(4, new ReceiptPrintFunction(this.receiptMapper, receipt, this.context)));
    }
}
