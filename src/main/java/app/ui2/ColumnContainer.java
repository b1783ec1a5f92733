/*
 * Lays out the screen body as a single column. It pads Modifier.Companion by the PaddingValues it
 * receives, builds a column measure policy that is top-arranged and start-aligned, and creates or
 * reuses the layout node that holds the column. The measure policy, the composition locals and the
 * key hash are written to the node before the stored content lambda runs, so the children go into
 * this node. The content's flags come from the dirty value given at construction, and
 * ConfirmationDialog fills that value with its own argument slots.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class ColumnContainer extends Lambda implements Function3 {
    public final Function2<Composer, Integer, Unit> $content;
    public final int $$dirty;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        PaddingValues paddingValues = (PaddingValues) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "it");
        // When the low bits 0xE of changed are 0, composer.changed(paddingValues) adds 4 if the
        // padding changed and 2 if it did not. The result is then masked with 0x5B and must equal
        // 0x12 to skip. Example: changed 0x10 with the same padding gives 0x12, which skips while
        // getSkipping() is true. Changed 0 gives 0x2, so the body runs.
        if ((((changed & 0xE) == 0x0 ? changed | (composer.changed(paddingValues) ? 4 : 2) : changed) & 0x5B) == 0x12
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // The incoming padding is applied to this column's modifier, so the content sits
            // inside the insets passed in as paddingValues.
            Modifier modifier = PaddingKt.padding(Modifier.Companion, paddingValues);
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and the current locals are read before the node exists, so both can be
            // written into it further down.
            final int currentKeyHash = composer.getCompoundKeyHash();
            final CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            final Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(modifier);
            // Needs composer.getApplier() to be an Applier. Otherwise ComposablesKt.invalidApplier() runs, and throw null
            // raises a NullPointerException if that call returns.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, which is the first composition of this spot, a new node is built
            // from ComposeUiNode's constructor. On later passes useNode keeps the existing node.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            // Each ComposeUpdater.set call takes the composer, a value and a ComposeUiNode setter.
            // These two calls store the column's measure policy and the current composition locals
            // on the node.
            app.compose.ComposeUpdater.set(composer, column, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composer, currentLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written again only when getInserting() holds or the stored value differs from
            // currentKeyHash, so an unchanged hash skips the call.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentKeyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(currentKeyHash, composer, currentKeyHash, setCompositeKeyHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, materializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);
            // Shifting dirty right by 24 and masking with 0xE brings content's slot down to the
            // bottom bits. Example: ConfirmationDialog sets 67108864 for changed content, and
            // 67108864 >> 24 is 4. Unchanged content gives 33554432 >> 24, which is 2.
            Integer contentChanged = this.$$dirty >> 24 & 0xE;
            this.$content.invoke(composer, contentChanged);
            // This call comes last, after the content has run. None of the startReplaceableGroup
            // calls or the startReusableNode call above is ended earlier in this method.
            app.compose.LayoutOutlines.endGroups(composer, false, true, false, false);
        }
        return Unit.INSTANCE;
    }

    public ColumnContainer(Function2<? super Composer, ? super Integer, Unit> content, int dirty) {
        super(3);
        this.$content = (Function2<Composer, Integer, Unit>) content;
        this.$$dirty = dirty;
    }
}
