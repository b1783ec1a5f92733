package app.invoice.detail;

import app.invoice.ui.InvoiceSummaryScreenKt;
import app.theme.ColorPalette;
import app.ui2.ButtonKt;
import java.util.Locale;
import s0.k3_2;
import s0.p2_2;
import s0.r1_2;
import z.s1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Bottom bar content: a divider, then a row with Void, Mark paid and Resend buttons. All three
 * share sendingFlag and emailState. When the flag is false, each writes its own offline message
 * into emailState instead of acting.
 */
public final class InvoiceBottomBarLambda extends Lambda implements Function3 {
    public final InvoiceDetailsViewModel viewModel;
    public final s0.g1_2<String> emailState;
    public final k3_2<Boolean> sendingFlag;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        s1_2 BottomAppBar = (s1_2) p1;
        s0.j_2 composer = (s0.j_2) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(BottomAppBar, "$this$BottomAppBar");
        // 81 keeps bits 0, 4 and 6. A value of exactly 16, with composer.t() true, bypasses the
        // whole bar.
        if ((changed & 81) == 16 && composer.t()) {
            composer.y();
        } else {
            z.d_2.j columnArrangement = z.d_2.c;
            f1.h_2.a_2 modifier = f1.h_2.a_2.b;
            f1.h_2 columnModifier = androidx.compose.foundation.c_2.b(modifier, l1.t_2.d);
            composer.e(-483455358);
            x1.g0_2 columnPolicy = z.p.a(columnArrangement, f1.b_2.a_2.l, composer);
            composer.e(-1323940314);
            int columnKeyHash = composer.D();
            r1_2 columnLocals = composer.A();
            z1.e.R0.getClass();
            androidx.compose.ui.node.d_2.a nodeFactory = z1.e.a_2.b_4;
            a1.a_2 columnContent = x1.r_2.b(columnModifier);
            // Layout continues only if composer.w() is an s0.d_2. Otherwise yg.b_2.L() is called
            // and null is thrown, so no container is built.
            if (!(composer.w() instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composer.s();
            if (composer.l()) {
                composer.v(nodeFactory);
            } else {
                composer.B();
            }
            a9.c_2.A(composer, columnPolicy, z1.e.a_2.e_3);
            a9.c_2.A(composer, columnLocals, z1.e.a_2.d_4);
            z1.e.a_2.a setKeyHash = z1.e.a_2.f;
            // The key hash is written only on first insertion, or when the stored value differs
            // from columnKeyHash. The row repeats this check with rowKeyHash.
            if (composer.l() || !Intrinsics.areEqual(composer.f(), Integer.valueOf(columnKeyHash))) {
                androidx.activity.f_2.d(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            jj.c_2.b(0, columnContent, new p2_2<>(composer), composer, 2058660585);
            // The value 16 is used both for the divider and for the row padding passed to
            // layout.e.
            float spacing = 16;
            InvoiceSummaryScreenKt.SummaryDivider(spacing, ColorPalette.paletteSlot16, composer, 6, 0);
            f1.h_2 rowModifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.e.e(modifier, spacing));
            f1.d_2.b_2 rowAlignment = f1.b_2.a_2.j;
            z.d_2.f rowArrangement = z.d_2.g;
            composer.e(693286680);
            x1.g0_2 rowPolicy = z.r1_2.a(rowArrangement, rowAlignment, composer);
            composer.e(-1323940314);
            int rowKeyHash = composer.D();
            r1_2 rowLocals = composer.A();
            a1.a_2 rowContent = x1.r_2.b(rowModifier);
            if (!(composer.w() instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composer.s();
            if (composer.l()) {
                composer.v(nodeFactory);
            } else {
                composer.B();
            }
            a9.c_2.A(composer, rowPolicy, z1.e.a_2.e_3);
            a9.c_2.A(composer, rowLocals, z1.e.a_2.d_4);
            if (composer.l() || !Intrinsics.areEqual(composer.f(), Integer.valueOf(rowKeyHash))) {
                androidx.activity.f_2.d(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            jj.c_2.b(0, rowContent, new p2_2<>(composer), composer, 2058660585);
            Object[] voidArgs = new Object[1];
            // Lowercasing with Locale.ROOT makes the result independent of the device locale; a
            // Turkish locale, for example, would change how "I" is lowercased. The lowercased
            // label is the single argument of offline_invoice_error.
            String voidLabel = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_void, composer).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(voidLabel, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            voidArgs[0] = voidLabel;
            String voidMessage = yg.b_2.Y(com.valvonix.swipesimple.R.string.offline_invoice_error, voidArgs, composer);
            f1.h_2 voidModifier = androidx.compose.foundation.layout.f_2.f(modifier, 40);
            long borderColor = l1.t_2.e;
            // Void is the only button given a v.o_2 border in borderColor, with 100687878 as its
            // flags. Mark paid and Resend pass null there and use valvonix_blue.
            ButtonKt.PrimaryButton(voidModifier, new VoidInvoiceClickLambda(this.viewModel, this.emailState, voidMessage, this.sendingFlag), 0L, null, new v.o_2(1, new l1.s0_2(borderColor)), false, yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_void, composer), 0L, borderColor, composer, 100687878, 172);
            Object[] markPaidArgs = new Object[1];
            String markPaidLabel = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_mark_invoice_as_paid, composer).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(markPaidLabel, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            markPaidArgs[0] = markPaidLabel;
            String markPaidMessage = yg.b_2.Y(com.valvonix.swipesimple.R.string.offline_invoice_error, markPaidArgs, composer);
            ButtonKt.PrimaryButton(androidx.compose.foundation.layout.f_2.f(modifier, 40), new MarkPaidClickLambda(this.viewModel, this.emailState, markPaidMessage, this.sendingFlag), 0L, null, null, false, yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_mark_invoice_as_paid, composer), 0L, d2.b_2.a(com.valvonix.sdk.R.color.valvonix_blue, composer), composer, 6, 188);
            Object[] resendArgs = new Object[1];
            String resendLabel = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_resend, composer).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(resendLabel, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            resendArgs[0] = resendLabel;
            String resendMessage = yg.b_2.Y(com.valvonix.swipesimple.R.string.offline_invoice_error, resendArgs, composer);
            ButtonKt.PrimaryButton(androidx.compose.foundation.layout.f_2.f(modifier, 40), new ResendInvoiceClickLambda(this.viewModel, this.emailState, resendMessage, this.sendingFlag), 0L, null, null, false, yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_resend, composer), 0L, d2.b_2.a(com.valvonix.sdk.R.color.valvonix_blue, composer), composer, 6, 188);
            // The sequence G, H, G, G appears once for the row and once for the column. Adding or
            // removing a container needs a matching set at this point.
            composer.G();
            composer.H();
            composer.G();
            composer.G();
            composer.G();
            composer.H();
            composer.G();
            composer.G();
        }
        return Unit.INSTANCE;
    }

    public InvoiceBottomBarLambda(InvoiceDetailsViewModel invoiceDetailsViewModel, s0.g1_2 emailState, s0.g1_2 sendingFlag) {
        super(3);
        this.viewModel = invoiceDetailsViewModel;
        this.emailState = emailState;
        this.sendingFlag = sendingFlag;
    }
}
