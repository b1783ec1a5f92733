/*
 * Turns an optional default printer into a Single. A present printer is emitted as the value, and
 * an absent one becomes an error, so later steps can assume a printer exists.
 */
package app.printing2;

import app.request.OptionalValue;
import com.valvonix.sdk.printing.core.Printer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;

public final class DefaultPrinterFunction extends Lambda implements Function1 {
    /**
     * The function holds no state, so one shared instance serves every caller.
     */
    public static final DefaultPrinterFunction INSTANCE = new DefaultPrinterFunction();

    public DefaultPrinterFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        OptionalValue optionalValue = (OptionalValue) obj;
        Intrinsics.checkNotNullParameter(optionalValue, "perhapsDefaultPrinter");
        Printer printer = (Printer) optionalValue.value;
        // A null value field means no printer is present and selects the error branch, whose
        // message is the only detail the subscriber gets.
        if (printer != null) {
            return Single.just(printer);
        }
        return Single.error(new Throwable("Default printer not found."));
    }
}
