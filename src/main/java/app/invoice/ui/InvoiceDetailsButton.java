package app.invoice.ui;

import al.n_2;
import com.valvonix.swipesimple.R;
import ll.q_2;
import ml.k_2;
import o0.jc_2;
import s0.j_2;

public final class InvoiceDetailsButton extends k_2 implements q_2<z.s1_2, j_2, Integer, n_2> {
    public static final InvoiceDetailsButton INSTANCE = new InvoiceDetailsButton();

    public InvoiceDetailsButton() {
        super(3);
    }

    @Override
    public n_2 g(z.s1_2 rowScope, j_2 composer, Integer changed) {
        // For three-argument blocks, only composer.y() runs when changed masked with 0b1010001
        // equals 16 and composer.t() is true.
        if ((changed & 0b1010001) == 16 && composer.t()) {
            composer.y();
        } else {
            // The label comes from R.string.lbl_invoice_details. Mask 131070 goes with every other
            // argument left null, 0 or false.
            jc_2.b(
                yg.b_2.X(R.string.lbl_invoice_details, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            );
        }
        return n_2.a;
    }
}
