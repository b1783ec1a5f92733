/*
 * Draws the paged customer list of the wide layout inside the scaffold. invoke takes the
 * scaffold's paddingValues, the composer and the changed flags. It either skips, or builds a
 * full-size column inset by paddingValues, collects the view model's customerState as paged items
 * and hands them to CustomerListErrorState. Every group and node opened here is closed before
 * invoke returns.
 */
package app.ui.customers;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Scaffold content of the wide customer list: the paged list in a column padded by the
 * scaffold's paddingValues, the same content the compact layout builds.
 */
public final class CustomerItemRenderer extends Lambda implements Function3 {
    public final CustomerListViewModel listViewModel;

    public CustomerItemRenderer(CustomerListViewModel listViewModel) {
        super(3);
        this.listViewModel = listViewModel;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues paddingValues = (PaddingValues) paddingArg;
        Composer contentComposer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // If the bits under 0xe are empty, the composer is asked whether paddingValues changed,
        // adding 4 if it did and 2 if not. The body is skipped only when the bits under 0x5b then
        // equal 18 and the composer allows skipping. Flags 16 with unchanged padding give 18 and
        // skip; with changed padding they give 20, masked to 16, and recompose.
        if ((((flags & 0xe) == 0 ? flags | (contentComposer.changed(paddingValues) ? 4 : 2) : flags)
                & 0x5b) == 18 && contentComposer.getSkipping()) {
            contentComposer.skipToGroupEnd();
        } else {
            // Fills the available space first, then insets by the scaffold padding.
            androidx.compose.ui.Modifier modifier = PaddingKt.padding(
                    SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), paddingValues);
            contentComposer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), contentComposer, 0);
            contentComposer.startReplaceableGroup(-1323940314);
            int keyHash = contentComposer.getCompoundKeyHash();
            CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(modifier);
            // invalidApplier throws, so the throw null after it is never reached and no node is
            // built.
            if (!(contentComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // A new layout node is created on first composition; later passes reuse the existing
            // one.
            contentComposer.startReusableNode();
            if (contentComposer.getInserting()) {
                contentComposer.createNode(constructor);
            } else {
                contentComposer.useNode();
            }
            app.compose.ComposeUpdater.set(contentComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(contentComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when the remembered hash differs, so
            // an unchanged node is not updated again.
            if (contentComposer.getInserting()
                    || !Intrinsics.areEqual(contentComposer.rememberedValue(), keyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(keyHash, contentComposer, keyHash, setKeyHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, materializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(contentComposer), contentComposer, 2058660585);
            LazyPagingItems lazyPagingItems = LazyPagingItemsKt
                    .collectAsLazyPagingItems(this.listViewModel.customerState, null, contentComposer, 8, 1);
            int stable = LazyPagingItems.$stable;
            CustomerListScreenKt.CustomerListErrorState(lazyPagingItems, contentComposer, 8);
            // Closes, innermost first, what was opened above: the innermost group, the layout
            // node, then the two replaceable groups opened before the node. The order must mirror
            // the starts, or the composer's group stack is left unbalanced.
            contentComposer.endReplaceableGroup();
            contentComposer.endNode();
            contentComposer.endReplaceableGroup();
            contentComposer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
