package app.invoice.ui;

import android.text.TextUtils;

import androidx.compose.ui.node.d_2$a;

import z.d_2$i;

import z1.e$a_2$a;
import z1.e$a_2$b;
import z1.e$a_2$d;

import app.theme.ColorPalette;
import app.ui2.OutlinedTextBoxKt;
import app.validation.FieldValidator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuantityEditorSheet {
    /**
     * Draws the quantity field beside a pair of -/+ buttons; changed is passed back in when the
     * content restarts.
     */
    public static final void QuantityEditorContent(final InvoiceViewModel viewModel, s0.j_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        s0.k_2 restartComposer = composer.q(-915596664);
        d_2$i startArrangement = z.d_2.a;
        f1.d_2.a_2 startAlignment = f1.b_2.a_2.m;
        // 16 spaces the quantity field from the button group; the inner button row below uses
        // z.d_2.a instead.
        z.d_2.h_2 spacedArrangement = new z.d_2.h_2(16, true, new z.f_2(startAlignment));
        f1.d_2.b_2 centerVertically = f1.b_2.a_2.j;

        // Outer row: quantity field followed by the -/+ buttons
        restartComposer.e(693286680);
        f1.h_2.a_2 modifier = f1.h_2.a_2.b;
        x1.g0_2 rowPolicy = z.r1_2.a(spacedArrangement, centerVertically, restartComposer);
        restartComposer.e(-1323940314);
        // The key hash is read before the node is emitted and written to it further down.
        int keyHash = restartComposer.P;
        s0.r1_2 localMap = restartComposer.O();
        z1.e.R0.getClass();
        d_2$a nodeFactory = z1.e.a_2.b_4;
        a1.a_2 rowContent = x1.r_2.b(modifier);
        s0.d_2 applier = restartComposer.a;
        // The row node is emitted only with an s0.d_2 applier; otherwise the call ends in a throw.
        if (!(applier instanceof s0.d_2)) {
            yg.b_2.L();
            throw null;
        }
        restartComposer.s();
        if (restartComposer.O) {
            restartComposer.v(nodeFactory);
        } else {
            restartComposer.B();
        }
        e$a_2$b setMeasurePolicy = z1.e.a_2.e_3;
        a9.c_2.A(restartComposer, rowPolicy, setMeasurePolicy);
        e$a_2$d setLocalMap = z1.e.a_2.d_4;
        a9.c_2.A(restartComposer, localMap, setLocalMap);
        e$a_2$a setKeyHash = z1.e.a_2.f;
        // The key hash is written only when O is set or the stored value differs, so an unchanged
        // hash is not written again.
        if (restartComposer.O || !Intrinsics.areEqual(restartComposer.f(), keyHash)) {
            androidx.fragment.app.b1_2.e(keyHash, restartComposer, keyHash, setKeyHash);
        }
        androidx.fragment.app.d1_2.c(0, rowContent, new s0.p2_2<>(restartComposer), restartComposer, 2058660585);
        z.t1_2 rowScope = z.t1_2.a;
        FieldValidator fieldValidator = viewModel.itemQuantity;
        String quantityText = fieldValidator.getText();
        boolean booleanValue = (Boolean) fieldValidator.isValidState.getValue();
        h0.c1_2 keyboardOptions = h0.c1_2.a(0, 3, 0, 27);
        f1.h_2 fieldModifier = rowScope.a(modifier, 6.0F, true);
        String errorText = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_non_zero_quantity_required, restartComposer);
        // Only digit input updates the quantity
        final class QuantityTextChange extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                // TextUtils.isDigitsOnly accepts the empty string, so the field can be cleared;
                // text with any other character, such as "-" or ".", is dropped and the old text
                // stays.
                if (TextUtils.isDigitsOnly(text)) {
                    viewModel.itemQuantity.updateText(text);
                }
                return Unit.INSTANCE;
            }

            public QuantityTextChange() {
                super(1);
            }
        }
        // The validity flag and the non-zero-quantity message go in together, so the message
        // follows itemQuantity.isValidState.
        OutlinedTextBoxKt.OutlinedTextField(quantityText, new QuantityTextChange(), fieldModifier, false, false, null, QuantityControls.quantityLabelContent, null, null, null, null, null, null, booleanValue, errorText,
                null, keyboardOptions, null, false, 0, 0, null, null, null, null, restartComposer, 1572864, 0, 0, 33464248);

        // Inner row with the decrement and increment buttons
        f1.h_2 buttonsWeightModifier = rowScope.a(modifier, 4.0F, true);
        float spacing = 8;
        f1.h_2 paddedModifier = androidx.compose.foundation.layout.e.i(buttonsWeightModifier, 0.0F, spacing, 0.0F, 0.0F, 13);
        // 32 is shared by the button row and the divider so both have the same height.
        float controlHeight = 32;
        f1.h_2 buttonsModifier = androidx.compose.foundation.layout.f_2.f(paddedModifier, controlHeight);
        restartComposer.e(693286680);
        x1.g0_2 buttonsRowPolicy = z.r1_2.a(z.d_2.a, centerVertically, restartComposer);
        restartComposer.e(-1323940314);
        int buttonsKeyHash = restartComposer.P;
        s0.r1_2 buttonsLocalMap = restartComposer.O();
        a1.a_2 buttonsRowContent = x1.r_2.b(buttonsModifier);
        // Same applier rule as the outer row, checked again before the inner row node.
        if (!(applier instanceof s0.d_2)) {
            yg.b_2.L();
            throw null;
        }
        restartComposer.s();
        if (restartComposer.O) {
            restartComposer.v(nodeFactory);
        } else {
            restartComposer.B();
        }
        a9.c_2.A(restartComposer, buttonsRowPolicy, setMeasurePolicy);
        a9.c_2.A(restartComposer, buttonsLocalMap, setLocalMap);
        if (restartComposer.O || !Intrinsics.areEqual(restartComposer.f(), buttonsKeyHash)) {
            androidx.fragment.app.b1_2.e(buttonsKeyHash, restartComposer, buttonsKeyHash, setKeyHash);
        }
        androidx.fragment.app.d1_2.c(0, buttonsRowContent, new s0.p2_2<>(restartComposer), restartComposer, 2058660585);
        float zero = 0;
        // 8 goes to the first and last corner arguments here and to the middle two for the
        // increment shape, so the two shapes mirror each other.
        g0.e decrementShape = g0.f_2.b(spacing, zero, zero, spacing);
        z.l1_2 defaultPadding = o0.a1_2.a;
        long buttonBackground = ColorPalette.paletteSlot17;
        long buttonContent = ColorPalette.paletteSlot16;
        o0.z0_2 decrementColors = o0.a1_2.a(buttonBackground, buttonContent, 0L, restartComposer, 12);
        z.l1_2 decrementPadding = new z.l1_2(zero, zero, zero, zero);
        // Both buttons use this width of 64.
        float buttonWidth = 64;
        f1.h_2 decrementModifier = androidx.compose.foundation.layout.f_2.p(modifier, buttonWidth);
        // Lowers the quantity while it stays at least 1
        final class DecrementQuantityAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                InvoiceViewModel model = viewModel;
                // A K result of 2 turns the text into "1"; at 1 or below nothing changes.
                if (b9.t_2.K(model.itemQuantity.getText()) > 1) {
                    FieldValidator quantity = model.itemQuantity;
                    quantity.updateText(String.valueOf(b9.t_2.K(quantity.getText()) - 1));
                }
                return Unit.INSTANCE;
            }

            public DecrementQuantityAction() {
                super(0);
            }
        }
        o0.e1_2.a(new DecrementQuantityAction(), decrementModifier, false, decrementShape, decrementColors, null, null, decrementPadding, null, QuantityControls.decrementButtonContent, restartComposer, 817889328, 356);
        long dividerColor = ColorPalette.paletteSlot18;
        // The divider is 1 wide and 32 high, matching the buttons.
        o0.a5_2.a(androidx.compose.foundation.layout.f_2.p(androidx.compose.foundation.layout.f_2.f(modifier, controlHeight), 1), 0.0F,
                dividerColor, restartComposer, 6, 2);
        g0.e incrementShape = g0.f_2.b(zero, spacing, spacing, zero);
        o0.z0_2 incrementColors = o0.a1_2.a(buttonBackground, buttonContent, 0L, restartComposer, 12);
        z.l1_2 incrementPadding = new z.l1_2(zero, zero, zero, zero);
        f1.h_2 incrementModifier = androidx.compose.foundation.layout.f_2.p(modifier, buttonWidth);
        final class IncrementQuantityAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                InvoiceViewModel model = viewModel;
                // No upper limit is checked; a K result of 9 gives "10".
                String increased = String.valueOf(b9.t_2.K(model.itemQuantity.getText()) + 1);
                model.itemQuantity.updateText(increased);
                return Unit.INSTANCE;
            }

            public IncrementQuantityAction() {
                super(0);
            }
        }
        o0.e1_2.a(new IncrementQuantityAction(), incrementModifier, false, incrementShape, incrementColors, null, null, incrementPadding, null, QuantityControls.incrementButtonContent, restartComposer, 817889328, 356);
        // These closing calls must stay after both rows and in this order, matching the groups
        // opened with e(...) above.
        androidx.fragment.app.p.d(restartComposer, false, true, false, false);
        restartComposer.S(false);
        restartComposer.S(true);
        restartComposer.S(false);
        restartComposer.S(false);
        s0.y1_2 recomposeScope = restartComposer.W();
        // With no recompose scope, no restart body is set.
        if (recomposeScope != null) {
            final class RestartQuantityEditor extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerValue, Object changedValue) {
                    s0.j_2 nextComposer = (s0.j_2) composerValue;
                    ((Number) changedValue).intValue();
                    // changed | 1 sets the lowest flag bit; the incoming changedValue is ignored.
                    int updatedChanged = ac.d_2.j0(changed | 1);
                    QuantityEditorSheet.QuantityEditorContent(viewModel, nextComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public RestartQuantityEditor() {
                    super(2);
                }
            }
            recomposeScope.d = new RestartQuantityEditor();
        }
    }
}
