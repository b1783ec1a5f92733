package app.invoice.ui;

import android.widget.Toast;

public final class ShowToastCallback extends ml.k_2 implements ll.l_2 {
    public final InvoiceFragment host;

    public ShowToastCallback(InvoiceFragment host) {
        this.host = host;
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        String message = (String) obj;
        ml.j_2.f(message, "message");
        // Shows the message as a short toast, since 0 is Toast.LENGTH_SHORT. The context comes
        // from host.X().
        Toast.makeText(this.host.X(), message, 0).show();
        return al.n_2.a;
    }
}
