/*
 * Draws an invoice note as one full-width Row holding a single text, and skips the body when
 * Compose reports the note unchanged. The flag handling, layout node setup and restart
 * registration follow the same sequence as the other rows in this package.
 */
package app.invoice.ui2;

import androidx.compose.foundation.layout.Arrangement;
import app.compose.LayoutOutlines;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NotesSection {
    /**
     * Draws the note row. changed comes first in the parameter list, and the note's change state
     * lives in its bits 1 to 3, which match argument 0 of PaddedText.
     */
    public static final void showNotes(final int changed, Composer composer, final String note) {
        int dirty;
        // A null note throws here, before the restart group is opened.
        Intrinsics.checkNotNullParameter(note, "note");
        Composer composerImpl = composer.startRestartGroup(232058571);
        // An empty slot becomes 4 when composer.changed reports a new note and 2 when the note
        // matches the last composition.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(note) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 11 is the note slot plus bit 1. The body is skipped only when the slot reads 2, bit
        // 1 is clear and getSkipping() also returns true.
        if ((dirty & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Companion companion = Modifier.Companion;
            // A full-width row tagged NotesSection for UI tests, with vertical centering and
            // SpaceBetween like the other rows.
            Modifier modifier = SizeKt.fillMaxWidth(TestTagKt.testTag(companion, "NotesSection"), 1.0f);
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
            // A new node is created on first composition. Later compositions reuse it and only
            // update it through the setters below.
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
            // Passes the note's slot on as argument 0 and adds 27648, which is 3<<10 | 3<<13,
            // marking arguments 3 and 4 (Integer.MAX_VALUE and 3) as constant. Default mask 998
            // leaves arguments 0, 3 and 4 explicit.
            app.ui2.PaddedTextKt.PaddedText(note, null, 0L, Integer.MAX_VALUE, 3, 0L, 0L, null, null, null, composerImpl, (dirty & 14) | 27648, 998);
            LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // A TextRowContent built from the note and the original changed value is registered as
            // the restart callback.
            scope.updateScope(new TextRowContent(note, changed));
        }
    }
}
