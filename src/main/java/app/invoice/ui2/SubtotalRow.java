/*
 * Draws the invoice subtotal as one full-width Row: a localized label from lbl_invoice_subtotal on
 * the left and the caller's preformatted subtotal string on the right. The body is skipped when
 * the string is unchanged. On recomposition a NotesSectionLambda calls showSubtotal again with the
 * same string.
 */
package app.invoice.ui2;

import androidx.compose.foundation.layout.Arrangement;
import app.compose.LayoutOutlines;

import com.valvonix.swipesimple.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;

import androidx.compose.foundation.layout.RowKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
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
import kotlin.jvm.functions.Function2;

public final class SubtotalRow {
    /**
     * subtotal is shown exactly as given, with no currency conversion or formatting here, unlike
     * the amount rows.
     */
    public static final void showSubtotal(final int changed, Composer composer, final String subtotal) {
        int dirty;
        // A null subtotal throws before the restart group is opened.
        Intrinsics.checkNotNullParameter(subtotal, "subtotal");
        Composer composerImpl = composer.startRestartGroup(1747512639);
        // Bits 1 to 3 of changed describe subtotal. An empty slot gets 4 for a new value or 2 for
        // a repeated one.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(subtotal) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when the slot reads 2, bit 1 is clear and getSkipping() returns true.
        if ((dirty & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Companion companion = Modifier.Companion;
            // The SubtotalRow test tag identifies the row in UI tests, and SpaceBetween pushes the
            // two texts to opposite ends.
            Modifier modifier = SizeKt.fillMaxWidth(TestTagKt.testTag(companion, "SubtotalRow"), 1.0f);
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
                // A new node is created on insertion and the existing one is reused otherwise; the
                // measure policy and locals are set on it either way.
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKey)) {
                // The key hash is written only when inserting, or when it no longer equals the
                // remembered value.
                LayoutOutlines.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setKeyHash);
            }
            LayoutOutlines.materializeAndStartContent(0, materialized, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);
            // This stringResource call runs every time the body runs, so it needs no replaceable
            // group of its own.
            String label = StringResources_androidKt.stringResource(R.string.lbl_invoice_subtotal, composerImpl, 0);
            app.ui2.PaddedTextKt.PaddedText(label, null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
            // dirty & 14 passes on subtotal's change slot as the text's argument 0, so PaddedText
            // knows whether the string changed. The label call above passes 0 instead and leaves
            // that check to PaddedText.
            app.ui2.PaddedTextKt.PaddedText(subtotal, null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, dirty & 14, 1022);
            LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The callback keeps the original changed rather than dirty, so a restart works out
            // the slot again against the composer.
            scope.updateScope(new NotesSectionLambda(subtotal, changed));
        }
    }
}
