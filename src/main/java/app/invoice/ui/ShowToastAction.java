/*
 * One-argument callback that takes a String message, shows it as a short Android toast, and
 * returns Unit.
 */
package app.invoice.ui;

import kotlin.Unit;
import android.content.Context;
import android.widget.Toast;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowToastAction extends Lambda implements Function1 {
    public final Context context;

    public ShowToastAction(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1) {
        String message = (String) p1;
        // A null message fails here before any toast is built, and the cast above already throws
        // for an argument that is not a String.
        Intrinsics.checkNotNullParameter(message, "message");
        // The toast uses the context captured at construction.
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
