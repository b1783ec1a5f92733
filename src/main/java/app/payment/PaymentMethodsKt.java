package app.payment;

import androidx.compose.foundation.layout.FillElement;

import com.google.android.gms.internal.measurement.f5_2;

import java.util.List;
import java.util.Locale;

import app.theme.AppTheme;
import app.theme.ColorPalette;
import app.ui2.AppAlertDialogKt;
import app.ui2.ButtonKt;
import app.ui2.HeaderTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import o0.y8_2;
import o0.z9_2;
import s0.Composer;
import s0.ComposerImpl;
import s0.y1_2;

/**
 * Each function here stores a restart lambda that calls it again with the same arguments and its
 * flag word with bit 0 set.
 */
public final class PaymentMethodsKt {

    /**
     * changed packs 3 bits per parameter: slot n covers bits 3n+1 to 3n+3, so
     * onPaymentMethodSelection (slot 8) sits in bits 25-27. Every argument but error must be
     * non-null.
     */
    public static final void PaymentMethodsScreen(List<PaymentMethodButton> paymentMethodButtons, boolean showSurchargeWarning, Throwable error, Function0<Unit> onErrorHandled, Function0<Unit> onLogout, Function0<Unit> onDismissSurchargeScreenRequest, Function0<Unit> onNavigateToResellerSupport, Function0<Unit> onProceedWithSurcharge, Function1<? super PaymentSelectionOption, Unit> onPaymentMethodSelection, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(paymentMethodButtons, "paymentMethodButtons");
        Intrinsics.checkNotNullParameter(onErrorHandled, "onErrorHandled");
        Intrinsics.checkNotNullParameter(onLogout, "onLogout");
        Intrinsics.checkNotNullParameter(onDismissSurchargeScreenRequest, "onDismissSurchargeScreenRequest");
        Intrinsics.checkNotNullParameter(onNavigateToResellerSupport, "onNavigateToResellerSupport");
        Intrinsics.checkNotNullParameter(onProceedWithSurcharge, "onProceedWithSurcharge");
        Intrinsics.checkNotNullParameter(onPaymentMethodSelection, "onPaymentMethodSelection");
        ComposerImpl q = composer.q(-1195318454);
        q.e(-492369756);
        Object f = q.f();
        // A z9_2 is built only when the stored slot holds the Composer.a_2.a marker; afterwards
        // the stored one is reused, so snackbar host and error effect share one state.
        if (f == Composer.a_2.a) {
            f = new z9_2();
            q.C(f);
        }
        q.S(false);
        z9_2 state = (z9_2) f;
        // Scaffold with the snackbar host and the screen body
        final class ScaffoldContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer content = (Composer) obj;
                // Mask 11 tests the single slot plus bit 0; 2 is its false-result code.
                if ((((Number) obj2).intValue() & 11) == 2 && content.t()) {
                    content.y();
                } else {
                    a1.a_2 snackbarHost = a1.b_2.b(content, 1951082738, new PaymentStateContent(state));
                    // The body receives the raw changed word so it can shift the callback slots
                    // for its children.
                    y8_2.b(null, null, null, snackbarHost, null, 0, 0L, 0L, null,
                            a1.b_2.b(content, 239741371, new PaymentMethodsScreenContent(changed, state, error, paymentMethodButtons, onDismissSurchargeScreenRequest, onNavigateToResellerSupport, onProceedWithSurcharge, onLogout, onErrorHandled, onPaymentMethodSelection, showSurchargeWarning)),
                            content, 805309440, 503);
                }
                return Unit.INSTANCE;
            }

            ScaffoldContent() {
                super(2);
            }
        }
        AppTheme.ThemedContent(a1.b_2.b(q, -1893735380, new ScaffoldContent()), q, 6);
        y1_2 scope = q.W();
        if (scope != null) {
            // Recomposes the screen when its scope restarts
            final class ScreenRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer restarted = (Composer) obj;
                    ((Number) obj2).intValue();
                    // The incoming int is ignored; bit 0 is set on the original word.
                    PaymentMethodsKt.PaymentMethodsScreen(paymentMethodButtons, showSurchargeWarning, error, onErrorHandled, onLogout, onDismissSurchargeScreenRequest, onNavigateToResellerSupport, onProceedWithSurcharge, onPaymentMethodSelection, restarted, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }

                ScreenRestart() {
                    super(2);
                }
            }
            scope.d = new ScreenRestart();
        }
    }

    /**
     * Slots: text 0 (mask 14), color 1 (112), isEnabled 2 (896), onClick 3 (7168).
     */
    public static final void ActionButton(final String text, final long color, final boolean isEnabled, final Function0<Unit> onClick, Composer composer, int $changed) {
        int $dirty;
        ComposerImpl q = composer.q(-1962766054);
        if (($changed & 14) == 0) {
            $dirty = ($changed | (q.I(text) ? 4 : 2));
        } else {
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= (q.i(color) ? 32 : 16);
        }
        if (($changed & 896) == 0) {
            $dirty |= (q.c(isEnabled) ? 256 : 128);
        }
        if (($changed & 7168) == 0) {
            $dirty |= (q.k(onClick) ? 2048 : 1024);
        }
        // 1170 = 2 + 16 + 128 + 1024, the false-result code in all four slots; 5851 selects the
        // bits compared.
        if (($dirty & 5851) == 1170 && q.t()) {
            q.y();
        } else {
            // Locale.ROOT keeps the upper-casing independent of the device locale, e.g. a Turkish
            // locale would turn i into a dotted capital.
            String upperCase = text.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            long fontSize = f5_2.q(16);
            // The fill is always actionButtonColor; the per-method colour goes to a separate
            // argument.
            long buttonColor = ColorPalette.actionButtonColor;
            g0.e shape = g0.f_2.a(4);
            // Flags are re-slotted for PrimaryButton: onClick >> 6 lands in bits 4-6, isEnabled <<
            // 9 in bits 16-18, color << 21 in bits 25-27, matching its argument positions.
            ButtonKt.PrimaryButton(androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.f_2.q(f1.h_2.a_2.b,
                    500)), 56), onClick, buttonColor, shape, null, isEnabled, upperCase, fontSize, color, q,
                    (($dirty >> 6) & 0x70) | 0xc06006 | (($dirty << 9) & 0x70000) | (($dirty << 21) & 0xe000000), 0);
        }
        y1_2 scope = q.W();
        if (scope != null) {
            scope.d = new SelectableButtonLambda(text, color, isEnabled, onClick, $changed);
        }
    }

    public static final void PaymentMethodButtons(List<PaymentMethodButton> list, Function1<? super PaymentSelectionOption, Unit> onSelect, Composer composer, int i) {
        ComposerImpl q = composer.q(-1820175607);
        String title = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_choose_your_method, q);
        long titleColor = l1.t_2.b;
        l2.y_2 fontWeight = l2.y_2.h;
        long fontSize = f5_2.q(20);
        f1.h_2.a_2 modifier = f1.h_2.a_2.b;
        FillElement fillElement = androidx.compose.foundation.layout.f_2.a;
        HeaderTextKt.HeaderText(title, new r2.h_2(3), titleColor, 0, 0, fontSize, 0L, fontWeight, fillElement, null, q, 113443200, 600);
        // The same 16 serves as the column's padding and the gap between buttons.
        float spacing = 16;
        a0.a_2.a(androidx.compose.foundation.layout.e.e(modifier, spacing), null, null, false, z.d_2.g(spacing), f1.b_2.a_2.m, null,
                false, new PaymentMethodListScope(list, onSelect, i), q, 221190, 206);
        y1_2 scope = q.W();
        if (scope != null) {
            scope.d = new PaymentMethodListContent(list, onSelect, i);
        }
    }

    /**
     * Slots: onDismissRequest 0 (mask 14), onContactSupport 1 (112), onConfirm 2 (896).
     */
    public static final void SurchargeWarningDialog(Function0<Unit> onDismissRequest, Function0<Unit> onContactSupport, Function0<Unit> onConfirm, Composer c, int changed) {
        int intValue;
        ComposerImpl q = c.q(899817127);
        if ((changed & 14) == 0) {
            intValue = (q.k(onDismissRequest) ? 4 : 2) | changed;
        } else {
            intValue = changed;
        }
        if ((changed & 112) == 0) {
            intValue |= q.k(onContactSupport) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            intValue |= q.k(onConfirm) ? 256 : 128;
        }
        // 146 = 2 + 16 + 128, the false-result code in all three slots.
        if ((intValue & 731) == 146 && q.t()) {
            q.y();
        } else {
            // AppAlertDialog takes onConfirm before onContactSupport, so slot 0 stays, slot 2 >> 3
            // becomes slot 1 and slot 1 << 3 becomes slot 2.
            AppAlertDialogKt.AppAlertDialog(onDismissRequest, onConfirm, onContactSupport,
                    yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_warning, q),
                    yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_surcharge_warning_rationale, q),
                    yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_contact_support, q),
                    yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_ok_i_understand, q),
                    d2.b_2.a(com.valvonix.swipesimple.R.color.primary_button_white_with_blue_active_text, q), q,
                    (intValue & 14) | ((intValue >> 3) & 112) | ((intValue << 3) & 896), 0);
        }
        y1_2 scope = q.W();
        if (scope != null) {
            scope.d = new SurchargeWarningContent(onDismissRequest, onContactSupport, onConfirm, changed);
        }
    }
}
