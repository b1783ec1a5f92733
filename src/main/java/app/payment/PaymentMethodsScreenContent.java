package app.payment;

import java.util.List;

import o0.z9_2;

import s0.l0_2;
import s0.p2_2;
import s0.r1_2;

import z.k1_2;

import z1.e$a_2$a;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import s0.Composer;

/** Body of the payment methods scaffold: the button column, the surcharge warning and the error effect. */
public final class PaymentMethodsScreenContent extends Lambda implements Function3 {
    public final List<PaymentMethodButton> $buttons;
    public final int $changedFlags;
    public final Throwable $error;
    public final Function0<Unit> $onContactSupport;
    public final Function0<Unit> $onDismissSurchargeRequest;
    public final Function0<Unit> $onErrorHandled;
    public final Function0<Unit> $onLogout;
    public final Function0<Unit> $onProceedWithSurcharge;
    public final Function1<PaymentSelectionOption, Unit> $onSelect;
    public final z9_2 $state;
    public final boolean $showSurchargeWarning;

    public PaymentMethodsScreenContent(int i, z9_2 state, Throwable error, List<PaymentMethodButton> list, Function0<Unit> onDismissSurchargeRequest, Function0<Unit> onContactSupport, Function0<Unit> onProceedWithSurcharge, Function0<Unit> onLogout, Function0<Unit> onErrorHandled, Function1<? super PaymentSelectionOption, Unit> onSelect, boolean showSurchargeWarning) {
        super(3);
        this.$buttons = list;
        this.$onSelect = (Function1<PaymentSelectionOption, Unit>) onSelect;
        this.$changedFlags = i;
        this.$showSurchargeWarning = showSurchargeWarning;
        this.$onDismissSurchargeRequest = onDismissSurchargeRequest;
        this.$onContactSupport = onContactSupport;
        this.$onProceedWithSurcharge = onProceedWithSurcharge;
        this.$error = error;
        this.$onLogout = onLogout;
        this.$state = state;
        this.$onErrorHandled = onErrorHandled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        k1_2 innerPadding = (k1_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // Slot 0 (mask 14) records 4 or 2 for the inner padding check.
        if ((intValue & 14) == 0) {
            intValue |= composer.I(innerPadding) ? 4 : 2;
        }
        // 18 = 2 + 16; mask 91 covers bit 0, bits 1 and 3 of slot 0 and bits 4 and 6 of slot 1.
        if ((intValue & 91) == 18 && composer.t()) {
            composer.y();
        } else {
            // Content sits inside the scaffold's inner padding plus a further 128.
            f1.h_2 modifier = androidx.compose.foundation.layout.e.i(androidx.compose.foundation.layout.e.d(androidx.compose.foundation.layout.f_2.c,
                    innerPadding), 0.0F, 128, 0.0F, 0.0F, 13);
            // Buttons and dialog are spaced 64 apart.
            z.d_2.h_2 verticalArrangement = z.d_2.g(64);
            f1.d_2.a_2 horizontalAlignment = f1.b_2.a_2.m;
            composer.e(-483455358);
            x1.g0_2 measurePolicy = z.p.a(verticalArrangement, horizontalAlignment, composer);
            composer.e(-1323940314);
            int currentCompositeKeyHash = composer.D();
            r1_2 compositionLocals = composer.A();
            z1.e.R0.getClass();
            androidx.compose.ui.node.d_2$a renderNode = z1.e.a_2.b_4;
            a1.a_2 materialized = x1.r_2.b(modifier);
            // Any other composer target stops here by throwing.
            if (!(composer.w() instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composer.s();
            if (composer.l()) {
                composer.v(renderNode);
            } else {
                composer.B();
            }
            a9.c_2.A(composer, measurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composer, compositionLocals, z1.e.a_2.d_4);
            e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
            if (composer.l() || !Intrinsics.areEqual(composer.f(), Integer.valueOf(currentCompositeKeyHash))) {
                androidx.activity.f_2.d(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            jj.c_2.b(0, materialized, new p2_2<>(composer), composer, 2058660585);
            int changedFlags = this.$changedFlags;
            // (changedFlags >> 21) & 112 moves onPaymentMethodSelection from bits 25-27 of the
            // screen's word into slot 1 (bits 4-6), where PaymentMethodButtons expects onSelect; 8
            // sets bit 3.
            PaymentMethodsKt.PaymentMethodButtons(this.$buttons, this.$onSelect, composer, ((changedFlags >> 21) & 112) | 8);
            composer.e(-451587081);
            // The dialog is composed only while the flag is true.
            if (this.$showSurchargeWarning) {
                // Shifting by 15 moves the dismiss, support and proceed slots (bits 16-24) down to
                // slots 0, 1 and 2, matching SurchargeWarningDialog's parameter order.
                int shiftedFlags = changedFlags >> 15;
                PaymentMethodsKt.SurchargeWarningDialog(this.$onDismissSurchargeRequest, this.$onContactSupport, this.$onProceedWithSurcharge, composer, (shiftedFlags & 896) | ((shiftedFlags & 14) | (shiftedFlags & 112)));
            }
            composer.G();
            Throwable th = this.$error;
            // The error effect is set up only while error is non-null, with the close label read
            // from resources on each pass.
            if (th != null) {
                String closeLabel = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_close, composer);
                l0_2.d(th, new ErrorMessageEffect(th, this.$onLogout, this.$state, closeLabel, this.$onErrorHandled, null), composer);
            }
            d3.f_2.e(composer);
        }
        return Unit.INSTANCE;
    }
}
