/*
 * Draws invoice adjustment and tax rows with Jetpack Compose. showAdjustmentWithTax uses the
 * adjustment's display mode and placement to decide whether to draw a tax row, an adjustment row
 * or both, and in which order, and hands each row to showAutomaticAdjustmentRow or showTaxRow.
 * Both row methods build one full-width Row node with two texts spread apart: a label on the left
 * and an amount that goes through CurrencyUtils.fromCents and is formatted in the US currency
 * format. Each method opens a restart group and skips its body when Compose reports unchanged
 * arguments. Each also registers a lambda that calls it again with the same arguments on
 * recomposition.
 */
package app.invoice.ui2;

import app.currency.CurrencyUtils;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.Arrangement;
import app.compose.LayoutOutlines;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentLineItemMode;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentPlacement;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentUnit;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.AppliedTaxRate;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;

import androidx.compose.foundation.layout.RowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;

public final class AdjustmentRows {
    /**
     * Draws one adjustment row: the label on the left takes all spare width and the amount sits on
     * the right. Callers in this file pass (dirty & 14) | Invoice.Adjustment.$stable, so the
     * adjustment's change slot is already filled and the composer comparison below does not run
     * for them.
     */
    public static final void showAutomaticAdjustmentRow(final Invoice.Adjustment adjustment, Composer composer, final int changed) {
        Composer composerImpl = composer.startRestartGroup(554606982);
        // Bits 1 to 3 of changed hold the adjustment's change state. When the caller left them at
        // 0, composer.changed(adjustment) fills them with 4 if the value differs from the last
        // composition, or with 2 if it matches.
        int dirty = (changed & 14) == 0 ? (composerImpl.changed(adjustment) ? 4 : 2) | changed : changed;
        // Mask 11 keeps bits 0, 1 and 3. Example: changed 0 with an equal adjustment gives dirty
        // 2, and 2 & 11 == 2, so the row is skipped when the composer allows it. The restart
        // lambda ORs 1 into changed, and a set value-1 bit fails this test, so the body runs.
        if ((dirty & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            AutomaticAdjustmentUnit unit = adjustment.getUnit();
            AutomaticAdjustmentUnit automaticAdjustmentUnit = AutomaticAdjustmentUnit.MILLIPERCENT;
            // The label depends on the unit, so the branch gets its own replaceable group.
            // stringResource is a composable call made in only one branch, and the group keeps the
            // slot table aligned when the unit changes between compositions.
            composerImpl.startReplaceableGroup(810501211);
            String name;
            // For MILLIPERCENT the label is lbl_invoice_additional_line_adjustment_name filled
            // with the name and with the value as formatted by PercentUtils.formatPercent(value,
            // true). Any other unit shows the bare name.
            if (unit == automaticAdjustmentUnit) {
                Object[] formatArgs = new Object[2];
                formatArgs[0] = adjustment.getName();
                Pattern percentPattern = app.request.PercentUtils.PERCENT_PATTERN;
                formatArgs[1] = app.request.PercentUtils.formatPercent(adjustment.getValue(), true);
                name = StringResources_androidKt.stringResource(R.string.lbl_invoice_additional_line_adjustment_name, formatArgs, composerImpl, 0);
            } else {
                name = adjustment.getName();
            }
            composerImpl.endReplaceableGroup();
            Companion companion = Modifier.Companion;
            // Full width, with a test tag for UI tests. Combined with vertical centering and
            // SpaceBetween, this puts the two texts at opposite ends of the row.
            Modifier modifier = SizeKt.fillMaxWidth(TestTagKt.testTag(companion, "AutomaticAdjustmentRow"), 1.0f);
            Vertical alignment = Alignment.Companion.getCenterVertically();
            HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceBetween();
            composerImpl.startReplaceableGroup(693286680);
            // Groups 693286680 and -1323940314 wrap the Row's layout node. The steps from here
            // down to materializeAndStartContent repeat the same Row setup that every row in this
            // package uses.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materialized = LayoutKt.modifierMaterializerOf(modifier);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first insertion a new node is created from the constructor factory. On
            // recomposition the existing node is reused, and the setters below update it in place.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs, so a
            // node whose hash is unchanged is not touched again.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKey)) {
                LayoutOutlines.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setKeyHash);
            }
            LayoutOutlines.materializeAndStartContent(0, materialized, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);
            Modifier paddedModifier = app.compose.PaddingModifiers.padding(companion, 0.0f, 0.0f, 16, 0.0f, 11);
            float weight = 1.0f;
            // A weight must be positive and is clamped to Float.MAX_VALUE. With the fixed 1.0 the
            // check passes and the value stays 1.0.
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight " + weight + "; must be greater than zero");
            }
            // Name text: a weight with fill true gives it all the width the amount does not take,
            // and fillMaxHeight makes it as tall as the row. Default mask 766 is every bit from 1
            // to 9 except bit 8, so arguments 0 and 8, the text and the modifier, are explicit.
            app.ui2.PaddedTextKt.PaddedText(name, null, 0L, 0, 0, 0L, 0L, null, SizeKt.fillMaxHeight(paddedModifier.then(new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true)), 1.0f), null, composerImpl, 0, 766);
            int stability = 0;
            // Amount text: the adjustment amount goes through CurrencyUtils.fromCents and is
            // formatted for Locale.US, so a value of 12.5 prints as $12.50. Mask 1022 leaves only
            // the text explicit.
            app.ui2.PaddedTextKt.PaddedText(NumberFormat.getCurrencyInstance(Locale.US).format(CurrencyUtils.fromCents(adjustment.getAmount())), null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
            LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        }
        // When endRestartGroup returns a scope, it receives a lambda that calls this method again
        // with the captured adjustment and changed.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class AutomaticAdjustmentRowLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object forceArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) forceArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AdjustmentRows.showAutomaticAdjustmentRow(adjustment, restartComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public AutomaticAdjustmentRowLambda() {
                    super(2);
                }
            }
            scope.updateScope(new AutomaticAdjustmentRowLambda());
        }
    }

    /**
     * Chooses which rows to draw for one adjustment and its tax. Bits 1, 2 and 4 of defaults mark
     * adjustment, appliedTaxRate and showTax as omitted by the caller, and an omitted showTax
     * becomes true.
     */
    public static final void showAdjustmentWithTax(final Invoice.Adjustment adjustment, final AppliedTaxRate appliedTaxRate, boolean showTax, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer composerImpl = composer.startRestartGroup(-1694359680);
        // Each parameter owns a 3-bit slot in dirty: bits 1 to 3, 4 to 6 and 7 to 9. An omitted
        // parameter's slot is set to 6, 48 or 384. Otherwise an empty slot is filled by
        // composer.changed with the higher code for a new value or the lower code for a repeated
        // one.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(adjustment) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(appliedTaxRate) ? 32 : 16;
        }
        int showTaxDefault = defaults & 4;
        if (showTaxDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(showTax) ? 256 : 128;
        }
        // Mask 731 keeps bit 0 plus the low and high bits of each slot, and 146 is 2 + 16 + 128,
        // meaning all three slots are unchanged. Example: an unchanged adjustment and tax rate
        // with showTax omitted give 2 | 16 | 384, which masks to 146, so the body can be skipped.
        // A changed showTax puts 256 in its slot, which masks to 0, so the body runs.
        if ((dirty & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The default is applied after the skip test, so a skipped call never needs it.
            if (showTaxDefault != 0) {
                showTax = true;
            }
            // A null adjustment, or any display mode other than ADDITIONAL_LINE, falls to the else
            // branch, which draws at most the tax row.
            if ((adjustment != null ? adjustment.getAdjustmentDisplay() : null) == AutomaticAdjustmentLineItemMode.ADDITIONAL_LINE) {
                composerImpl.startReplaceableGroup(-765481969);
                AutomaticAdjustmentPlacement placement = adjustment.getPlacement();
                // The placement's ordinal picks the order. Ordinal 0 puts the tax row above the
                // adjustment, 1 puts it below, and any other ordinal draws nothing in this branch.
                int placementIndex = placement.ordinal();
                Companion companion = Modifier.Companion;
                switch (placementIndex) {
                    case 0:
                        // tax row first, then the adjustment
                        composerImpl.startReplaceableGroup(-765481875);
                        composerImpl.startReplaceableGroup(-765481848);
                        // The tax row and its 16-unit spacer appear only when a tax rate exists
                        // and showTax is true. The adjustment row after them is drawn either way.
                        if (appliedTaxRate != null) {
                            if (showTax) {
                                showTaxRow(appliedTaxRate, composerImpl, AppliedTaxRate.$stable);
                                SpacerKt.Spacer(app.compose.SizeModifiers.height(companion, 16), composerImpl, 0);
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                        composerImpl.endReplaceableGroup();
                        // Passes on the adjustment's own slot from dirty, so the child can skip
                        // without comparing the adjustment again.
                        showAutomaticAdjustmentRow(adjustment, composerImpl, (dirty & 14) | Invoice.Adjustment.$stable);
                        break;
                    case 1:
                        // adjustment first, then the tax row
                        composerImpl.startReplaceableGroup(-765481528);
                        showAutomaticAdjustmentRow(adjustment, composerImpl, (dirty & 14) | Invoice.Adjustment.$stable);
                        // Without a tax rate, or with showTax false, the adjustment row stands
                        // alone. The spacer sits between the two rows only when both are drawn.
                        if (appliedTaxRate == null || !showTax) {
                            break;
                        }
                        SpacerKt.Spacer(app.compose.SizeModifiers.height(companion, 16), composerImpl, 0);
                        showTaxRow(appliedTaxRate, composerImpl, AppliedTaxRate.$stable);
                        break;
                    default:
                        // Other placements still open a group, so the endReplaceableGroup after
                        // the switch stays paired.
                        composerImpl.startReplaceableGroup(-765481228);
                        break;
                }
                // Closes the group opened by the chosen case. The end call after the if/else
                // closes the outer group, -765481969 or -765481216.
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(-765481216);
                if (appliedTaxRate != null && showTax) {
                    showTaxRow(appliedTaxRate, composerImpl, AppliedTaxRate.$stable);
                }
            }
            composerImpl.endReplaceableGroup();
        }
        // showTax is copied after the default was applied so the restart lambda can capture it.
        // defaults is passed on too, so a restart applies the default again.
        final boolean shownTax = showTax;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class AdjustmentWithTaxLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object forceArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) forceArg).intValue();
                    AdjustmentRows.showAdjustmentWithTax(adjustment, appliedTaxRate, shownTax, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }

                public AdjustmentWithTaxLambda() {
                    super(2);
                }
            }
            scope.updateScope(new AdjustmentWithTaxLambda());
        }
    }

    /**
     * Draws one tax row. The left side is lbl_invoice_attributed_tax filled with the rate's
     * display string, and the right side is the tax amount in US currency.
     */
    public static final void showTaxRow(final AppliedTaxRate appliedTaxRate, Composer composer, final int changed) {
        Composer composerImpl = composer.startRestartGroup(293541882);
        // Same skip rule as the other rows: slot 14 is filled when empty, and the body is skipped
        // on 2 with bit 1 clear and getSkipping() true.
        if ((((changed & 14) == 0 ? (composerImpl.changed(appliedTaxRate) ? 4 : 2) | changed : changed) & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Companion companion = Modifier.Companion;
            Modifier modifier = SizeKt.fillMaxWidth(TestTagKt.testTag(companion, "TaxRow"), 1.0f);
            Vertical alignment = Alignment.Companion.getCenterVertically();
            HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceBetween();
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materialized = LayoutKt.modifierMaterializerOf(modifier);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKey)) {
                LayoutOutlines.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setKeyHash);
            }
            LayoutOutlines.materializeAndStartContent(0, materialized, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);
            // appliedTaxRate and its tax rate are dereferenced here, so they must not be null.
            // showAdjustmentWithTax checks appliedTaxRate for null before each call.
            String label = StringResources_androidKt.stringResource(R.string.lbl_invoice_attributed_tax, new Object[]{appliedTaxRate.getTaxRate().displayString()}, composerImpl, 0);
            app.ui2.PaddedTextKt.PaddedText(label, null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
            int stability = 0;
            // The cents amount goes through CurrencyUtils.fromCents and the same Locale.US
            // currency format as the adjustment row.
            app.ui2.PaddedTextKt.PaddedText(NumberFormat.getCurrencyInstance(Locale.US).format(CurrencyUtils.fromCents(appliedTaxRate.getAmount())), null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
            LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        }
        // A returned scope receives a lambda that draws the row again with the same tax rate, with
        // 1 ORed into changed.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class TaxRowLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object forceArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) forceArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AdjustmentRows.showTaxRow(appliedTaxRate, restartComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public TaxRowLambda() {
                    super(2);
                }
            }
            scope.updateScope(new TaxRowLambda());
        }
    }
}
