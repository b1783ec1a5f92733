/*
 * Message callback that shows each string it receives as a short toast through the host fragment's
 * context. InvoiceDetailsScreenContent remembers one per host and passes it to the details screen.
 */
package app.invoice.ui;

import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowToastCallback extends Lambda implements Function1 {
    public final InvoiceFragment host;

    public ShowToastCallback(InvoiceFragment host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        // A null message fails here with an exception before any toast is created.
        Intrinsics.checkNotNullParameter(message, "message");
        // Shows the message as a short toast. The context comes
        // from host.requireContext().
        Toast.makeText(this.host.requireContext(), message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
