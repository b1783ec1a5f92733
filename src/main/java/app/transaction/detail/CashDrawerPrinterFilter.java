/*
 * Decides whether a default-printer lookup carries on toward opening the cash drawer;
 * OpenCashDrawer flat-maps the optional default printer through this stateless shared INSTANCE.
 */
package app.transaction.detail;

import com.valvonix.sdk.printing.core.Printer;
import app.request.OptionalValue;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleNever;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CashDrawerPrinterFilter extends Lambda implements Function1 {
    public static final CashDrawerPrinterFilter INSTANCE = new CashDrawerPrinterFilter();

    public CashDrawerPrinterFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        OptionalValue optionalValue = (OptionalValue) o;
        Intrinsics.checkNotNullParameter(optionalValue, "perhapsDefaultPrinter");
        Printer printer = (Printer) optionalValue.value;
        // A missing printer, or one whose drawer feature is neither BUILT_IN nor
        // OPTIONAL_EXTERNAL, yields SingleNever, which never emits or errors. The connect step is
        // then never reached, and neither completion nor error callback runs.
        if (printer != null) {
            // Only printers that can drive a cash drawer are passed on
            switch (printer.getCashDrawerFeature()) {
                case BUILT_IN:
                case OPTIONAL_EXTERNAL:
                    return Single.just(printer);
                default:
                    break;
            }
        }
        return SingleNever.INSTANCE;
    }
}
