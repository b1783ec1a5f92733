/*
 * Body of the card that CardSection shows. It draws a title in 24 sp text with padding 24, then a
 * full-width column spaced by 8 in which the caller's content runs. The column is an inlined
 * Compose Column: it builds a measure policy, creates or reuses the node, writes the locals and
 * key hash onto the node, then runs the content and closes the groups. text, flags and content are
 * fixed when CardSection builds the lambda. flags is CardSection's dirty mask, and the title and
 * content slots are forwarded from it.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.Arrangement;

import app.compose.Material3Text;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.Arrangement.Horizontal;

import androidx.compose.foundation.layout.Arrangement.SpacedAligned;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class CardContent extends Lambda implements Function3 {
    public final Function2<Composer, Integer, Unit> content;
    /**
     * This is the dirty mask of the CardSection call that built the lambda.
     */
    public final int flags;
    public final String text;

    public CardContent(String text, int flags, Function2<? super Composer, ? super Integer, Unit> content) {
        super(3);
        this.text = text;
        this.flags = flags;
        this.content = (Function2<Composer, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope cardScope = (ColumnScope) scope;
        Composer composer2 = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // This is the same skip test as the button labels: only the value 16 under 0x51 skips the
        // whole body.
        if ((intValue & 0x51) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier titlePadding = app.compose.PaddingModifiers.padding(Modifier.Companion, 24);
            long fontSize = TextUnitKt.getSp(24);
            int changed = this.flags;
            // The title's slot passes through unchanged. 0xc30 puts 6 in the modifier and fontSize
            // slots, both fixed values here.
            Material3Text.Text(this.text, titlePadding, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer2, changed & 0xe | 0xc30, 0, 131060);
            Modifier padding = app.compose.PaddingModifiers.padding(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 16,
                    0.0F, 2);
            Horizontal arrangement = Arrangement.INSTANCE.getStart();
            androidx.compose.foundation.layout.Arrangement.Vertical vertical = app.compose.SpacedByArrangements.spacedBy(8, Alignment.Companion.getCenterVertically());
            composer2.startReplaceableGroup(-483455358);
            // The column's measure policy comes from the spacedBy arrangement and start alignment.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(vertical, Alignment.Companion.getStart(), composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 composeLayoutFactory = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materializerOf = LayoutKt.modifierMaterializerOf(padding);
            // The column is emitted only when getApplier() returns an Applier. Otherwise ComposablesKt.invalidApplier() is
            // called and the throw ends the method.
            if (!(composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            // createNode runs on first composition, when getInserting() holds. A recomposition
            // reuses the node already in the tree through useNode.
            if (composer2.getInserting()) {
                composer2.createNode(composeLayoutFactory);
            } else {
                composer2.useNode();
            }
            // The measure policy and composition locals are set on every pass that gets this far,
            // each through the ComposeUiNode setter given to app.compose.ComposeUpdater.set.
            app.compose.ComposeUpdater.set(composer2, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composer2, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written when getInserting() holds or the stored value differs, so an unchanged
            // hash is not rewritten.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, materializerOf, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer2), composer2, 2058660585);
            // CardSection keeps content in its third slot, 0x380. Shifting by 6 moves it to 0xe,
            // the first slot of the content lambda, so a changed content (0x100) arrives as 4.
            Integer contentChanged = changed >> 6 & 0xe;
            this.content.invoke(composer2, contentChanged);
            app.compose.LayoutOutlines.endGroups(composer2, false, true, false, false);
        }
        return Unit.INSTANCE;
    }
}
