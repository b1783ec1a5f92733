/*
 * Draws the invoice total row: a localized total label and the amount, both in the same heavy
 * weight, spread to the row's ends. showTotalAmount opens a restart group and skips the body when
 * the amount is unchanged. Otherwise it builds a Row layout node and fills it with the two texts.
 * On recomposition a local lambda calls the method again with the captured amount and changed.
 */
package app.invoice.ui2;

import app.currency.CurrencyUtils;

import androidx.compose.foundation.layout.Arrangement;
import app.compose.LayoutOutlines;

import com.valvonix.swipesimple.R;

import java.text.NumberFormat;
import java.util.Locale;

import androidx.compose.ui.text.font.FontWeight;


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

/**
 * Invoice total row. Both the label and the amount get FontWeight.W700.
 */
public final class TotalAmountRow {
    /**
     * The int amount goes through CurrencyUtils.fromCents before formatting.
     */
    public static final void showTotalAmount(final int amount, Composer composer, final int changed) {
        // dirty starts as changed and gains the amount's change code only when the caller left
        // bits 1 to 3 empty.
        int dirty;
        Composer composerImpl = composer.startRestartGroup(1846523069);
        if ((changed & 14) == 0) {
            // An empty slot is filled with 4 or 2 from changed(amount), the int counterpart of the
            // object check in the other rows.
            dirty = (composerImpl.changed(amount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when the amount slot reads 2, bit 1 is clear and getSkipping() returns
        // true.
        if ((dirty & 11) == 2 && composerImpl.getSkipping()) {
            // When skipped, the previous row stays as it is and nothing below runs.
            composerImpl.skipToGroupEnd();
        } else {
            Companion companion = Modifier.Companion;
            // Tagged TotalAmountRow for UI tests. Filling the width lets SpaceBetween put the
            // label and the amount at opposite edges.
            Modifier modifier = SizeKt.fillMaxWidth(TestTagKt.testTag(companion, "TotalAmountRow"), 1.0f);
            Vertical alignment = Alignment.Companion.getCenterVertically();
            HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceBetween();
            // The group keys and the steps down to materializeAndStartContent repeat the same Row
            // setup used by the package's other rows.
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
            // First composition creates the node, and recomposition reuses it.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is pushed to the node only when inserting or when the
            // remembered value no longer equals the current hash.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKey)) {
                LayoutOutlines.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setKeyHash);
            }
            LayoutOutlines.materializeAndStartContent(0, materialized, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);
            // The label is composed on every run of the body; only the amount text depends on the
            // argument.
            String label = StringResources_androidKt.stringResource(R.string.lbl_invoice_total, composerImpl, 0);
            FontWeight emphasis = FontWeight.Companion.getW700();
            // 12582912 is 3<<22, which marks the eighth argument (FontWeight.W700) as constant. 894 leaves
            // arguments 0 and 7 explicit.
            app.ui2.PaddedTextKt.PaddedText(label, null, 0L, 0, 0, 0L, 0L, emphasis, null, null, composerImpl, 12582912, 894);
            // Uses the same weight, flags and default mask as the label. Formatting for Locale.US
            // prints, for example, 12.5 as $12.50.
            app.ui2.PaddedTextKt.PaddedText(NumberFormat.getCurrencyInstance(Locale.US).format(CurrencyUtils.fromCents(amount)), null, 0L, 0, 0, 0L, 0L, emphasis, null, null, composerImpl, 12582912, 894);
            LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        }
        // When endRestartGroup returns a scope, it receives a lambda that calls showTotalAmount
        // again with the captured amount, after ORing 1 into changed.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class TotalAmountRowLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object forceArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) forceArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TotalAmountRow.showTotalAmount(amount, restartComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public TotalAmountRowLambda() {
                    super(2);
                }
            }
            scope.updateScope(new TotalAmountRowLambda());
        }
    }
}
