package app.ui2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.d_2$a;
import androidx.compose.ui.platform.c3_2;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.d1_2;

import app.paging.compose.LazyPagingItems;

import app.invoice.ui.InvoiceLabelsKt;

import app.ui.modifiers.CollectionUtils;

import app.favorites.NodeUpdater;

import s0.Applier;
import s0.Composer;
import s0.ComposerImpl;
import s0.RecomposeScopeImpl;
import s0.SkippableUpdater;
import s0.r1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import a0.LazyListScope;
import a0.LazyListState;

import androidx.paging.ItemSnapshotList;

import f1.Modifier;

import x1.MeasurePolicy;

import z.d_2$b;

import z1.e$a_2$a;
import z1.e$a_2$b;
import z1.e$a_2$d;

import yg.DBUtil;

import r2.TextAlign;
import androidx.paging.LoadState.Loading;
import androidx.paging.LoadState.NotLoading;

public final class PagedListKt
{
    /**
     * Shows one of three layouts. An error column with a retry button appears when c().a is
     * LoadState.Error. A label appears when nothing is loaded and an empty-message resource is
     * given. Otherwise a list is shown, plus a loading row while c().a is LoadState.Loading. Bit n
     * of defaultFlags marks parameter n as omitted, and eight 3-bit slots start at bit 1 of dirty.
     */
    public static final <T extends Object> void PagedList(LazyPagingItems<T> lazyPagingItems, int errorMessageRes, int appendErrorMessageRes, Integer emptyMessageRes, String emptyText, boolean showEmptyItem, String tag, Function3<? super T, ? super Composer, ? super Integer, Unit> listItemContent, Composer composer, int changedFlags, int defaultFlags) {
        int dirty = changedFlags;
        Intrinsics.checkNotNullParameter(lazyPagingItems, "lazyPagingItems");
        Intrinsics.checkNotNullParameter(listItemContent, "listItemContent");
        ComposerImpl startRestartGroup = composer.startRestartGroup(1470759741);

        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 14) == 0) {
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

        // Copy of tag, so the "" default can replace it without reassigning the parameter. The
        // restart lambda also receives the value that was actually used.
        String tag2 = tag;
        if ((defaultFlags & 64) != 0) {
            dirty |= 1572864;
        } else if ((changedFlags & 3670016) == 0) {
            dirty |= startRestartGroup.changed(tag) ? 1048576 : 524288;
        }

        if ((defaultFlags & 128) != 0) {
            dirty |= 12582912;
        } else if ((changedFlags & 29360128) == 0) {
            dirty |= (startRestartGroup.changedInstance(listItemContent) ? 8388608 : 4194304);
        }

        int flags = dirty;

        // Skips only when all eight slots hold the unchanged bit, bit 0 (set on restart) is clear
        // and the composer allows skipping.
        if ((23967451 & flags) == 4793490 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        }
        else {
            // Only tag gets a substituted default here; any other omitted argument is used as
            // passed.
            if ((defaultFlags & 64) != 0) {
                tag2 = "";
            }

            LazyListState lazyListStateRememberLazyListState = a0.m0_2.a(0, startRestartGroup, 3);
            boolean refreshFailed = lazyPagingItems.c().a instanceof androidx.paging.LoadState.Error;
            Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
            Applier applier = startRestartGroup.applier;

            if (refreshFailed) {
                // Refresh failed: error message and a retry button
                startRestartGroup.startReplaceableGroup(-2107425984);
                FillElement fillElement = androidx.compose.foundation.layout.f_2.c;
                f1.d_2.a_2 horizontalAlignment = f1.b_2.a_2.m;
                d_2$b verticalArrangement = z.d_2.e_3;
                startRestartGroup.startReplaceableGroup(-483455358);
                MeasurePolicy columnMeasurePolicy = z.p.a(verticalArrangement, horizontalAlignment, startRestartGroup);
                startRestartGroup.startReplaceableGroup(-1323940314);
                int compoundKeyHash = startRestartGroup.compoundKeyHash;
                r1_2 localMap = startRestartGroup.currentCompositionLocalScope();
                d_2$a constructor = z1.e.a_2.b_4;
                a1.a_2 materializerOf = x1.r_2.b(fillElement);

                // If invalidApplier returns normally, throw null raises a NullPointerException.
                // Either way, composition never continues past a wrong applier.
                if (!(applier instanceof Applier)) {
                    DBUtil.invalidApplier();
                    throw null;
                }

                startRestartGroup.startReusableNode();

                // The node is created on first insertion and reused on later compositions.
                if (startRestartGroup.inserting) {
                    startRestartGroup.createNode(constructor);
                } else {
                    startRestartGroup.useNode();
                }

                NodeUpdater.set(startRestartGroup, columnMeasurePolicy, z1.e.a_2.e_3);
                NodeUpdater.set(startRestartGroup, localMap, z1.e.a_2.d_4);
                e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
                // The key hash is written only on insertion or when it differs from the remembered
                // value.
                if (startRestartGroup.inserting || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), compoundKeyHash)) {
                    b1_2.e(compoundKeyHash, startRestartGroup, compoundKeyHash, setCompositeKeyHash);
                }
                d1_2.c(0, materializerOf, new SkippableUpdater<>(startRestartGroup), startRestartGroup, 2058660585);

                String errorMessage = DBUtil.stringResource(errorMessageRes, startRestartGroup);
                float padding = 16;
                o0.jc_2.b(errorMessage, androidx.compose.foundation.layout.e.i(companion, padding, 0.0f, padding, 0.0f, 10), 0L, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, startRestartGroup, 48, 0, 130556);
                Modifier buttonModifier = androidx.compose.foundation.layout.e.i(companion, 0.0f, padding, 0.0f, 0.0f, 13);
                long buttonColor = d2.b_2.a(com.valvonix.sdk.R.color.valvonix_blue, startRestartGroup);
                g0.e buttonShape = g0.f_2.a(10);
                long textColor = l1.t_2.d;
                String retryLabel = DBUtil.stringResource(com.valvonix.swipesimple.R.string.lbl_retry, startRestartGroup);
                // The retry lambda captures lazyPagingItems, so it acts on the instance passed to
                // this composition.
                ButtonKt.PrimaryButton(buttonModifier, (Function0<Unit>) () -> {
                    lazyPagingItems.c.e();
                    return Unit.INSTANCE;
                }, buttonColor, buttonShape, null, false, retryLabel, 0L, textColor, startRestartGroup, 100687878, 160);

                androidx.fragment.app.p.d(startRestartGroup, false, true, false, false);
                // Every startReplaceableGroup needs a matching end on the same path. Each branch
                // opens and closes its own groups so the nesting stays balanced whichever branch
                // runs.
                startRestartGroup.end(false);
            }
            else {
                startRestartGroup.startReplaceableGroup(-2107425016);

                // All four conditions must hold. If emptyMessageRes is null or showEmptyItem is
                // true, an empty result falls through to the list, which may show the emptyText
                // item instead.
                if ((lazyPagingItems.c().a instanceof NotLoading) && !showEmptyItem && ((ItemSnapshotList) lazyPagingItems.d.getValue()).getSize() == 0 && emptyMessageRes != null) {
                    // Nothing loaded: show the empty state
                    startRestartGroup.startReplaceableGroup(-2107424719);
                    // Shifting right by 9 moves emptyMessageRes's slot from bits 10-12 to bits
                    // 1-3. For example, an omitted argument's 3072 becomes 6.
                    InvoiceLabelsKt.ShowLabel(emptyMessageRes, startRestartGroup, (flags >> 9) & 14);
                    startRestartGroup.end(false);
                }
                else {
                    startRestartGroup.startReplaceableGroup(-2107424659);

                    startRestartGroup.startReplaceableGroup(733328855);

                    MeasurePolicy boxMeasurePolicy = z.i_2.c(f1.b_2.a_2.a, false, startRestartGroup);

                    startRestartGroup.startReplaceableGroup(-1323940314);
                    int boxKeyHash = startRestartGroup.compoundKeyHash;
                    r1_2 boxLocalMap = startRestartGroup.currentCompositionLocalScope();
                    d_2$a constructor = z1.e.a_2.b_4;
                    a1.a_2 boxMaterializer = x1.r_2.b(companion);

                    if (!(applier instanceof Applier)) {
                        DBUtil.invalidApplier();
                        throw null;
                    }

                    startRestartGroup.startReusableNode();

                    if (startRestartGroup.inserting) {
                        startRestartGroup.createNode(constructor);
                    } else {
                        startRestartGroup.useNode();
                    }

                    e$a_2$b setMeasurePolicy = z1.e.a_2.e_3;
                    NodeUpdater.set(startRestartGroup, boxMeasurePolicy, setMeasurePolicy);
                    e$a_2$d setLocals = z1.e.a_2.d_4;
                    NodeUpdater.set(startRestartGroup, boxLocalMap, setLocals);
                    e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
                    if (startRestartGroup.inserting || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), boxKeyHash)) {
                        b1_2.e(boxKeyHash, startRestartGroup, boxKeyHash, setCompositeKeyHash);
                    }

                    d1_2.c(0, boxMaterializer, new SkippableUpdater<>(startRestartGroup), startRestartGroup, 2058660585);

                    // Rows are added only when the item count is positive. Otherwise the emptyText
                    // item appears only if c().a and c().c are both LoadState.NotLoading and
                    // showEmptyItem is set. The loading and error footers are checked after that,
                    // regardless of the item count.
                    a0.a_2.a(c3_2.a(androidx.compose.foundation.layout.f_2.c, tag2), lazyListStateRememberLazyListState, null, false, null, null, null, false, (Function1<Object, Unit>) obj -> {
                        LazyListScope scope = (LazyListScope) obj;
                        LazyPagingItems<T> items = lazyPagingItems;
                        int itemCount = ((ItemSnapshotList) items.d.getValue()).getSize();
                        int itemFlags = flags;
                        if (itemCount > 0) {
                            int size = ((ItemSnapshotList) items.d.getValue()).getSize();
                            PagedListItemContent itemContent = new PagedListItemContent(items, listItemContent, itemFlags);
                            a1.a_2 itemLambda = new a1.a_2(1732587831, itemContent, true);
                            scope.items(size, null, a0.f0_2.b, itemLambda);
                        } else if (items.c().a instanceof NotLoading && items.c().c instanceof NotLoading && showEmptyItem) {
                            EmptyMessageItem emptyItem = new EmptyMessageItem(emptyText, itemFlags);
                            scope.item(null, null, new a1.a_2(-614170431, emptyItem, true));
                        }
                        if (items.c().c instanceof Loading) {
                            scope.item(null, null, PagedListSingletons.loadingItem);
                        }
                        if (items.c().c instanceof androidx.paging.LoadState.Error) {
                            AppendErrorItem errorItem = new AppendErrorItem(appendErrorMessageRes, itemFlags, items);
                            scope.item(null, null, new a1.a_2(908036520, errorItem, true));
                        }
                        return Unit.INSTANCE;
                    }, startRestartGroup, 0, 252);

                    // This row is emitted after the list, inside the same enclosing node.
                    if (lazyPagingItems.c().a instanceof Loading) {
                        // Loading row shown while the first page loads
                        Modifier modifierE = androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.f_2.f(companion, 60));

                        startRestartGroup.startReplaceableGroup(693286680);

                        MeasurePolicy rowMeasurePolicy = z.r1_2.a(z.d_2.a, f1.b_2.a_2.i, startRestartGroup);

                        startRestartGroup.startReplaceableGroup(-1323940314);
                        int rowKeyHash = startRestartGroup.compoundKeyHash;
                        r1_2 rowLocalMap = startRestartGroup.currentCompositionLocalScope();
                        a1.a_2 rowMaterializer = x1.r_2.b(modifierE);
                        if (!(applier instanceof Applier)) {
                            DBUtil.invalidApplier();
                            throw null;
                        }

                        startRestartGroup.startReusableNode();

                        if (startRestartGroup.inserting) {
                            // Reuses constructor, setMeasurePolicy, setLocals and
                            // setCompositeKeyHash, which are declared in the box code above.
                            // Moving this block elsewhere requires redeclaring them.
                            startRestartGroup.createNode(constructor);
                        } else {
                            startRestartGroup.useNode();
                        }

                        NodeUpdater.set(startRestartGroup, rowMeasurePolicy, setMeasurePolicy);
                        NodeUpdater.set(startRestartGroup, rowLocalMap, setLocals);
                        if (startRestartGroup.inserting || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), rowKeyHash)) {
                            b1_2.e(rowKeyHash, startRestartGroup, rowKeyHash, setCompositeKeyHash);
                        }

                        d1_2.c(0, rowMaterializer, new SkippableUpdater<>(startRestartGroup), startRestartGroup, 2058660585);
                        LoadingIndicatorKt.showLoadingIndicator(null, l1.t_2.g, startRestartGroup, 48, 1);

                        androidx.fragment.app.p.d(startRestartGroup, false, true, false, false);
                    }

                    androidx.fragment.app.p.d(startRestartGroup, false, true, false, false);
                    startRestartGroup.end(false);
                }

                startRestartGroup.end(false);
            }
        }

        RecomposeScopeImpl endRestartGroup = startRestartGroup.endRestartGroup();

        if (endRestartGroup == null) {
            return;
        }

        // The restart passes the tag that was used. Because bit 64 is still set in defaultFlags, a
        // restart resolves tag to "" again.
        String tagForRestart = tag2;
        endRestartGroup.block = (obj, o2) -> {
            PagedList(lazyPagingItems, errorMessageRes, appendErrorMessageRes, emptyMessageRes, emptyText, showEmptyItem, tagForRestart, listItemContent, (Composer) obj, CollectionUtils.updateChangedFlags(changedFlags | 1), defaultFlags);
            return Unit.INSTANCE;
        };
    }
}
