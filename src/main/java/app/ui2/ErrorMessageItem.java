/*
 * Lazy-list item body that shows an error message and a retry button for a paged list. It lays out
 * a padded, full-size column directly through the composer. It emits the layout node and sets its
 * measure policy, composition locals and key hash. It then fills the column with text for the
 * string resource and a PrimaryButton whose click runs RetryAction on the held LazyPagingItems.
 * Every group and node opened here must be closed in matching order by endGroups.
 */
package app.ui2;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;


import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.paging.compose.LazyPagingItems;

import androidx.compose.runtime.ComposablesKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier.Companion;
import kotlin.jvm.functions.Function2;
import app.compose.Material3Text;

public final class ErrorMessageItem extends Lambda<Unit> implements Function3<LazyItemScope, Composer, Integer, Unit> {
    /**
     * String resource id of the message, resolved through stringResource each time the item
     * composes.
     */
    public final int $errorMessage;
    /**
     * Paged items that the retry button acts on; a new RetryAction is built from them on each
     * composition.
     */
    public final LazyPagingItems<Object> $this_items;

    public ErrorMessageItem(int errorMessage, int unused, LazyPagingItems<Object> pagingItems) {
        super(3);
        this.$errorMessage = errorMessage;
        this.$this_items = pagingItems;
    }

    @Override
    public Unit invoke(LazyItemScope lazyItemScope, Composer composer, Integer num) {
        invoke(lazyItemScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $receiver, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($receiver, "$this$item");
        // Mask 81 reads the skip bits of changed. A result of 16 means nothing this lambda depends
        // on has changed, so a skipping composer keeps the item as it was.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        Companion companion = Modifier.Companion;
        androidx.compose.ui.Modifier fillMaxSize = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
        float spacing = 8;
        androidx.compose.ui.Modifier padding = app.compose.PaddingModifiers.padding(fillMaxSize, spacing);
        Horizontal start = Alignment.Companion.getStart();
        Vertical top = Arrangement.INSTANCE.getTop();
        // Inlined Column: a replaceable group and a measure policy for top arrangement and start
        // alignment, then a node group keyed with the compound key hash.
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy rememberColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 materializerOf = LayoutKt.modifierMaterializerOf(padding);
        // Nodes can only be emitted when the applier is an Applier; otherwise invalidApplier
        // throws, and the throw null is never reached.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // A new UI node is created only while inserting; on recomposition the existing node is
        // reused in place.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        app.compose.ComposeUpdater.set(composer, rememberColumnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        app.compose.ComposeUpdater.set(composer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written on first insertion or when the remembered hash differs, so an
        // unchanged node is not updated again.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
            app.compose.LayoutOutlines.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        // Everything emitted from here on is the column's content until endGroups closes it.
        app.compose.LayoutOutlines.materializeAndStartContent(0, materializerOf, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);
        String message = StringResources_androidKt.stringResource(this.$errorMessage, composer, 0);
        float horizontalPadding = 16;
        // Horizontal padding of 16 on both sides and none vertically; alignment is set by
        // TextAlign(3).
        Material3Text.Text(message, app.compose.PaddingModifiers.padding(companion, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10), 0L, 0L, null, null, null, 0L,
                null, app.compose.TextAlignFactory.TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556);
        // Only the second padding value, the same spacing of 8 as the outer padding, is non-zero.
        androidx.compose.ui.Modifier modifiers = app.compose.PaddingModifiers.padding(companion, 0.0f, spacing, 0.0f, 0.0f, 13);
        long colorResource = ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_blue, composer, 0);
        RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape(10);
        // Colour with every ARGB byte zero, so it is fully transparent; it is passed as the
        // button's second colour argument.
        long transparent = ColorKt.Color(0x00000000L);
        String retryLabel = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_retry, composer, 0);
        // Since each composition builds a new RetryAction, a click always retries the $this_items
        // held by this item.
        ButtonKt.PrimaryButton(modifiers, new RetryAction(this.$this_items), colorResource, roundedCornerShape, null, false, retryLabel, 0L, transparent, composer, 100687878, 160);
        // Balances the node and groups opened for the column. Adding or removing a start above
        // without a matching end here would corrupt the composition.
        app.compose.LayoutOutlines.endGroups(composer, false, true, false, false);
    }
}
