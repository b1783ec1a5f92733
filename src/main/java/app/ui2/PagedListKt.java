/*
 * Renders a paged list from LazyPagingItems in one of three layouts picked from its load states: a
 * centered error column with a retry button, an empty-state label, or a box holding a LazyColumn
 * with an optional loading row on top. PagedList compares its eight parameters with the previous
 * run and skips when none changed. Otherwise it builds layout nodes directly through the composer:
 * open a group, create or reuse a node, set its measure policy, locals and key hash, materialize
 * the modifier, emit children, then close. Inside the LazyColumn, each page item goes to
 * listItemContent through LazyItemContent, with empty, loading and error rows added around the
 * items.
 */
package app.ui2;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import app.compose.LayoutOutlines;

import androidx.paging.compose.LazyPagingItems;

import app.invoice.ui.InvoiceLabelsKt;



import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;

import androidx.paging.ItemSnapshotList;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.lazy.LazyDslKt;

import androidx.compose.ui.text.style.TextAlign;
import androidx.paging.LoadState.Loading;
import androidx.paging.LoadState.NotLoading;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.Material3Text;

public final class PagedListKt
{
    /**
     * Shows one of three layouts. An error column with a retry button appears when getLoadState().refresh is
     * LoadState.Error. A label appears when nothing is loaded and an empty-message resource is
     * given. Otherwise a list is shown, plus a loading row while getLoadState().refresh is LoadState.Loading. Bit n
     * of defaultFlags marks parameter n as omitted, and eight 3-bit slots start at bit 1 of dirty.
     */
    public static final <T extends Object> void PagedList(LazyPagingItems<T> lazyPagingItems, int errorMessageRes, int appendErrorMessageRes, Integer emptyMessageRes, String emptyText, boolean showEmptyItem, String tag, Function3<? super T, ? super Composer, ? super Integer, Unit> listItemContent, Composer composer, int changedFlags, int defaultFlags) {
        int dirty = changedFlags;
        Intrinsics.checkNotNullParameter(lazyPagingItems, "lazyPagingItems");
        Intrinsics.checkNotNullParameter(listItemContent, "listItemContent");
        Composer startRestartGroup = composer.startRestartGroup(1470759741);

        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 14) == 0) {
            // Parameter n writes 4 or 2 shifted left by 3n+1 bits; for example showEmptyItem, at
            // position 5, writes 131072 when changed and 65536 when unchanged.
            dirty = changedFlags | (startRestartGroup.changed(lazyPagingItems) ? 4 : 2);
        }

        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            dirty |= (startRestartGroup.changed(errorMessageRes) ? 32 : 16);
        }

        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changedFlags & 896) == 0) {
            dirty |= (startRestartGroup.changed(appendErrorMessageRes) ? 256 : 128);
        }

        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 7168) == 0) {
            dirty |= (startRestartGroup.changed(emptyMessageRes) ? 2048 : 1024);
        }


        if ((defaultFlags & 16) != 0) {
            dirty |= 24576;
        } else if ((changedFlags & 57344) == 0) {
            dirty |= startRestartGroup.changed(emptyText) ? 16384 : 8192;
        }

        if ((defaultFlags & 32) != 0) {
            dirty |= 196608;
        } else if ((changedFlags & 458752) == 0) {
            dirty |= (startRestartGroup.changed(showEmptyItem) ? 131072 : 65536);
        }

        // tag2 starts as the given tag and becomes the empty string only when the tag was omitted
        // and the body runs; the restart lambda captures tag2.
        String tag2 = tag;
        if ((defaultFlags & 64) != 0) {
            dirty |= 1572864;
        } else if ((changedFlags & 3670016) == 0) {
            dirty |= startRestartGroup.changed(tag) ? 1048576 : 524288;
        }

        if ((defaultFlags & 128) != 0) {
            dirty |= 12582912;
        } else if ((changedFlags & 29360128) == 0) {
            // listItemContent is compared by instance, so a new lambda object counts as changed
            // even if it behaves the same.
            dirty |= (startRestartGroup.changedInstance(listItemContent) ? 8388608 : 4194304);
        }

        int flags = dirty;

        // The target 4793490 holds 2 in all eight slots with bit 0 clear; a changed emptyText puts
        // 4 in its slot, the masked value no longer matches, and the body runs.
        if ((23967451 & flags) == 4793490 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        }
        else {
            if ((defaultFlags & 64) != 0) {
                tag2 = "";
            }

            // Remembered before the branch, at the same place on every run, so the same list state
            // object survives switches between the error layout and the list.
            LazyListState lazyListStateRememberLazyListState = LazyListStateKt.rememberLazyListState(0, 0, startRestartGroup, 0, 3);
            // Only the refresh state selects the error layout; an append error appears later as a
            // row inside the list.
            boolean refreshFailed = lazyPagingItems.getLoadState().getRefresh() instanceof androidx.paging.LoadState.Error;
            Companion companion = Modifier.Companion;
            Applier applier = startRestartGroup.getApplier();

            if (refreshFailed) {
                // Refresh failed: error message and a retry button
                startRestartGroup.startReplaceableGroup(-2107425984);
                // The column fills the available size and centers its children on both axes, so
                // the message and button sit in the middle.
                androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
                startRestartGroup.startReplaceableGroup(-483455358);
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, startRestartGroup, 0);
                startRestartGroup.startReplaceableGroup(-1323940314);
                int compoundKeyHash = startRestartGroup.getCompoundKeyHash();
                CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                kotlin.jvm.functions.Function3 materializerOf = LayoutKt.modifierMaterializerOf(fillElement);

                // Creating a node requires the composer's applier to be an Applier; otherwise
                // invalidApplier is called before any node exists.
                if (!(applier instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }

                startRestartGroup.startReusableNode();

                // On first insertion a new layout node is created; on later runs the existing node
                // is reused and only its properties are updated below.
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(constructor);
                } else {
                    startRestartGroup.useNode();
                }

                app.compose.ComposeUpdater.set(startRestartGroup, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                app.compose.ComposeUpdater.set(startRestartGroup, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only when inserting or when it differs from the
                // remembered value, so unchanged runs skip the update.
                if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), compoundKeyHash)) {
                    LayoutOutlines.setCompositeKeyHash(compoundKeyHash, startRestartGroup, compoundKeyHash, setCompositeKeyHash);
                }
                LayoutOutlines.materializeAndStartContent(0, materializerOf, app.compose.SkippableUpdaterFactory.SkippableUpdater(startRestartGroup), startRestartGroup, 2058660585);

                // The error text is read from errorMessageRes on each run, so a new resource id
                // changes the message on the next composition.
                String errorMessage = StringResources_androidKt.stringResource(errorMessageRes, startRestartGroup, 0);
                float padding = 16;
                Material3Text.Text(errorMessage, app.compose.PaddingModifiers.padding(companion, padding, 0.0f, padding, 0.0f, 10), 0L, 0L, null, null, null, 0L, null, app.compose.TextAlignFactory.TextAlign(3), 0L, 0, false, 0, 0, null, null, startRestartGroup, 48, 0, 130556);
                androidx.compose.ui.Modifier buttonModifier = app.compose.PaddingModifiers.padding(companion, 0.0f, padding, 0.0f, 0.0f, 13);
                long buttonColor = ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_blue, startRestartGroup, 0);
                RoundedCornerShape buttonShape = RoundedCornerShapeKt.RoundedCornerShape(10);
                long textColor = ColorKt.Color(0xFFFFFFFFL);
                String retryLabel = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_retry, startRestartGroup, 0);
                // Retry asks the same paging items to refresh; the next composition picks the
                // layout again from whatever refresh state follows.
                ButtonKt.PrimaryButton(buttonModifier, (Function0<Unit>) () -> {
                    lazyPagingItems.refresh();
                    return Unit.INSTANCE;
                }, buttonColor, buttonShape, null, false, retryLabel, 0L, textColor, startRestartGroup, 100687878, 160);

                LayoutOutlines.endGroups(startRestartGroup, false, true, false, false);
                startRestartGroup.endReplaceableGroup();
            }
            else {
                startRestartGroup.startReplaceableGroup(-2107425016);

                // All four conditions must hold for the label. If showEmptyItem is set or
                // emptyMessageRes is null, an empty result goes to the list branch, where the
                // emptyText row may appear instead.
                if ((lazyPagingItems.getLoadState().getRefresh() instanceof NotLoading) && !showEmptyItem && lazyPagingItems.getItemCount() == 0 && emptyMessageRes != null) {
                    // Nothing loaded: show the empty state
                    startRestartGroup.startReplaceableGroup(-2107424719);
                    // (flags >> 9) & 14 moves emptyMessageRes's slot from bits 10 to 12 down to
                    // bits 1 to 3, ShowLabel's first slot; an unchanged 1024 there becomes 2.
                    InvoiceLabelsKt.ShowLabel(emptyMessageRes, startRestartGroup, (flags >> 9) & 14);
                    startRestartGroup.endReplaceableGroup();
                }
                else {
                    startRestartGroup.startReplaceableGroup(-2107424659);

                    startRestartGroup.startReplaceableGroup(733328855);

                    // Top-start alignment places the loading row at the top edge of the box, over
                    // the first rows of the list.
                    MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, startRestartGroup, 0);

                    startRestartGroup.startReplaceableGroup(-1323940314);
                    int boxKeyHash = startRestartGroup.getCompoundKeyHash();
                    CompositionLocalMap boxLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    kotlin.jvm.functions.Function3 boxMaterializer = LayoutKt.modifierMaterializerOf(companion);

                    if (!(applier instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }

                    startRestartGroup.startReusableNode();

                    if (startRestartGroup.getInserting()) {
                        startRestartGroup.createNode(constructor);
                    } else {
                        startRestartGroup.useNode();
                    }

                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.compose.ComposeUpdater.set(startRestartGroup, boxMeasurePolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.compose.ComposeUpdater.set(startRestartGroup, boxLocalMap, setLocals);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), boxKeyHash)) {
                        LayoutOutlines.setCompositeKeyHash(boxKeyHash, startRestartGroup, boxKeyHash, setCompositeKeyHash);
                    }

                    LayoutOutlines.materializeAndStartContent(0, boxMaterializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(startRestartGroup), startRestartGroup, 2058660585);

                    // Rows are added only when the item count is positive. Otherwise the emptyText
                    // item appears only if the refresh and append states are both LoadState.NotLoading and
                    // showEmptyItem is set. The loading and error footers are checked after that,
                    // regardless of the item count.
                    app.compose.FoundationLazyColumn.LazyColumn(TestTagKt.testTag(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), tag2), lazyListStateRememberLazyListState, null, false, null, null, null, false, (Function1<Object, Unit>) obj -> {
                        LazyListScope scope = (LazyListScope) obj;
                        LazyPagingItems<T> items = lazyPagingItems;
                        // The count is read when the item builder runs, so each rebuild reflects
                        // the pages loaded by then.
                        int itemCount = items.getItemCount();
                        // Each item holder gets the full dirty flags and can forward the slot bits
                        // of the parameters it uses.
                        int itemFlags = flags;
                        if (itemCount > 0) {
                            int size = items.getItemCount();
                            // LazyItemContent holds the paging items, listItemContent and the
                            // flags, and ComposableLambdaImpl wraps it as the content for every
                            // row.
                            LazyItemContent itemContent = new LazyItemContent((LazyPagingItems) items, (Function3) listItemContent, itemFlags);
                            ComposableLambdaImpl itemLambda = new ComposableLambdaImpl(1732587831, true, itemContent);
                            // Rows get no key, and the content type lambda returns null for every
                            // index, so rows are told apart only by position.
                            scope.items(size, null, (Function1<Integer, Object>) index -> null, (Function4) itemLambda);
                        } else if (items.getLoadState().getRefresh() instanceof NotLoading && items.getLoadState().getAppend() instanceof NotLoading && showEmptyItem) {
                            TitleItem emptyItem = new TitleItem(emptyText, itemFlags);
                            scope.item(null, null, (Function3) new ComposableLambdaImpl(-614170431, true, emptyItem));
                        }
                        if (items.getLoadState().getAppend() instanceof Loading) {
                            // A single shared spacer content is added as the footer while the next
                            // page loads.
                            scope.item(null, null, (Function3) ItemSpacerHolder.itemSpacerContent);
                        }
                        if (items.getLoadState().getAppend() instanceof androidx.paging.LoadState.Error) {
                            // The append error row gets appendErrorMessageRes and the same paging
                            // items, so it can work with the list that failed.
                            ErrorMessageItem errorItem = new ErrorMessageItem(appendErrorMessageRes, itemFlags, (LazyPagingItems) items);
                            scope.item(null, null, (Function3) new ComposableLambdaImpl(908036520, true, errorItem));
                        }
                        return Unit.INSTANCE;
                    }, startRestartGroup, 0, 252);

                    // The loading row is checked after the LazyColumn inside the same box, so it
                    // is laid over the list instead of replacing it.
                    if (lazyPagingItems.getLoadState().getRefresh() instanceof Loading) {
                        // Loading row shown while the first page loads
                        androidx.compose.ui.Modifier modifierE = SizeKt.fillMaxWidth(app.compose.SizeModifiers.height(companion, 60), 1.0f);

                        startRestartGroup.startReplaceableGroup(693286680);

                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), startRestartGroup, 0);

                        startRestartGroup.startReplaceableGroup(-1323940314);
                        int rowKeyHash = startRestartGroup.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function3 rowMaterializer = LayoutKt.modifierMaterializerOf(modifierE);
                        if (!(applier instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }

                        // The row follows the same create-or-reuse, policy, locals and key-hash
                        // steps as the box, using the box's node constructor and setters.
                        startRestartGroup.startReusableNode();

                        if (startRestartGroup.getInserting()) {
                            startRestartGroup.createNode(constructor);
                        } else {
                            startRestartGroup.useNode();
                        }

                        app.compose.ComposeUpdater.set(startRestartGroup, rowMeasurePolicy, setMeasurePolicy);
                        app.compose.ComposeUpdater.set(startRestartGroup, rowLocalMap, setLocals);
                        if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), rowKeyHash)) {
                            LayoutOutlines.setCompositeKeyHash(rowKeyHash, startRestartGroup, rowKeyHash, setCompositeKeyHash);
                        }

                        LayoutOutlines.materializeAndStartContent(0, rowMaterializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(startRestartGroup), startRestartGroup, 2058660585);
                        LoadingIndicatorKt.showLoadingIndicator(null, ColorKt.Color(0x00000000L), startRestartGroup, 48, 1);

                        // The first endGroups closes the loading row and the second closes the
                        // box, in the reverse of the order they were opened.
                        LayoutOutlines.endGroups(startRestartGroup, false, true, false, false);
                    }

                    LayoutOutlines.endGroups(startRestartGroup, false, true, false, false);
                    startRestartGroup.endReplaceableGroup();
                }

                // This closes the replaceable group shared by the label and list branches, so each
                // path ends with the same group depth it started with.
                startRestartGroup.endReplaceableGroup();
            }
        }

        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();

        if (endRestartGroup == null) {
            return;
        }

        // The restart lambda gets the resolved tag, so a restarted run passes the empty string,
        // not null, when the tag was omitted.
        String tagForRestart = tag2;
        endRestartGroup.updateScope((obj, o2) -> {
            PagedList(lazyPagingItems, errorMessageRes, appendErrorMessageRes, emptyMessageRes, emptyText, showEmptyItem, tagForRestart, listItemContent, obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
            return Unit.INSTANCE;
        });
    }
}
