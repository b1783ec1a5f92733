package app.payment;

import androidx.compose.foundation.layout.FillElement;

import app.theme.AppColors;
import app.theme.AppTheme;
import app.ui2.PaddedTextKt;
import app.ui2.PrimaryButtonKt;

import com.google.android.gms.internal.measurement.f5_2;

import java.util.List;
import java.util.Locale;

import s0.p2_2;
import s0.r1_2;
import s0.y1_2;

import z1.e$a_2$a;
import z1.e$a_2$b;
import z1.e$a_2$d;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodViewsKt {

    /**
     * Draws a title and then one button per list entry, in list order. An empty list shows only
     * the title. A click passes that button's paymentSelectionOption to onAdjustmentSelection.
     */
    public static final void showAdjustmentButtons(List<PaymentMethodButton> adjustmentButtons, Function1<? super PaymentSelectionOption, Unit> onAdjustmentSelection, s0.j_2 composer, int changedFlags) {
        Intrinsics.checkNotNullParameter(adjustmentButtons, "adjustmentButtons");
        Intrinsics.checkNotNullParameter(onAdjustmentSelection, "onAdjustmentSelection");
        s0.k_2 composerImpl = composer.q(-1421184676);

        // Column with the title and one button per adjustment option
        final class AdjustmentButtonsContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                s0.j_2 contentComposer = (s0.j_2) o;
                // The body is skipped only when the bits under 0xb equal 2 and the composer allows
                // skipping.
                if ((((Number) o1).intValue() & 0xb) == 2 && contentComposer.t()) {
                    contentComposer.y();
                } else {
                    f1.h_2.a_2 baseModifier = f1.h_2.a_2.b;
                    f1.h_2 columnModifier = androidx.compose.foundation.layout.e.i(androidx.compose.foundation.layout.f_2.c, 0.0F,
                            128, 0.0F, 0.0F, 13);
                    z.d_2.h_2 columnArrangement = z.d_2.g(64);
                    f1.d_2.a_2 horizontalAlignment = f1.b_2.a_2.m;
                    contentComposer.e(-483455358);
                    x1.g0_2 measurePolicy = z.p.a(columnArrangement, horizontalAlignment, contentComposer);
                    contentComposer.e(-1323940314);
                    int compositeKeyHash = contentComposer.D();
                    r1_2 localMap = contentComposer.A();
                    z1.e.R0.getClass();
                    androidx.compose.ui.node.d_2$a nodeConstructor = z1.e.a_2.b_4;
                    a1.a_2 skippableUpdate = x1.r_2.b(columnModifier);
                    // Both columns need contentComposer.w() to be an s0.d_2. Any other type ends
                    // this call with an exception.
                    if (!(contentComposer.w() instanceof s0.d_2)) {
                        yg.b_2.L();
                        throw null;
                    }
                    contentComposer.s();
                    // A node is constructed only while inserting, and an existing node is reused
                    // otherwise.
                    if (contentComposer.l()) {
                        contentComposer.v(nodeConstructor);
                    } else {
                        contentComposer.B();
                    }
                    e$a_2$b setMeasurePolicy = z1.e.a_2.e_3;
                    a9.c_2.A(contentComposer, measurePolicy, setMeasurePolicy);
                    e$a_2$d setLocalMap = z1.e.a_2.d_4;
                    a9.c_2.A(contentComposer, localMap, setLocalMap);
                    e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
                    // The key hash is written when inserting, or when the stored value differs
                    // from compositeKeyHash.
                    if (contentComposer.l() || !Intrinsics.areEqual(contentComposer.f(), compositeKeyHash)) {
                        androidx.activity.f_2.d(compositeKeyHash, contentComposer, compositeKeyHash, setCompositeKeyHash);
                    }
                    jj.c_2.b(0, skippableUpdate, new p2_2<>(contentComposer), contentComposer, 2058660585);
                    // The title is always the card-on-file adjustment label, whatever buttons are
                    // passed.
                    String title = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_card_on_file_adjustment, contentComposer);
                    long textColor = l1.t_2.b;
                    l2.y_2 fontWeight = l2.y_2.h;
                    long fontSize = f5_2.q(20);
                    FillElement fillWidth = androidx.compose.foundation.layout.f_2.a;
                    PaddedTextKt.PaddedText(title, new r2.h_2(3), textColor, 0, 0, fontSize, 0L, fontWeight, fillWidth, null, contentComposer, 113443200, 600);
                    float spacing = 16;
                    f1.h_2 buttonsModifier = androidx.compose.foundation.layout.e.e(baseModifier, spacing);
                    z.d_2.h_2 buttonsArrangement = z.d_2.g(spacing);
                    contentComposer.e(-483455358);
                    x1.g0_2 buttonsMeasurePolicy = z.p.a(buttonsArrangement, f1.b_2.a_2.l, contentComposer);
                    contentComposer.e(-1323940314);
                    int buttonsKeyHash = contentComposer.D();
                    r1_2 buttonsLocalMap = contentComposer.A();
                    a1.a_2 buttonsSkippableUpdate = x1.r_2.b(buttonsModifier);
                    if (!(contentComposer.w() instanceof s0.d_2)) {
                        yg.b_2.L();
                        throw null;
                    }
                    contentComposer.s();
                    if (contentComposer.l()) {
                        contentComposer.v(nodeConstructor);
                    } else {
                        contentComposer.B();
                    }
                    a9.c_2.A(contentComposer, buttonsMeasurePolicy, setMeasurePolicy);
                    a9.c_2.A(contentComposer, buttonsLocalMap, setLocalMap);
                    if (contentComposer.l() || !Intrinsics.areEqual(contentComposer.f(), buttonsKeyHash)) {
                        androidx.activity.f_2.d(buttonsKeyHash, contentComposer, buttonsKeyHash, setCompositeKeyHash);
                    }
                    jj.c_2.b(0, buttonsSkippableUpdate, new p2_2<>(contentComposer), contentComposer, 2058660585);
                    // Each click lambda is remembered and rebuilt only when onSelection or that
                    // button changes, so otherwise redraws keep the same instance.
                    for (PaymentMethodButton button : adjustmentButtons) {
                        String buttonTitle = button.title;
                        contentComposer.e(511388516);
                        Function1<? super PaymentSelectionOption, Unit> onSelection = onAdjustmentSelection;
                        boolean changed = contentComposer.I(onSelection) | contentComposer.I(button);
                        Object onClick = contentComposer.f();
                        if (changed || onClick == s0.j_2.a_2.a) {
                            onClick = new AdjustmentSelectionLambda(onSelection, button);
                            contentComposer.C(onClick);
                        }
                        contentComposer.G();
                        PaymentMethodViewsKt.showPaymentButton(buttonTitle, (Function0) onClick, contentComposer, 0);
                    }
                    // These G() and H() calls end the two nested columns opened above. Adding or
                    // removing an opening call needs a matching change here.
                    contentComposer.G();
                    contentComposer.H();
                    contentComposer.G();
                    contentComposer.G();
                    contentComposer.G();
                    contentComposer.H();
                    contentComposer.G();
                    contentComposer.G();
                }
                return Unit.INSTANCE;
            }

            public AdjustmentButtonsContent() {
                super(2);
            }
        }
        AppTheme.ThemedContent(a1.b_2.b(composerImpl, -1885715138, new AdjustmentButtonsContent()), composerImpl, 6);
        // Given a scope, the function stores a lambda there that calls it again with the same
        // list, callback and flags.
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            final class AdjustmentButtonsRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o1) {
                    s0.j_2 recomposer = (s0.j_2) o;
                    ((Number) o1).intValue();
                    int flags = ac.d_2.j0(changedFlags | 1);
                    PaymentMethodViewsKt.showAdjustmentButtons(adjustmentButtons, onAdjustmentSelection, recomposer, flags);
                    return Unit.INSTANCE;
                }

                public AdjustmentButtonsRecomposer() {
                    super(2);
                }
            }
            scope.d = new AdjustmentButtonsRecomposer();
        }
    }

    /**
     * The label is upper-cased with Locale.ROOT, so the text does not depend on the device
     * language.
     */
    public static final void showPaymentButton(String label, Function0 onClick, s0.j_2 composer, int changedFlags) {
        s0.k_2 composerImpl = composer.q(-2062075361);
        int flags;
        // If the caller's bits under 0xe are 0, the label's bits come from the composer check (4
        // or 2). Bits under 0x70 do the same for onClick with 32 or 16.
        if ((changedFlags & 0xe) == 0) {
            flags = (composerImpl.I(label) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 0x70) == 0) {
            flags |= composerImpl.k(onClick) ? 32 : 16;
        }
        // The body is skipped only when the bits under 0x5b equal 18 and the composer allows
        // skipping. For example, 2 | 16 = 18 when both composer checks return false.
        if ((flags & 0x5b) == 18 && composerImpl.t()) {
            composerImpl.y();
        } else {
            String upperCase = label.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            long fontSize = f5_2.q(16);
            long textColor = AppColors.buttonTextColor;
            long backgroundColor = AppColors.buttonColor;
            g0.e shape = g0.f_2.a(4);
            // Only the onClick bits (0x70) of flags are forwarded, merged with 0xc06006.
            PrimaryButtonKt.PrimaryButton(androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.f_2.q(f1.h_2.a_2.b,
                    500)), 56), onClick, backgroundColor, shape, null, false, upperCase, fontSize, textColor, composerImpl, flags & 0x70 | 0xc06006, 32);
        }
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            // The lambda stores the original changedFlags, not the merged flags.
            scope.d = new PaymentButtonLambda(changedFlags, label, onClick);
        }
    }
}
