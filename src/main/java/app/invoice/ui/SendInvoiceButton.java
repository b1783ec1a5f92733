package app.invoice.ui;

import kotlin.Unit;
import app.theme.ColorPalette;
import com.valvonix.swipesimple.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import s0.j_2;

/**
 * Icon for sending the invoice.
 */
public final class SendInvoiceButton extends Lambda implements Function2<j_2, Integer, Unit> {
    public static final SendInvoiceButton INSTANCE = new SendInvoiceButton();

    public SendInvoiceButton() {
        super(2);
    }

    @Override
    public Unit invoke(j_2 composer, Integer changed) {
        // When changed masked with 0b1011 equals 2 and composer.t() is true, only composer.y()
        // runs and nothing is drawn on this call.
        if ((changed & 0b1011) == 2 && composer.t()) {
            composer.y();
        } else {
            // l0.g_2.a is a static cache. Once it holds the vector, every later call skips the
            // path building below.
            p1.c_2 icon = l0.g_2.a;
            if (icon == null) {
                // Build the vector once and cache it
                p1.c_2.a_2 builder = new p1.c_2.a_2("Filled.FileUpload", false);
                int fillType = p1.n_2.a;
                l1.s0_2 fill = new l1.s0_2(l1.t_2.b);
                p1.d_2 path = new p1.d_2();
                path.h(9.0F, 16.0F);
                path.e(6.0F);
                path.l(-6.0F);
                path.e(4.0F);
                path.g(-7.0F, -7.0F);
                path.g(-7.0F, 7.0F);
                path.e(4.0F);
                path.a();
                path.h(5.0F, 18.0F);
                path.e(14.0F);
                path.l(2.0F);
                path.f(5.0F, 20.0F);
                path.a();
                p1.c_2.a_2.a(builder, path.a, fill);
                icon = builder.b();
                l0.g_2.a = icon;
            }
            // The description comes from R.string.lbl_send_invoice on every call. This is the only
            // icon here tinted with ColorPalette.sendIconTint, and its modifier adds a background
            // call first.
            o0.f6_2.b(
                icon,
                yg.b_2.X(R.string.lbl_send_invoice, composer),
                androidx.compose.foundation.layout.f_2.f(
                    androidx.compose.foundation.layout.f_2.p(
                        androidx.compose.foundation.layout.e.e(
                            androidx.compose.foundation.c_2.b(f1.h_2.a_2.b, l1.t_2.d), 8),
                        24f),
                    24f
                ),
                ColorPalette.sendIconTint,
                composer,
                384,
                0
            );
        }
        return Unit.INSTANCE;
    }
}
