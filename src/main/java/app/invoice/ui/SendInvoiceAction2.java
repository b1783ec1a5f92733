package app.invoice.ui;

import kotlin.Unit;
import android.content.Context;
import android.widget.Toast;
import app.model.InvoiceRef;
import com.valvonix.swipesimple.R;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;

public final class SendInvoiceAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final InvoicesNavHost activity;
    public final NavHostController invoiceStore;
    public final InvoiceRef invoiceRef;

    public SendInvoiceAction2(InvoicesNavHost activity, NavHostController invoiceStore, InvoiceRef invoiceRef) {
        super(0);
        this.activity = activity;
        this.invoiceStore = invoiceStore;
        this.invoiceRef = invoiceRef;
    }

    @Override
    public Unit invoke() {
        // The context is taken from the host first, so the toast is shown before navigation.
        Context context = activity.X();
        Toast.makeText(context, context.getString(R.string.invoice_sent), Toast.LENGTH_SHORT).show();
        // invoiceRef.id is read when the action runs, not at construction, and invoiceRef must be
        // non-null then.
        InvoicesNavHost.navigateToInvoiceList(activity, invoiceStore, invoiceRef.id);
        return Unit.INSTANCE;
    }
}
