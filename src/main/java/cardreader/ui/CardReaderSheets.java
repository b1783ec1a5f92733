package cardreader.ui;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.node.d_2$a;
import androidx.compose.ui.platform.q0_2;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.d1_2;

import arrangement.Arrangements;
import arrangement.ColumnLayout;
import arrangement.ColumnScope;
import arrangement.RowLayout;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.Transaction;
import com.google.android.gms.internal.measurement.f5_2;

import composable.ComposableLambda;
import composable.ComposableLambdas;

import compose.ComposeUtils;

import flow.FlowUtils;

import font.FontWeights;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import graphics.Colors;

import group.GroupEnds;

import icon.ConnectedIcon;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

import lazy.LazyColumns;
import lazy.ResultHolder;

import material.BottomSheets;
import material.IconComponent;
import material.InvoiceTextComponent;

import materialize.Materializers;

import measure.LayoutMaterializers;
import measure.MeasurePolicy;

import node.ComposeNode;

import runtime.Applier;
import runtime.CollectedState;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.NodeFactory;
import runtime.RecomposeScope;
import runtime.SlotTable;
import runtime.State;

import shape.RoundedCornerShapes;

import sharing.Palette;

import style.TextAlign;

import app.transaction.TransactionController;

import ui.Alignments;
import ui.AxisAlignment;
import ui.Modifier;

import updater.Updater;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Composables for picking a card reader: a modal sheet that lists the available readers, and one
 * tappable row per reader.
 */
public final class CardReaderSheets {
    /**
     * One row per reader: its name, plus a connected icon when this reader is the connected one.
     * Every group started below must be ended before endRestartGroup, innermost first.
     */
    public static final void CardReaderItem(final CardReaderViewModel viewModel, final CardReaderInfo cardReader, final Function0<Unit> onDismissed, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(cardReader, "reader");
        Intrinsics.checkNotNullParameter(onDismissed, "onDismissed");
        ComposerImpl composerImpl = composer.startRestartGroup(1571173249);
        final Context context = (Context) composerImpl.consume(q0_2.b_4);
        // Starts as null, so no row shows the connected icon until the connected-reader flow
        // delivers a value.
        State connectedReader = ResultHolder.collectAsState(FlowKt.stateIn(ComposeUtils.distinctFlow(FlowUtils.toFlow(viewModel.transactionManager.connectedCardReader)), ViewModelKt.getViewModelScope(viewModel), Palette.Defaults.background, null), composerImpl);
        Modifier.Companion companion = Modifier.Companion.INSTANCE;
        FillElement fillMaxWidth = f_2.a;
        AxisAlignment.Vertical verticalAlignment = Alignments.Defaults.centerVertically;
        Arrangements.Horizontal horizontalArrangement = Arrangements.rowArrangement;
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasurePolicy = RowLayout.measurePolicy(horizontalArrangement, verticalAlignment, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int compoundKeyHash = composerImpl.compoundKeyHash;
        SlotTable localCompositionLocalProvider = composerImpl.currentCompositionLocalScope();
        d_2$a constructor = ComposeNode.Setters.CONSTRUCTOR;
        ComposableLambda materializer = LayoutMaterializers.materializerOf(fillMaxWidth);
        // The row node can only be created under an Applier; with any other applier this path ends
        // in a throw.
        if (!(composerImpl.applier instanceof Applier)) {
            ComposeUtils.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // A node is created only on first insertion; on recomposition the existing node is reused
        // and only its setters run again.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, rowMeasurePolicy, ComposeNode.Setters.SET_MEASURE_POLICY);
        Updater.set(composerImpl, localCompositionLocalProvider, ComposeNode.Setters.SET_DENSITY);
        ComposeNode.Setters.Reconciler reconciler = ComposeNode.Setters.RECONCILER;
        // The key hash is written only on insertion or when the stored value differs, so a plain
        // recomposition does not rewrite it.
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
            b1_2.e(compoundKeyHash, composerImpl, compoundKeyHash, reconciler);
        }
        d1_2.c(0, materializer, new NodeFactory<>(composerImpl), composerImpl, 2058660585);
        // Used for both the row padding and the icon's end padding, so the two stay equal.
        float padding = 16;
        // Selects this reader for the current transaction, then closes the sheet.
        final class SelectReader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(cardReader, "cardReader");
                TransactionController transactionManager = viewModel.transactionManager;
                Transaction transaction = transactionManager.transaction;
                // With no transaction in progress, a tap only closes the sheet and no reader is
                // selected.
                if (transaction != null) {
                    transaction.selectCardReader(context, cardReader, null);
                }
                // The sheet is dismissed whether or not a reader was selected.
                onDismissed.invoke();
                return Unit.INSTANCE;
            }

            public SelectReader() {
                super(0);
            }
        }
        Modifier modifier = androidx.compose.foundation.e.c(androidx.compose.foundation.layout.e.e(companion, padding), new SelectReader());
        long fontSize = f5_2.q(16);
        String name = cardReader.getName();
        // The fallback lookup gets its own group so the slot layout stays the same whether or not
        // getName() returned null.
        composerImpl.startReplaceableGroup(-1852136936);
        if (name == null) {
            name = ComposeUtils.stringResource(com.valvonix.swipesimple.R.string.unknown, composerImpl);
        }
        composerImpl.end(false);
        InvoiceTextComponent.text(name, modifier, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131060);
        String readerName = cardReader.getName();
        CardReaderInfo cardReaderInfo = (CardReaderInfo) connectedReader.getValue();
        // Readers are matched by name only, so two readers with the same name both show the
        // connected icon.
        if (Intrinsics.areEqual(readerName, cardReaderInfo == null ? null : cardReaderInfo.getName())) {
            Modifier iconModifier = androidx.compose.foundation.layout.e.i(companion, 0.0F, 0.0F, padding, 0.0F, 11);
            IconComponent.icon(ConnectedIcon.get(), ComposeUtils.stringResource(com.valvonix.swipesimple.R.string.lbl_connected_card_reader, composerImpl), iconModifier, 0L, composerImpl,
                    384, 8);
        }
        // These ends close, innermost first, what was opened for the row above; keep them in step
        // with the starts.
        composerImpl.end(false);
        composerImpl.end(true);
        composerImpl.end(false);
        composerImpl.end(false);
        // Null when the scope needs no restart. Otherwise the lambda stored below lets this row
        // recompose on its own with the same arguments.
        final RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is recomposed.
            final class RestartItem extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer restartComposer = (Composer) o;
                    ((Number) o1).intValue();
                    int flags = FlowUtils.updateChangedFlags(changed | 1);
                    CardReaderSheets.CardReaderItem(viewModel, cardReader, onDismissed, restartComposer, flags);
                    return Unit.INSTANCE;
                }

                public RestartItem() {
                    super(2);
                }
            }
            endRestartGroup.updateScope = new RestartItem();
        }
    }

    /**
     * A modal sheet that lists the available readers. onDismissed goes both to the sheet and to
     * each row, so picking a reader also closes the sheet.
     */
    public static final void SelectCardReaderSheet(final CardReaderViewModel viewModel, final Function0<Unit> onDismissed, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onDismissed, "onDismissed");
        ComposerImpl composerImpl = composer.startRestartGroup(1286185936);
        // Starts as an empty list, so the empty-state message shows until the reader flow first
        // emits.
        final CollectedState listOfReaders = ResultHolder.collectAsState(FlowKt.stateIn(ComposeUtils.distinctFlow(viewModel.transactionManager.availableCardReaders), ViewModelKt.getViewModelScope(viewModel), Palette.Defaults.background, EmptyList.INSTANCE), composerImpl);
        long containerColor = Colors.sheetContainer;
        final float f2 = 25;
        float f = 0;
        // Sheet body: a title, then the reader list or an empty-state message.
        final class SheetContent extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                ColumnScope columnScope = (ColumnScope) o;
                Composer sheetComposer = (Composer) o1;
                int flags = ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
                // Skips the whole body when the composer reports no change and skipping is
                // allowed.
                if ((flags & 0x51) == 16 && sheetComposer.getSkipping()) {
                    sheetComposer.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion.INSTANCE;
                    FillElement fillMaxSize = f_2.c;
                    sheetComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.columnArrangement, Alignments.Defaults.start, sheetComposer);
                    sheetComposer.startReplaceableGroup(-1323940314);
                    int compoundKeyHash = sheetComposer.getCompoundKeyHash();
                    SlotTable localCompositionLocalProvider = sheetComposer.getCurrentCompositionLocalMap();
                    d_2$a constructor = ComposeNode.Setters.CONSTRUCTOR;
                    ComposableLambda materializer = LayoutMaterializers.materializerOf(fillMaxSize);
                    // The same Applier rule as in the row applies: any other applier ends here in
                    // a throw.
                    if (!(sheetComposer.getApplier() instanceof Applier)) {
                        ComposeUtils.invalidApplier();
                        throw null;
                    }
                    sheetComposer.startReusableNode();
                    if (sheetComposer.getInserting()) {
                        sheetComposer.createNode(constructor);
                    } else {
                        sheetComposer.useNode();
                    }
                    Updater.set(sheetComposer, columnMeasurePolicy, ComposeNode.Setters.SET_MEASURE_POLICY);
                    Updater.set(sheetComposer, localCompositionLocalProvider, ComposeNode.Setters.SET_DENSITY);
                    ComposeNode.Setters.Reconciler reconciler = ComposeNode.Setters.RECONCILER;
                    if (sheetComposer.getInserting() || !Intrinsics.areEqual(sheetComposer.rememberedValue(), compoundKeyHash)) {
                        androidx.activity.f_2.d(compoundKeyHash, sheetComposer, compoundKeyHash, reconciler);
                    }
                    Materializers.invokeMaterializer(0, materializer, new NodeFactory<>(sheetComposer), sheetComposer, 2058660585);
                    FillElement fillMaxWidth = f_2.a;
                    long titleSize = f5_2.q(16);
                    long textColor = Colors.primaryText;
                    String title = ComposeUtils.stringResource(com.valvonix.swipesimple.R.string.lbl_select_reader, sheetComposer);
                    InvoiceTextComponent.text(title, fillMaxWidth, textColor, titleSize, null, FontWeights.titleWeight, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, sheetComposer, 200112, 0,
                            130512);
                    ResultHolder.spacer(f_2.f(companion, 10), sheetComposer);
                    // The emptiness test here and the list builder below both read this one state.
                    State<List<CardReaderInfo>> readers = (State) listOfReaders;
                    Collection availableCardReaders = (List<CardReaderInfo>) readers.getValue();
                    Intrinsics.checkNotNullExpressionValue(availableCardReaders, "availableCardReaders");
                    // Each branch has its own group key. Switching between the list and the empty
                    // message therefore replaces the content instead of reusing its slots.
                    if (!availableCardReaders.isEmpty()) {
                        sheetComposer.startReplaceableGroup(1747196391);
                        LazyColumns.lazyColumn(null, null, null, false, null, null, null, false, new ReaderListContent(readers, viewModel, onDismissed, changed), sheetComposer, 0,
                                255);
                        sheetComposer.endReplaceableGroup();
                    } else {
                        sheetComposer.startReplaceableGroup(1747196754);
                        // Leaves a gap of 90 between the title and the empty-state message.
                        ResultHolder.spacer(f_2.f(companion, 90), sheetComposer);
                        long emptySize = f5_2.q(18);
                        InvoiceTextComponent.text(ComposeUtils.stringResource(com.valvonix.swipesimple.R.string.lbl_no_readers_available, sheetComposer), fillMaxWidth, textColor,
                                emptySize, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, sheetComposer,
                                3504, 0, 130544);
                        sheetComposer.endReplaceableGroup();
                    }
                    // Closes the column opened above and must pair with its starts.
                    GroupEnds.endColumn(sheetComposer);
                }
                return Unit.INSTANCE;
            }

            public SheetContent() {
                super(3);
            }
        }
        // Corner sizes 25, 25, 0, 0: two corners are rounded and the other two are square.
        BottomSheets.modalBottomSheet(onDismissed, null, null, 0.0F, RoundedCornerShapes.roundedCornerShape(f2, f2, f, f), containerColor, 0L, 0.0F, 0L, null, null, null,
                ComposableLambdas.composableLambda(composerImpl, -922600147, new SheetContent()), composerImpl, changed >> 3 & 0xe | 0x30000, 384, 4046);
        final RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is recomposed.
            final class RestartSheet extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer restartComposer = (Composer) o;
                    ((Number) o1).intValue();
                    int flags = FlowUtils.updateChangedFlags(changed | 1);
                    CardReaderSheets.SelectCardReaderSheet(viewModel, onDismissed, restartComposer, flags);
                    return Unit.INSTANCE;
                }

                public RestartSheet() {
                    super(2);
                }
            }
            endRestartGroup.updateScope = new RestartSheet();
        }
    }
}
