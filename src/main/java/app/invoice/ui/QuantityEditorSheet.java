/*
 * Composes the quantity editor: a row holding a quantity text field and a nested row of decrement
 * and increment buttons split by a thin divider. Every control reads and writes the same
 * FieldValidator, viewModel.itemQuantity, so typed text and button clicks share one value and its
 * validity state. Each row node is emitted by the same steps: replaceable group, node creation or
 * reuse, measure policy and composition locals, then content materialization. All groups close in
 * reverse order at the end, after which a restart lambda is registered that calls this function
 * again with the same view model.
 */
package app.invoice.ui;

import kotlin.jvm.functions.Function3;
import android.text.TextUtils;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.layout.Arrangement.Horizontal;

import androidx.compose.foundation.layout.Arrangement.SpacedAligned;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;

import app.theme.ColorPalette;
import app.ui2.OutlinedTextBoxKt;
import app.validation.FieldValidator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.Material3Divider;

public final class QuantityEditorSheet {
    /**
     * changed carries the caller's change flags; it is read again only in the restart lambda,
     * where bit 0 is set before re-entry.
     */
    public static final void QuantityEditorContent(final InvoiceViewModel viewModel, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Every later group and node is opened on restartComposer, the composer returned by
        // startRestartGroup.
        Composer restartComposer = composer.startRestartGroup(-915596664);
        Horizontal startArrangement = Arrangement.INSTANCE.getStart();
        androidx.compose.ui.Alignment.Horizontal startAlignment = Alignment.Companion.getCenterHorizontally();
        // 16 spaces the quantity field from the button group; the inner button row below uses
        // Arrangement.Start instead.
        androidx.compose.foundation.layout.Arrangement.Horizontal spacedArrangement = app.compose.SpacedByArrangements.spacedBy(16, startAlignment);
        // Both rows center their children vertically with this alignment.
        Vertical centerVertically = Alignment.Companion.getCenterVertically();

        // Outer row: quantity field followed by the -/+ buttons
        restartComposer.startReplaceableGroup(693286680);
        // The empty Modifier.Companion is the base for every modifier built in this function.
        Companion modifier = Modifier.Companion;
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacedArrangement, centerVertically, restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        // The compound key hash and the current composition locals are captured before the node is
        // opened so they can be written onto it.
        int keyHash = restartComposer.getCompoundKeyHash();
        CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        // nodeFactory is reused for the inner button row, as are the three node setters fetched
        // below.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 rowContent = LayoutKt.modifierMaterializerOf(modifier);
        Applier applier = restartComposer.getApplier();
        // The row node is emitted only when the applier is an Applier; otherwise the call ends in a throw.
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        restartComposer.startReusableNode();
        // A new layout node is created on first composition; on later passes the existing node is
        // reused.
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
        } else {
            restartComposer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        // The measure policy and the composition locals are handed, each with its node setter, to
        // ComposeUpdater.set.
        app.compose.ComposeUpdater.set(restartComposer, rowPolicy, setMeasurePolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        app.compose.ComposeUpdater.set(restartComposer, localMap, setLocalMap);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when inserting is set or the stored value differs, so an unchanged
        // hash is not written again.
        if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), keyHash)) {
            app.compose.LayoutOutlines.setCompositeKeyHash(keyHash, restartComposer, keyHash, setKeyHash);
        }
        // Opens the content of the outer row; what is composed until the matching endGroups call
        // goes inside this row.
        app.compose.LayoutOutlines.materializeAndStartContent(0, rowContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(restartComposer), restartComposer, 2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        FieldValidator fieldValidator = viewModel.itemQuantity;
        String quantityText = fieldValidator.getText();
        // The validity flag is read once per composition and passed to the text field together
        // with the error text below.
        boolean booleanValue = (Boolean) fieldValidator.isValidState.getValue();
        KeyboardOptions keyboardOptions = app.compose.KeyboardOptionsFactory.KeyboardOptions(0, 3, 0, 27);
        // Weights 6 and 4 with fill split the width left after the 16 gap: with 316 available, 300
        // remains, so the field gets 180 and the button row gets 120.
        Modifier fieldModifier = rowScope.weight(modifier, 6.0F, true);
        // The error text is resolved from the string resource on each composition.
        String errorText = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_non_zero_quantity_required, restartComposer, 0);
        // Only digit input updates the quantity
        final class QuantityTextChange extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                // TextUtils.isDigitsOnly returns true for an empty string, so clearing the field
                // is accepted; input such as "12a" or "-1" is dropped and the field keeps its
                // previous text.
                if (TextUtils.isDigitsOnly(text)) {
                    viewModel.itemQuantity.updateText(text);
                }
                return Unit.INSTANCE;
            }

            public QuantityTextChange() {
                super(1);
            }
        }
        // The label is the shared QuantityControls.quantityLabelContent lambda.
        OutlinedTextBoxKt.OutlinedTextField(quantityText, new QuantityTextChange(), fieldModifier, false, false, null, (Function2) QuantityControls.quantityLabelContent, null, null, null, null, null, null, booleanValue, errorText,
                null, keyboardOptions, null, false, 0, 0, null, null, null, null, restartComposer, 1572864, 0, 0, 33464248);

        // Inner row with the decrement and increment buttons
        Modifier buttonsWeightModifier = rowScope.weight(modifier, 4.0F, true);
        // 8 serves both as a padding amount for the button row and as the outer corner radius of
        // each button.
        float spacing = 8;
        Modifier paddedModifier = app.compose.PaddingModifiers.padding(buttonsWeightModifier, 0.0F, spacing, 0.0F, 0.0F, 13);
        float controlHeight = 32;
        // The height of 32 is shared by the button row and the divider so they line up.
        Modifier buttonsModifier = app.compose.SizeModifiers.height(paddedModifier, controlHeight);
        restartComposer.startReplaceableGroup(693286680);
        MeasurePolicy buttonsRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        int buttonsKeyHash = restartComposer.getCompoundKeyHash();
        CompositionLocalMap buttonsLocalMap = restartComposer.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 buttonsRowContent = LayoutKt.modifierMaterializerOf(buttonsModifier);
        // applier was read once before the outer row and is checked again here for the inner row.
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
        } else {
            restartComposer.useNode();
        }
        app.compose.ComposeUpdater.set(restartComposer, buttonsRowPolicy, setMeasurePolicy);
        app.compose.ComposeUpdater.set(restartComposer, buttonsLocalMap, setLocalMap);
        if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), buttonsKeyHash)) {
            app.compose.LayoutOutlines.setCompositeKeyHash(buttonsKeyHash, restartComposer, buttonsKeyHash, setKeyHash);
        }
        app.compose.LayoutOutlines.materializeAndStartContent(0, buttonsRowContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(restartComposer), restartComposer, 2058660585);
        float zero = 0;
        // Corner sizes run top-start, top-end, bottom-end, bottom-start, so this shape rounds only
        // the start side and the increment shape below rounds only the end side. With the divider
        // between them, the two buttons read as one segmented control.
        RoundedCornerShape decrementShape = RoundedCornerShapeKt.RoundedCornerShape(spacing, zero, zero, spacing);
        PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
        // Both buttons share the same background and content palette slots.
        long buttonBackground = ColorPalette.paletteSlot17;
        long buttonContent = ColorPalette.paletteSlot16;
        ButtonColors decrementColors = app.compose.Material3ButtonDefaults.buttonColors(buttonBackground, buttonContent, 0L, restartComposer, 12);
        // All-zero padding replaces the default button content padding, so the content is not
        // inset.
        PaddingValues decrementPadding = app.compose.PaddingModifiers.PaddingValues(zero, zero, zero, zero, 0);
        float buttonWidth = 64;
        Modifier decrementModifier = app.compose.SizeModifiers.width(modifier, buttonWidth);
        // Lowers the quantity while it stays at least 1
        final class DecrementQuantityAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                InvoiceViewModel model = viewModel;
                // With text "3" a click writes "2"; once the parsed value is 1 or less nothing is
                // written, so this button never takes the quantity below 1.
                if (StringExt.toIntOrZero(model.itemQuantity.getText()) > 1) {
                    FieldValidator quantity = model.itemQuantity;
                    // The text is parsed again here rather than reusing the value just compared.
                    quantity.updateText(String.valueOf(StringExt.toIntOrZero(quantity.getText()) - 1));
                }
                return Unit.INSTANCE;
            }

            public DecrementQuantityAction() {
                super(0);
            }
        }
        // The button content is the shared QuantityControls.decrementButtonContent lambda.
        ButtonKt.Button(new DecrementQuantityAction(), decrementModifier, false, decrementShape, decrementColors, null, null, decrementPadding, null, (Function3) QuantityControls.decrementButtonContent, restartComposer, 817889328, 356);
        long dividerColor = ColorPalette.paletteSlot18;
        // A divider 1 wide and 32 tall separates the two buttons.
        Material3Divider.Divider(app.compose.SizeModifiers.width(app.compose.SizeModifiers.height(modifier, controlHeight), 1), 0.0F,
                dividerColor, restartComposer, 6, 2);
        RoundedCornerShape incrementShape = RoundedCornerShapeKt.RoundedCornerShape(zero, spacing, spacing, zero);
        ButtonColors incrementColors = app.compose.Material3ButtonDefaults.buttonColors(buttonBackground, buttonContent, 0L, restartComposer, 12);
        PaddingValues incrementPadding = app.compose.PaddingModifiers.PaddingValues(zero, zero, zero, zero, 0);
        Modifier incrementModifier = app.compose.SizeModifiers.width(modifier, buttonWidth);
        final class IncrementQuantityAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                InvoiceViewModel model = viewModel;
                // There is no upper bound here, so "9" becomes "10" and "99" becomes "100".
                String increased = String.valueOf(StringExt.toIntOrZero(model.itemQuantity.getText()) + 1);
                // updateText is the same entry point that typing uses, so increments go through
                // the same FieldValidator as typed input.
                model.itemQuantity.updateText(increased);
                return Unit.INSTANCE;
            }

            public IncrementQuantityAction() {
                super(0);
            }
        }
        ButtonKt.Button(new IncrementQuantityAction(), incrementModifier, false, incrementShape, incrementColors, null, null, incrementPadding, null, (Function3) QuantityControls.incrementButtonContent, restartComposer, 817889328, 356);
        // These closing calls must stay after both rows and in this order, matching the groups
        // opened with startReplaceableGroup(...) above.
        app.compose.LayoutOutlines.endGroups(restartComposer, false, true, false, false);
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        // endRestartGroup returns null when no restart scope was recorded, and then no restart
        // lambda is registered.
        ScopeUpdateScope recomposeScope = restartComposer.endRestartGroup();
        if (recomposeScope != null) {
            final class RestartQuantityEditor extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerValue, Object changedValue) {
                    Composer nextComposer = (Composer) composerValue;
                    ((Number) changedValue).intValue();
                    // Bit 0 is set on the original flags before they go through
                    // RecomposeScopeImplKt.updateChangedFlags for the re-entry.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    QuantityEditorSheet.QuantityEditorContent(viewModel, nextComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public RestartQuantityEditor() {
                    super(2);
                }
            }
            // On recomposition the registered lambda calls QuantityEditorContent again with the
            // captured viewModel and the updated flags.
            recomposeScope.updateScope(new RestartQuantityEditor());
        }
    }
}
