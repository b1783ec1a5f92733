/*
 * Checks that CashDrawerPrinterFilter passes on a printer only when it has a built-in or an
 * optional external cash drawer. The filter's result is cast to a Single. A matching printer comes
 * out as that same instance. A printer without a drawer, or an empty OptionalValue, gives a Single
 * that neither emits, completes nor fails within 50 ms.
 */
package app.transaction.detail;

import static org.junit.Assert.assertSame;

import app.request.OptionalValue;

import com.valvonix.sdk.printing.core.Printer;
import com.valvonix.sdk.printing.core.enums.CashDrawerFeature;
import com.valvonix.sdk.printing.core.enums.PrinterConnectionType;
import com.valvonix.sdk.printing.core.enums.PrinterModel;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class CashDrawerPrinterFilterTest {

    /**
     * Builds an anonymous Printer whose only varying answer is the cash drawer feature; model and
     * connection type are null, so only the drawer feature differs between cases.
     */
    private static Printer printer(final CashDrawerFeature feature) {
        return new Printer() {
            public String getId() { return "printer-1"; }
            public String getName() { return "Counter printer"; }
            public PrinterModel getModel() { return null; }
            public CashDrawerFeature getCashDrawerFeature() { return feature; }
            public PrinterConnectionType getConnectionType() { return null; }
        };
    }

    @SuppressWarnings("unchecked")
    private static Single<Printer> filter(OptionalValue<Printer> value) {
        // The cast is unchecked, so if invoke returned something other than a Single, the failure
        // would show up here as a ClassCastException.
        return (Single<Printer>) CashDrawerPrinterFilter.INSTANCE.invoke(value);
    }

    @Test
    public void onlyPrintersThatDriveADrawerAreEmitted() {
        Printer builtIn = printer(CashDrawerFeature.BUILT_IN);
        Printer external = printer(CashDrawerFeature.OPTIONAL_EXTERNAL);
        assertSame(builtIn, filter(new OptionalValue<>(builtIn)).blockingGet());
        assertSame(external, filter(new OptionalValue<>(external)).blockingGet());

        // Waiting 50 ms and then finding no value, no completion and no error shows the printer is
        // held back, not failed or finished empty.
        filter(new OptionalValue<>(printer(CashDrawerFeature.NONE))).test().awaitDone(50, TimeUnit.MILLISECONDS).assertNotComplete().assertNoValues().assertNoErrors();
        filter(new OptionalValue<>()).test().awaitDone(50, TimeUnit.MILLISECONDS).assertNotComplete().assertNoValues().assertNoErrors();
    }
}
