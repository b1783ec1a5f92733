package app.invoice.detail;

import androidx.compose.ui.node.d_2$a;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;

import app.theme.ColorPalette;

import o0.a5_2;

import s0.p2_2;
import s0.r1_2;

import z1.e$a_2$a;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferenceIdHeaderLambda extends Lambda implements Function2 {
    public final h8.a_2<InvoiceDetails, ApiErrors> result;

    public ReferenceIdHeaderLambda(h8.a_2<InvoiceDetails, ApiErrors> apiResult) {
        super(2);
        this.result = apiResult;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        s0.j_2 composer2 = (s0.j_2) composer;
        if ((((Number) num).intValue() & 11) != 2 || !composer2.t()) {
            composer2.e(-448163437);
            h8.a_2<InvoiceDetails, ApiErrors> apiResult = this.result;
            // Text is empty when result is not an h8.a_2.e or the reference id is empty; a null
            // reference id throws NullPointerException on length().
            String stringResource = apiResult instanceof h8.a_2.e ? ((InvoiceDetails) ((h8.a_2.e) apiResult).a).getReferenceId().length() > 0 ? yg.b_2.Y(com.valvonix.swipesimple.R.string.lbl_invoice_reference_id, new Object[]{((InvoiceDetails) ((h8.a_2.e) apiResult).a).getReferenceId()}, composer2) : "" : "";
            composer2.G();
            // Column holding the reference id label and a divider below it
            composer2.e(-483455358);
            f1.h_2.a_2 modifier = f1.h_2.a_2.b;
            x1.g0_2 measurePolicy = z.p.a(z.d_2.c, f1.b_2.a_2.l, composer2);
            composer2.e(-1323940314);
            int compositeKeyHash = composer2.D();
            r1_2 localMap = composer2.A();
            z1.e.R0.getClass();
            d_2$a nodeFactory = z1.e.a_2.b_4;
            a1.a_2 content = x1.r_2.b(modifier);
            // If the call below returns, throw null raises NullPointerException, so layout never
            // continues when composer2.w() is not an s0.d_2.
            if (!(composer2.w() instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composer2.s();
            // composer2.l() decides between creating the node through nodeFactory and calling
            // composer2.B(); the setters below run in both cases.
            if (composer2.l()) {
                composer2.v(nodeFactory);
            } else {
                composer2.B();
            }
            a9.c_2.A(composer2, measurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composer2, localMap, z1.e.a_2.d_4);
            e$a_2$a keyHashSetter = z1.e.a_2.f;
            // The key hash is written only when composer2.l() holds or the stored value differs
            // from compositeKeyHash.
            if (composer2.l() || !Intrinsics.areEqual(composer2.f(), compositeKeyHash)) {
                androidx.activity.f_2.d(compositeKeyHash, composer2, compositeKeyHash, keyHashSetter);
            }
            jj.c_2.b(0, content, new p2_2<>(composer2), composer2, 2058660585);
            long firstColor = ColorPalette.paletteSlot17;
            long secondColor;
            // The second and third colours are both paletteSlot03; only the first one differs.
            long thirdColor = secondColor = ColorPalette.paletteSlot03;
            wa.x_2.a(stringResource, null, null, al.l_2.n(firstColor, secondColor, thirdColor, composer2, 0, 18), null, composer2, 432, 16);
            a5_2.a(null, 0.0f, 0L, composer2, 0, 7);
            d3.f_2.e(composer2);
        } else {
            composer2.y();
        }
        return Unit.INSTANCE;
    }
}
