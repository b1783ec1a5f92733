/*
 * Checks a list of printers and returns a Boolean that is true as soon as one has an INTEGRATED
 * connection type. It returns false for an empty list or when none match.
 */
package app.printing;

import com.valvonix.sdk.printing.core.Printer;
import com.valvonix.sdk.printing.core.enums.PrinterConnectionType;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HasIntegratedPrinter extends Lambda implements Function1 {

    /**
     * The class holds no state, so one shared instance is enough for every caller.
     */
    public static final HasIntegratedPrinter instance = new HasIntegratedPrinter();

    public HasIntegratedPrinter() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        List printers = (List) p0;
        boolean found = false;
        // `true ^ isEmpty()` equals `!isEmpty()`. An empty list skips the loop and leaves found
        // false.
        if (true ^ printers.isEmpty()) {
            Iterator it = printers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (((Printer) it.next()).getConnectionType() == PrinterConnectionType.INTEGRATED) {
                    found = true;
                    break;
                }
            }
        }
        // The boolean is autoboxed, because Function1 returns Object.
        return found;
    }
}
