/*
 * Compose UI for choosing a payment adjustment. showAdjustmentButtons draws, inside the app theme,
 * a full-size centered column holding a title and an inner column with one button per
 * PaymentMethodButton. Each button is drawn by showPaymentButton with a remembered
 * AdjustmentSelectionLambda as its click handler, and that handler passes the button's option to
 * onAdjustmentSelection. Both functions open a restart group and, when Compose returns a scope,
 * register a callback that calls the same function again with the captured arguments.
 */
package app.payment;


import app.theme.ColorPalette;
import app.theme.AppTheme;
import app.ui2.PaddedTextKt;
import app.ui2.ButtonKt;

import androidx.compose.foundation.layout.Arrangement.SpacedAligned;

import java.util.List;
import java.util.Locale;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

public final class PaymentMethodViewsKt {

    /**
     * The list order gives the button order from top to bottom, and an empty list draws only the
     * title. changedFlags is only replayed into the restart callback here; the theme call gets its
     * own constant flags.
     */
    public static final void showAdjustmentButtons(List<PaymentMethodButton> adjustmentButtons, Function1<? super PaymentSelectionOption, Unit> onAdjustmentSelection, Composer composer, int changedFlags) {
        Intrinsics.checkNotNullParameter(adjustmentButtons, "adjustmentButtons");
        Intrinsics.checkNotNullParameter(onAdjustmentSelection, "onAdjustmentSelection");
        // Every path must reach endRestartGroup below so that this group closes.
        Composer composerImpl = composer.startRestartGroup(-1421184676);

        // Column with the title and one button per adjustment option
        final class AdjustmentButtonsContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                Composer contentComposer = (Composer) o;
                // Skips the whole body when the change bits masked with 0xb equal 2 and the
                // composer allows skipping. For example, bits 0b0010 skip, while 0b0011 gives 3
                // under the mask and redraws.
                if ((((Number) o1).intValue() & 0xb) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    Companion baseModifier = Modifier.Companion;
                    // Outer column modifier: it fills the available size and passes 128 as the
                    // second of the four padding values to PaddingModifiers.padding.
                    Modifier columnModifier = app.compose.PaddingModifiers.padding(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), 0.0F,
                            128, 0.0F, 0.0F, 13);
                    // Children of the outer column are spaced 64 apart and centered horizontally.
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical columnArrangement = app.compose.SpacedByArrangements.spacedBy(64);
                    Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                    contentComposer.startReplaceableGroup(-483455358);
                    // The measure policy is built from the spacing and alignment and is written
                    // onto the layout node below.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, horizontalAlignment, contentComposer, 0);
                    contentComposer.startReplaceableGroup(-1323940314);
                    // The key hash and the composition locals are read before the node exists so
                    // that they can be set on it right after it is created or reused.
                    int compositeKeyHash = contentComposer.getCompoundKeyHash();
                    CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    kotlin.jvm.functions.Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(columnModifier);
                    // Both columns need contentComposer.getApplier() to be an Applier. Any other type ends
                    // this call with an exception.
                    if (!(contentComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // A new layout node is created on the first composition; later compositions
                    // reuse the existing one.
                    contentComposer.startReusableNode();
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(nodeConstructor);
                    } else {
                        contentComposer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // ComposeUpdater.set receives each value together with its matching
                    // ComposeUiNode setter.
                    app.compose.ComposeUpdater.set(contentComposer, measurePolicy, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.compose.ComposeUpdater.set(contentComposer, localMap, setLocalMap);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is being inserted or when the
                    // remembered value differs from the current hash.
                    if (contentComposer.getInserting() || !Intrinsics.areEqual(contentComposer.rememberedValue(), compositeKeyHash)) {
                        app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash, contentComposer, compositeKeyHash, setCompositeKeyHash);
                    }
                    // Applies the column modifier and opens the content scope that the trailing
                    // end calls close.
                    app.compose.LayoutOutlines.materializeAndStartContent(0, skippableUpdate, app.compose.SkippableUpdaterFactory.SkippableUpdater(contentComposer), contentComposer, 2058660585);
                    // The title comes from the card-on-file adjustment string resource and is
                    // drawn in black, weight 700, at 20 sp across the full width.
                    String title = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_card_on_file_adjustment, contentComposer, 0);
                    long textColor = ColorKt.Color(0xFF000000L);
                    FontWeight fontWeight = FontWeight.Companion.getW700();
                    long fontSize = TextUnitKt.getSp(20);
                    androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    PaddedTextKt.PaddedText(title, app.compose.TextAlignFactory.TextAlign(3), textColor, 0, 0, fontSize, 0L, fontWeight, fillWidth, null, contentComposer, 113443200, 600);
                    // The same value of 16 pads the inner column on all sides and spaces its
                    // buttons.
                    float spacing = 16;
                    Modifier buttonsModifier = app.compose.PaddingModifiers.padding(baseModifier, spacing);
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical buttonsArrangement = app.compose.SpacedByArrangements.spacedBy(spacing);
                    contentComposer.startReplaceableGroup(-483455358);
                    // The inner column aligns its buttons to the start edge, unlike the centered
                    // outer column.
                    MeasurePolicy buttonsMeasurePolicy = ColumnKt.columnMeasurePolicy(buttonsArrangement, Alignment.Companion.getStart(), contentComposer, 0);
                    contentComposer.startReplaceableGroup(-1323940314);
                    int buttonsKeyHash = contentComposer.getCompoundKeyHash();
                    CompositionLocalMap buttonsLocalMap = contentComposer.getCurrentCompositionLocalMap();
                    kotlin.jvm.functions.Function3 buttonsSkippableUpdate = LayoutKt.modifierMaterializerOf(buttonsModifier);
                    if (!(contentComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    contentComposer.startReusableNode();
                    if (contentComposer.getInserting()) {
                        // Reuses nodeConstructor and the ComposeUiNode setters fetched for the
                        // outer column, since both nodes are built the same way.
                        contentComposer.createNode(nodeConstructor);
                    } else {
                        contentComposer.useNode();
                    }
                    app.compose.ComposeUpdater.set(contentComposer, buttonsMeasurePolicy, setMeasurePolicy);
                    app.compose.ComposeUpdater.set(contentComposer, buttonsLocalMap, setLocalMap);
                    if (contentComposer.getInserting() || !Intrinsics.areEqual(contentComposer.rememberedValue(), buttonsKeyHash)) {
                        app.compose.LayoutOutlines.setCompositeKeyHash(buttonsKeyHash, contentComposer, buttonsKeyHash, setCompositeKeyHash);
                    }
                    app.compose.LayoutOutlines.materializeAndStartContent(0, buttonsSkippableUpdate, app.compose.SkippableUpdaterFactory.SkippableUpdater(contentComposer), contentComposer, 2058660585);
                    for (PaymentMethodButton button : adjustmentButtons) {
                        String buttonTitle = button.title;
                        // Each button gets a replaceable group with the same key, so the
                        // remembered handler is stored per position in the list.
                        contentComposer.startReplaceableGroup(511388516);
                        Function1<? super PaymentSelectionOption, Unit> onSelection = onAdjustmentSelection;
                        // The non-short-circuit | makes both changed calls run every time, so the
                        // slots they record line up between compositions.
                        boolean changed = contentComposer.changed(onSelection) | contentComposer.changed(button);
                        Object onClick = contentComposer.rememberedValue();
                        // A new handler is built when the callback or the button changed, or on
                        // first composition when nothing is remembered yet. Otherwise the stored
                        // handler is reused, so a button equal to the previous one keeps its
                        // handler.
                        if (changed || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            onClick = new AdjustmentSelectionLambda(onSelection, button);
                            contentComposer.updateRememberedValue(onClick);
                        }
                        contentComposer.endReplaceableGroup();
                        // Flag 0 leaves both change bit groups empty, so showPaymentButton
                        // compares the label and the handler itself.
                        PaymentMethodViewsKt.showPaymentButton(buttonTitle, (Function0) onClick, contentComposer, 0);
                    }
                    // These endReplaceableGroup() and endNode() calls end the two nested columns opened above. Adding or
                    // removing an opening call needs a matching change here.
                    contentComposer.endReplaceableGroup();
                    contentComposer.endNode();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endNode();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }

            public AdjustmentButtonsContent() {
                super(2);
            }
        }
        // The content is wrapped by composableLambda so that it can recompose on its own inside
        // AppTheme.ThemedContent.
        AppTheme.ThemedContent((Function2) ComposableLambdaKt.composableLambda(composerImpl, -1885715138, true, new AdjustmentButtonsContent()), composerImpl, 6);
        // Null means Compose has no scope to restart, and then no callback is registered.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class AdjustmentButtonsRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer recomposer = (Composer) o;
                    ((Number) o1).intValue();
                    // Replays the first call's flags with bit 1 set through updateChangedFlags.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // The captured list and callback are the ones from the first call, so a
                    // restart redraws with those same references.
                    PaymentMethodViewsKt.showAdjustmentButtons(adjustmentButtons, onAdjustmentSelection, recomposer, flags);
                    return Unit.INSTANCE;
                }

                public AdjustmentButtonsRecomposer() {
                    super(2);
                }
            }
            scope.updateScope(new AdjustmentButtonsRecomposer());
        }
    }

    /**
     * Draws one full-width primary button with the label in upper case and passes onClick to
     * ButtonKt.PrimaryButton.
     */
    public static final void showPaymentButton(String label, Function0 onClick, Composer composer, int changedFlags) {
        Composer composerImpl = composer.startRestartGroup(-2062075361);
        int flags;
        // Bits 0xe hold the label's change state. When the caller left them 0, the label is
        // compared here and sets 4 if it changed or 2 if it did not.
        if ((changedFlags & 0xe) == 0) {
            flags = (composerImpl.changed(label) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // Bits 0x70 do the same for onClick by instance: 32 for a different instance and 16 for
        // the same one.
        if ((changedFlags & 0x70) == 0) {
            flags |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        // Skips only when both arguments are reported unchanged and skipping is allowed. For
        // example, 2|16 = 18 skips, while a changed label gives 4|16 = 20, which masks to 16, so
        // the button redraws.
        if ((flags & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Upper-casing with Locale.ROOT makes the result independent of the device locale.
            String upperCase = label.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            long fontSize = TextUnitKt.getSp(16);
            long textColor = ColorPalette.paletteSlot13;
            long backgroundColor = ColorPalette.paletteSlot07;
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(4);
            // The button is limited through widthIn with 500, then fills that width, with height
            // 56 and corner radius 4. Only the onClick bits (flags & 0x70) are forwarded, combined
            // with constant bits.
            ButtonKt.PrimaryButton(app.compose.SizeModifiers.height(SizeKt.fillMaxWidth(app.compose.SizeModifiers.widthIn(Modifier.Companion,
                    500), 1.0f), 56), onClick, backgroundColor, shape, null, false, upperCase, fontSize, textColor, composerImpl, flags & 0x70 | 0xc06006, 32);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart callback gets the original changedFlags, not the flags computed above.
            scope.updateScope(new PaymentButtonLambda(changedFlags, label, onClick));
        }
    }
}
