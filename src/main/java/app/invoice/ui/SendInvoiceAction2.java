/*
 * A no-argument callback for after an invoice is sent. It shows a short toast with the
 * invoice_sent string, then calls InvoiceFragment.navigateToInvoiceList with the fragment, the
 * controller and a width class index taken from the window size class.
 */
package app.invoice.ui;

import app.ui2.WindowSizeClassExt;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;

import kotlin.Unit;
import android.content.Context;
import android.widget.Toast;
import com.valvonix.swipesimple.R;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;

public final class SendInvoiceAction2 extends Lambda<Unit> implements Function0<Unit> {
    /**
     * All three fields are final and set in the constructor, so the callback always uses the
     * fragment, controller and size class it was built with.
     */
    public final InvoiceFragment activity;
    public final NavHostController invoiceStore;
    public final WindowSizeClass invoiceRef;

    public SendInvoiceAction2(InvoiceFragment activity, NavHostController invoiceStore, WindowSizeClass invoiceRef) {
        super(0);
        this.activity = activity;
        this.invoiceStore = invoiceStore;
        this.invoiceRef = invoiceRef;
    }

    @Override
    public Unit invoke() {
        // The context comes from requireContext() on each call, and both the string lookup and the
        // toast use it.
        Context context = activity.requireContext();
        // The toast is shown first and the navigation runs after it, in that fixed order within
        // one call.
        Toast.makeText(context, context.getString(R.string.invoice_sent), Toast.LENGTH_SHORT).show();
        // WindowSizeClassExt.widthClassIndex(invoiceRef) is read when the action runs, not at construction, and invoiceRef must be
        // non-null then.
        InvoiceFragment.navigateToInvoiceList(activity, invoiceStore, WindowSizeClassExt.widthClassIndex(invoiceRef));
        return Unit.INSTANCE;
    }
}
