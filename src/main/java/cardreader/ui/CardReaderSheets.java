/*
 * Builds the bottom sheet for picking a card reader and the row shown for each reader.
 * SelectCardReaderSheet collects the controller's reader list into state and, inside a modal
 * sheet, shows a bold title, then either a lazy list built by ReaderListContent or a no-readers
 * message. Each list row comes from CardReaderItem. It collects the connected reader, shows the
 * reader's name as clickable text, and adds a check icon when the two names match. Clicking a row
 * hands the reader to the active transaction and then calls onDismissed, which is also the sheet's
 * own dismiss callback. Both functions register a restart lambda so the runtime can re-run them
 * with the same arguments.
 */
package cardreader.ui;

import android.content.Context;

import app.compose.SizeModifiers;
import app.compose.ComposeUpdater;
import androidx.compose.foundation.layout.Arrangement;
import app.compose.LayoutOutlines;

import androidx.compose.foundation.layout.Arrangement.Horizontal;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.Transaction;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.SpacerKt;


import kotlinx.coroutines.rx2.RxConvertKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.Flow;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.lazy.LazyDslKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import material.BottomSheets;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.layout.MeasurePolicy;


import androidx.compose.runtime.Applier;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.LayoutKt;

import shape.RoundedCornerShapes;


import style.TextAligns;

import app.transaction.TransactionController;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.compose.Material3Icon;
import app.compose.Material3Text;

public final class CardReaderSheets {
    /**
     * Draws one reader row: the name, with a fallback, and a check icon when this reader's name
     * equals the connected reader's name. ReaderItemContent calls it once per list index. The
     * changed argument holds the caller's per-parameter change flags, and here it is only read
     * again when the restart lambda re-runs this function.
     */
    public static final void CardReaderItem(final CardReaderViewModel viewModel, final CardReaderInfo cardReader, final Function0<Unit> onDismissed, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(cardReader, "reader");
        Intrinsics.checkNotNullParameter(onDismissed, "onDismissed");
        Composer composerImpl = composer.startRestartGroup(1571173249);
        final Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Starts as null, so no row shows the connected icon until the connected-reader flow
        // delivers a value; an empty value means no reader is connected.
        composerImpl.startReplaceableGroup(1571173250);
        boolean connectedKeyChanged = composerImpl.changed(viewModel);
        Object connectedFlow = composerImpl.rememberedValue();
        // The flow is built once and remembered, and is rebuilt only when viewModel changes.
        // Building a new flow on every recomposition would hand collectAsState a different flow
        // each time and restart its collection.
        if (connectedKeyChanged || connectedFlow == Composer.Companion.getEmpty()) {
            connectedFlow = FlowKt.distinctUntilChanged(RxConvertKt.asFlow(viewModel.transactionManager.connectedReader));
            composerImpl.updateRememberedValue(connectedFlow);
        }
        composerImpl.endReplaceableGroup();
        State connectedReader = SnapshotStateKt.collectAsState((Flow) connectedFlow, null, null, composerImpl, 0, 2);
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
        Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int compoundKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localCompositionLocalProvider = composerImpl.getCurrentCompositionLocalMap();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(fillMaxWidth);
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // On first composition a new layout node is created; on later passes the existing node is
        // reused.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposeUpdater.set(composerImpl, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeUpdater.set(composerImpl, localCompositionLocalProvider, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 reconciler = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is written only on insertion or when it differs from the
        // remembered one, which avoids a redundant node update on every pass.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
            LayoutOutlines.setCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, reconciler);
        }
        LayoutOutlines.materializeAndStartContent(0, materializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);
        // The same 16 pads the name text and is reused as the check icon's padding.
        float padding = 16;
        // Selects this reader for the current transaction, then closes the sheet.
        final class SelectReader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(cardReader, "cardReader");
                TransactionController transactionManager = viewModel.transactionManager;
                // With no active transaction the selection is dropped, yet the sheet still closes
                // below, so a click always dismisses.
                Transaction transaction = transactionManager.activeTransaction;
                if (transaction != null) {
                    transaction.selectCardReader(context, cardReader, null);
                }
                onDismissed.invoke();
                return Unit.INSTANCE;
            }

            public SelectReader() {
                super(0);
            }
        }
        // The click handler sits on the padded name text only; the check icon carries no handler.
        androidx.compose.ui.Modifier modifier = app.compose.ClickableModifiers.clickable(app.compose.PaddingModifiers.padding(companion, padding), new SelectReader());
        long fontSize = TextUnitKt.getSp(16);
        String name = cardReader.getName();
        composerImpl.startReplaceableGroup(-1852136936);
        // A reader without a name is listed under the unknown string, and the surrounding
        // replaceable group keeps this conditional resource lookup inside its own group.
        if (name == null) {
            name = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.unknown, composerImpl, 0);
        }
        composerImpl.endReplaceableGroup();
        Material3Text.Text(name, modifier, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131060);
        // Matching re-reads the raw name, so a reader with a null name never gets the check, even
        // when the connected reader's name is also null. Matching is by name, so two listed
        // readers sharing the connected reader's name would both be checked.
        String readerName = cardReader.getName();
        app.request.OptionalValue connected = (app.request.OptionalValue) connectedReader.getValue();
        CardReaderInfo cardReaderInfo = connected == null ? null : (CardReaderInfo) connected.value;
        if (readerName != null && Intrinsics.areEqual(readerName, cardReaderInfo == null ? null : cardReaderInfo.getName())) {
            androidx.compose.ui.Modifier iconModifier = app.compose.PaddingModifiers.padding(companion, 0.0F, 0.0F, padding, 0.0F, 11);
            Material3Icon.Icon(CheckKt.getCheck(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_connected_card_reader, composerImpl, 0), iconModifier, 0L, composerImpl,
                    384, 8);
        }
        // These closing calls undo, in reverse order, the content group, the node and the two
        // layout groups opened above. Every start must keep its matching end, or the group
        // structure breaks.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is recomposed.
            final class RestartItem extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer restartComposer = (Composer) o;
                    ((Number) o1).intValue();
                    // Setting the lowest bit forces the re-run to recompose instead of skipping;
                    // the other flags carry over from the original call.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    CardReaderSheets.CardReaderItem(viewModel, cardReader, onDismissed, restartComposer, flags);
                    return Unit.INSTANCE;
                }

                public RestartItem() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartItem());
        }
    }

    /**
     * Shows the modal sheet that lists the controller's card readers. A row click and the sheet's
     * own dismissal both end in onDismissed. The onDismissed flag slot of changed (bits 0x70) is
     * forwarded both to the sheet and to each row.
     */
    public static final void SelectCardReaderSheet(final CardReaderViewModel viewModel, final Function0<Unit> onDismissed, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onDismissed, "onDismissed");
        Composer composerImpl = composer.startRestartGroup(1286185936);
        composerImpl.startReplaceableGroup(1286185937);
        boolean readersKeyChanged = composerImpl.changed(viewModel);
        Object readersFlow = composerImpl.rememberedValue();
        // Remembered the same way as the connected-reader flow in CardReaderItem, so
        // recompositions keep one collection.
        if (readersKeyChanged || readersFlow == Composer.Companion.getEmpty()) {
            readersFlow = FlowKt.distinctUntilChanged(RxConvertKt.asFlow(viewModel.transactionManager.cardReaderList));
            composerImpl.updateRememberedValue(readersFlow);
        }
        composerImpl.endReplaceableGroup();
        // The initial value is an empty list, so the no-readers message shows until the
        // reader-list flow delivers its first value.
        final State listOfReaders = SnapshotStateKt.collectAsState((Flow) readersFlow, EmptyList.INSTANCE, null, composerImpl, 0, 2);
        long containerColor = ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_white, composerImpl, 0);
        // Only the top corners are rounded, with radius 25; the bottom corners get 0 and stay
        // square.
        final float topCornerRadius = 25;
        float bottomCornerRadius = 0;
        // Sheet body: a title, then the reader list or an empty-state message.
        final class SheetContent extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                ColumnScope columnScope = (ColumnScope) o;
                Composer sheetComposer = (Composer) o1;
                int flags = ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
                // The body is skipped only when, of the 0x51 bits, just 0x10 is set and the
                // composer is skipping. For example, flags 0x10 skip, while 0x11 or 0x50 rebuild
                // the body.
                if ((flags & 0x51) == 16 && sheetComposer.getSkipping()) {
                    sheetComposer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier fillMaxSize = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    sheetComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), sheetComposer, 0);
                    sheetComposer.startReplaceableGroup(-1323940314);
                    int compoundKeyHash = sheetComposer.getCompoundKeyHash();
                    CompositionLocalMap localCompositionLocalProvider = sheetComposer.getCurrentCompositionLocalMap();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(fillMaxSize);
                    if (!(sheetComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    sheetComposer.startReusableNode();
                    if (sheetComposer.getInserting()) {
                        sheetComposer.createNode(constructor);
                    } else {
                        sheetComposer.useNode();
                    }
                    ComposeUpdater.set(sheetComposer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeUpdater.set(sheetComposer, localCompositionLocalProvider, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 reconciler = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (sheetComposer.getInserting() || !Intrinsics.areEqual(sheetComposer.rememberedValue(), compoundKeyHash)) {
                        LayoutOutlines.setCompositeKeyHash(compoundKeyHash, sheetComposer, compoundKeyHash, reconciler);
                    }
                    LayoutOutlines.materializeAndStartContent(0, materializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(sheetComposer), sheetComposer, 2058660585);
                    androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    long titleSize = TextUnitKt.getSp(16);
                    long textColor = ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_black, sheetComposer, 0);
                    String title = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_select_reader, sheetComposer, 0);
                    Material3Text.Text(title, fillMaxWidth, textColor, titleSize, null, FontWeight.Companion.getBold(), null, 0L, null, TextAligns.textAlign(3), 0L, 0, false, 0, 0, null, null, sheetComposer, 200112, 0,
                            130512);
                    SpacerKt.Spacer(SizeModifiers.height(companion, 10), sheetComposer, 0);
                    State<List<CardReaderInfo>> readers = listOfReaders;
                    // The list is read from the state during composition, so a new list from the
                    // flow recomposes this body and can switch it between the list and the empty
                    // message.
                    Collection availableCardReaders = (List<CardReaderInfo>) readers.getValue();
                    Intrinsics.checkNotNullExpressionValue(availableCardReaders, "availableCardReaders");
                    if (!availableCardReaders.isEmpty()) {
                        sheetComposer.startReplaceableGroup(1747196391);
                        // ReaderListContent receives the State itself plus changed, so it reads
                        // the current list when the lazy list builds its items.
                        app.compose.FoundationLazyColumn.LazyColumn(null, null, null, false, null, null, null, false, new ReaderListContent(readers, viewModel, onDismissed, changed), sheetComposer, 0,
                                255);
                        sheetComposer.endReplaceableGroup();
                    } else {
                        sheetComposer.startReplaceableGroup(1747196754);
                        // With no readers, a 90 spacer pushes the 18 sp message further down the
                        // sheet.
                        SpacerKt.Spacer(SizeModifiers.height(companion, 90), sheetComposer, 0);
                        long emptySize = TextUnitKt.getSp(18);
                        Material3Text.Text(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_no_readers_available, sheetComposer, 0), fillMaxWidth, textColor,
                                emptySize, null, null, null, 0L, null, TextAligns.textAlign(3), 0L, 0, false, 0, 0, null, null, sheetComposer,
                                3504, 0, 130544);
                        sheetComposer.endReplaceableGroup();
                    }
                    // Ends the column layout opened above; it must pair with the group and node
                    // starts made there.
                    LayoutOutlines.endLayout(sheetComposer);
                }
                return Unit.INSTANCE;
            }

            public SheetContent() {
                super(3);
            }
        }
        // changed >> 3 & 0xe moves onDismissed's flag slot from bits 0x70 down to 0xe, the first
        // slot, because onDismissed is the sheet's first argument. For example, changed 0x30 gives
        // 0x6, which is then ORed with 0x30000.
        BottomSheets.modalBottomSheet(onDismissed, null, null, 0.0F, RoundedCornerShapes.roundedCornerShape(topCornerRadius, topCornerRadius, bottomCornerRadius, bottomCornerRadius), containerColor, 0L, 0.0F, 0L, null, null, null,
                (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composerImpl, -922600147, true, new SheetContent()), composerImpl, changed >> 3 & 0xe | 0x30000, 384, 4046);
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is recomposed.
            final class RestartSheet extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer restartComposer = (Composer) o;
                    ((Number) o1).intValue();
                    // As in CardReaderItem, the lowest bit is set so the re-run is not skipped.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    CardReaderSheets.SelectCardReaderSheet(viewModel, onDismissed, restartComposer, flags);
                    return Unit.INSTANCE;
                }

                public RestartSheet() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartSheet());
        }
    }
}
