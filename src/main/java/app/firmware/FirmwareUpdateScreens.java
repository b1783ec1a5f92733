/*
 * Draws the reader provisioning screen with Jetpack Compose, plus the Material 3 dialog used when
 * provisioning fails. FirmwareUpdateScreen turns one of two RxJava provisioning streams into a
 * remembered StateFlow and collects it as Compose state. Inside a full-size Surface it lays out a
 * centred column whose contents follow that state: title, text, progress bar and a percentage row
 * while in Progress, a single onProvisioningComplete call on Complete, and the
 * FirmwareUpdateBottomBar dialog on Failed. Both composables register restart lambdas so Compose
 * can re-run them alone with the same arguments. Every start call on the composer is matched by an
 * end call in reverse order.
 */
package app.firmware;

import androidx.compose.foundation.layout.Arrangement;

import kotlin.Unit;

import kotlinx.coroutines.flow.SharingStarted;

import app.cardreader.ProvisioningState;
import app.favorites.HttpUtils;
import app.theme.ColorPalette;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.foundation.layout.ColumnKt;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.compose.Material3AlertDialog;
import app.compose.Material3Text;
import app.compose.Material3ProgressIndicator;
import app.compose.Material3Surface;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;

import kotlinx.coroutines.rx2.RxConvertKt;

import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class FirmwareUpdateScreens {

    /**
     * Bit 2 of defaults tells whether useTransactionState was supplied, and changed carries
     * Compose change flags from the caller. The provisioning stream comes from the transaction
     * controller when useTransactionState is true, and from the card reader service's reader state
     * otherwise.
     */
    public static final void FirmwareUpdateScreen(FirmwareUpdateViewModel2 viewModel2,
            boolean useTransactionState,
            final Function0<Unit> onProvisioningComplete,
            Composer composer, int changed, int defaults) {

        Intrinsics.checkNotNullParameter(viewModel2, "viewModel");
        Intrinsics.checkNotNullParameter(onProvisioningComplete, "onProvisioningComplete");
        // Opens this function's restart group, which endRestartGroup closes below after the
        // Surface has been emitted.
        Composer restartComposer = composer.startRestartGroup(208535838);

        // A set bit 2 means the caller omitted useTransactionState, so it falls back to false and
        // the card reader stream is used.
        if ((defaults & 2) != 0) useTransactionState = false;

        // Eagerly starts collecting right away in the view model's scope and keeps going until
        // that scope ends, so leaving composition does not stop the upstream subscription.
        SharingStarted sharingStarted = SharingStarted.Companion.getEagerly();
        // The remembered StateFlow is rebuilt only when the view model or the flag changes, or on
        // first composition when nothing is stored. Otherwise later recompositions reuse it
        // instead of subscribing again, and flipping useTransactionState builds a new StateFlow on
        // the other stream.
        boolean stateKeysChanged = restartComposer.changed(viewModel2) | restartComposer.changed(useTransactionState);
        Object stateFlow = restartComposer.rememberedValue();
        if (stateKeysChanged || stateFlow == Composer.Companion.getEmpty()) {
            // Idle is the value seen until the chosen Rx stream first emits.
            stateFlow = FlowKt.stateIn(
                    RxConvertKt.asFlow(useTransactionState ? viewModel2.transactionManager.provisioningState
                            : viewModel2.cardReaderService.readerState.provisioningState),
                    ViewModelKt.getViewModelScope(viewModel2), sharingStarted, ProvisioningState.Idle.INSTANCE);
            restartComposer.updateRememberedValue(stateFlow);
        }
        // Reading provisioningState.getValue() inside the content lambda ties that lambda's
        // recomposition to new emissions.
        final State provisioningState = SnapshotStateKt.collectAsState(
                (kotlinx.coroutines.flow.StateFlow) stateFlow, null, restartComposer, 0, 1);

        // Content of the Surface; it captures provisioningState and onProvisioningComplete from
        // the enclosing call.
        final class FirmwareUpdateContentRoot extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer contentComposer = (Composer) composerArg;
                // When the low change bits equal 2 and the composer reports that it may skip, the
                // whole content is skipped and the previous layout stays.
                if ((((Number) changedArg).intValue() & 0xb) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    // Box filling the screen
                    contentComposer.startReplaceableGroup(733328855);
                    // The bare Modifier serves as the box's and the row's modifier and as the base
                    // of the body text's padding.
                    Companion companion = Modifier.Companion;
                    // The box aligns its children to the top start and does not pass its minimum
                    // constraints on to them.
                    MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, contentComposer, 0);
                    contentComposer.startReplaceableGroup(-1323940314);
                    int boxHash = contentComposer.getCompoundKeyHash();
                    CompositionLocalMap boxLocals = contentComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    // One node factory serves the box, the column and the row, since all three are
                    // plain layout nodes.
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    kotlin.jvm.functions.Function3 boxContent = LayoutKt.modifierMaterializerOf(companion);
                    // If the applier is not an Applier, this branch ends in throw null, which
                    // raises NullPointerException.
                    if (!(contentComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    contentComposer.startReusableNode();
                    // On the first composition at this spot a new layout node is created; on later
                    // ones the existing node is reused and only changed properties are reapplied.
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(nodeFactory);
                    } else {
                        contentComposer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    HttpUtils.setIfChanged(contentComposer, boxMeasurePolicy, setMeasurePolicy);
                    Function2 setResolvedLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    HttpUtils.setIfChanged(contentComposer, boxLocals, setResolvedLocals);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written on the getInserting() path or when the stored value differs, so
                    // an unchanged hash is not rewritten.
                    if (contentComposer.getInserting() || !Intrinsics.areEqual(contentComposer.rememberedValue(), boxHash)) {
                        app.compose.LayoutOutlines.setCompositeKeyHash(boxHash, contentComposer, boxHash, setCompositeKeyHash);
                    }
                    app.compose.LayoutOutlines.materializeAndStartContent(0, boxContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(contentComposer), contentComposer, 2058660585);

                    // Padded column centred horizontally
                    androidx.compose.ui.Modifier fillMaxSize = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    float horizontalPadding = 50;
                    float verticalPadding = 8;
                    Modifier columnModifier = app.compose.PaddingModifiers.padding(fillMaxSize, horizontalPadding,
                            verticalPadding, horizontalPadding, verticalPadding);
                    Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    // Children are centred on both axes: vertically by the arrangement and
                    // horizontally by the alignment.
                    HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
                    contentComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, centerHorizontally, contentComposer, 0);
                    contentComposer.startReplaceableGroup(-1323940314);
                    int columnHash = contentComposer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = contentComposer.getCurrentCompositionLocalMap();
                    kotlin.jvm.functions.Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
                    if (!(contentComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    contentComposer.startReusableNode();
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(nodeFactory);
                    } else {
                        contentComposer.useNode();
                    }
                    HttpUtils.setIfChanged(contentComposer, columnMeasurePolicy, setMeasurePolicy);
                    HttpUtils.setIfChanged(contentComposer, columnLocals, setResolvedLocals);
                    if (contentComposer.getInserting() || !Intrinsics.areEqual(contentComposer.rememberedValue(), columnHash)) {
                        app.compose.LayoutOutlines.setCompositeKeyHash(columnHash, contentComposer, columnHash, setCompositeKeyHash);
                    }
                    app.compose.LayoutOutlines.materializeAndStartContent(0, columnContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(contentComposer), contentComposer, 2058660585);
                    // Only three states change the column: Progress, Complete and Failed. Any
                    // other value, including the initial Idle, leaves it empty.
                    ProvisioningState value = (ProvisioningState) provisioningState.getValue();
                    if (value instanceof ProvisioningState.Progress) {
                        contentComposer.startReplaceableGroup(1802282190);
                        // The title uses 20 sp at weight 500; the body text and both row texts use
                        // 16 sp at weight 100.
                        long titleSize = TextUnitKt.getSp(20);
                        FontWeight titleWeight = FontWeight.Companion.getW500();
                        Material3Text.Text(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_configuring_reader, contentComposer, 0), null,
                                0L, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                contentComposer, 199680, 0, 131030);
                        Modifier textModifier = app.compose.PaddingModifiers.padding(companion, 0.0F, 36, 0.0F, 114, 5);
                        long textSize = TextUnitKt.getSp(16);
                        FontWeight textWeight = FontWeight.Companion.getW100();
                        Material3Text.Text(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_configuring_reader_text, contentComposer, 0),
                                textModifier, 0L, textSize, null, textWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, contentComposer, 199728, 0, 131028);
                        ProvisioningState progressState = value;
                        // The bar reads its fraction through ProgressPercentage, so a progress of
                        // 45 fills 45 percent. It fills the width and is centred horizontally.
                        Material3ProgressIndicator.LinearProgressIndicator(new ProgressPercentage(progressState),
                                app.compose.PaddingModifiers.padding(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f).then(
                                        new HorizontalAlignElement(centerHorizontally)), 0.0F, 0.0F, 0.0F, 5, 7),
                                ColorPalette.paletteSlot01, ColorPalette.paletteSlot21, 0, contentComposer, 0, 16);

                        // Row with the percentage and the proportion of 100
                        contentComposer.startReplaceableGroup(693286680);
                        // The row lays out its children from the start edge, aligned to the top.
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), contentComposer, 0);
                        contentComposer.startReplaceableGroup(-1323940314);
                        int rowHash = contentComposer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = contentComposer.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function3 rowContent = LayoutKt.modifierMaterializerOf(companion);
                        if (!(contentComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(nodeFactory);
                        } else {
                            contentComposer.useNode();
                        }
                        HttpUtils.setIfChanged(contentComposer, rowMeasurePolicy, setMeasurePolicy);
                        HttpUtils.setIfChanged(contentComposer, rowLocals, setResolvedLocals);
                        if (contentComposer.getInserting() || !Intrinsics.areEqual(contentComposer.rememberedValue(), rowHash)) {
                            app.compose.LayoutOutlines.setCompositeKeyHash(rowHash, contentComposer, rowHash, setCompositeKeyHash);
                        }
                        // Unlike the box and the column, the row's content materializer is invoked
                        // directly here and its content group is opened by hand on the next line;
                        // the first endReplaceableGroup below closes it.
                        rowContent.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(contentComposer), contentComposer, 0);
                        contentComposer.startReplaceableGroup(2058660585);
                        long percentageSize = TextUnitKt.getSp(16);
                        // Both row texts use the black_54_opacity colour resource.
                        long percentageColor = ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.black_54_opacity, contentComposer, 0);
                        Object[] percentageArgs = new Object[1];
                        // This cast cannot fail, because this branch runs only after value passed
                        // the Progress instanceof test.
                        ProvisioningState.Progress progress = (ProvisioningState.Progress) progressState;
                        percentageArgs[0] = progress.progress;
                        // The same progress value fills two templates: this one at the start of
                        // the row, and the proportion one after the spacer.
                        Material3Text.Text(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_firmware_update_activity_percentage_template, percentageArgs, contentComposer, 0), null, percentageColor, percentageSize, null, textWeight,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, contentComposer, 199680, 0, 131026);
                        float weight = 1.0F;
                        if ((1.0F > 0.0 ? 1 : 0) == 0) {
                            String s = new StringBuilder("invalid weight ").append(1.0F)
                                    .append("; must be greater than zero").toString();
                            throw new IllegalArgumentException(s.toString());
                        }
                        // A weight of 1 with fill set makes the spacer take all the width left in
                        // the row, which pushes the proportion text to the end edge.
                        SpacerKt.Spacer(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), contentComposer, 0);
                        long proportionSize = TextUnitKt.getSp(16);
                        long proportionColor = ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.black_54_opacity, contentComposer, 0);
                        Material3Text.Text(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_firmware_update_activity_proportion_of_100_template, new Object[]{progress.progress}, contentComposer, 0), null, proportionColor, proportionSize,
                                null, textWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, contentComposer,
                                199680, 0, 131026);
                        // These five calls close, in order, the row's content group, the row node,
                        // the row's two layout groups and the Progress branch group, and they must
                        // mirror the starts above.
                        contentComposer.endReplaceableGroup();
                        contentComposer.endNode();
                        contentComposer.endReplaceableGroup();
                        contentComposer.endReplaceableGroup();
                        contentComposer.endReplaceableGroup();
                    } else {
                        boolean complete = value instanceof ProvisioningState.Complete;
                        Function0<Unit> onComplete = onProvisioningComplete;
                        if (complete) {
                            contentComposer.startReplaceableGroup(1802284580);
                            // An empty slot means this group was not composed last time, so the
                            // state has just become Complete. TRUE is then stored so that later
                            // recompositions see a value.
                            boolean firstComplete = contentComposer.rememberedValue() == Composer.Companion.getEmpty();
                            if (firstComplete) {
                                contentComposer.updateRememberedValue(Boolean.TRUE);
                            }
                            contentComposer.endReplaceableGroup();
                            // The callback runs once each time the state becomes Complete, not on
                            // every recomposition while it stays Complete.
                            if (firstComplete) {
                                // The callback runs during composition, after the group is closed.
                                onComplete.invoke();
                            }
                        } else {
                            // Failed shows the dialog, whose button runs the same
                            // onProvisioningComplete callback that Complete calls.
                            if (value instanceof ProvisioningState.Failed) {
                                contentComposer.startReplaceableGroup(1802284711);
                                contentComposer.startReplaceableGroup(1157296644);
                                boolean callbackChanged = contentComposer.changed(onComplete);
                                Object remembered = contentComposer.rememberedValue();
                                // The wrapper is rebuilt only when onProvisioningComplete changes,
                                // so the dialog receives the same callback instance across
                                // recompositions.
                                if (callbackChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                    remembered = new DismissCallbackAction(onComplete);
                                    contentComposer.updateRememberedValue(remembered);
                                }
                                contentComposer.endReplaceableGroup();
                                FirmwareUpdateScreens.FirmwareUpdateBottomBar((Function0) remembered, contentComposer, 0);
                            } else {
                                // Other states open an empty group, so the endReplaceableGroup
                                // after this if/else has a group to close in every branch.
                                contentComposer.startReplaceableGroup(1802284903);
                            }
                            contentComposer.endReplaceableGroup();
                        }
                    }
                    // The remaining calls close the column's content, node and layout groups, then
                    // the box's, in reverse order of their starts.
                    contentComposer.endReplaceableGroup();
                    contentComposer.endNode();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endNode();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }

            public FirmwareUpdateContentRoot(int changedFlags) {
                super(2);
            }
        }

        // The Surface fills the screen and hosts the content lambda as a tracked composable lambda
        // under a fixed key.
        Material3Surface.Surface(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, 0L, 0L, 0.0F, 0.0F, null,
                (Function2) ComposableLambdaKt.composableLambda(restartComposer, 1926749241, true, new FirmwareUpdateContentRoot(changed)), restartComposer,
                12582918, 126);

        // A non-null scope means this call read state that can change, so Compose is given a
        // lambda that re-runs this function by itself.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();

        if (updateScope != null) {
            final boolean useTransactionStateValue = useTransactionState;
            final class FirmwareUpdateWrapper extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer scopeComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The rerun uses the original arguments, with bit 1 ORed into changed and
                    // passed through RecomposeScopeImplKt.updateChangedFlags; the changed value
                    // passed to the lambda is ignored.
                    FirmwareUpdateScreens.FirmwareUpdateScreen(viewModel2, useTransactionStateValue,
                            onProvisioningComplete, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }

                public FirmwareUpdateWrapper() {
                    super(2);
                }
            }
            updateScope.updateScope(new FirmwareUpdateWrapper());
        }
    }


    /**
     * Shows the failure dialog: a rectangle-shaped AlertDialog whose button, built by
     * ProvisioningButtonContent, runs onClick, and whose text comes from
     * ReaderDialogComposables.configuringErrorLambda. The first callback given to the dialog is
     * NoOpAction, so invoking that callback does nothing.
     */
    public static final void FirmwareUpdateBottomBar(Function0 onClick,
            Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1244494314);
        int flags;
        // When changed & 14 is 0, the caller gave no verdict on onClick, so changedInstance
        // decides: 4 if the instance differs from last time, 2 if it does not. Example: changed 0
        // with an unchanged onClick gives flags 2, which together with getSkipping() skips the
        // dialog.
        if ((changed & 14) == 0) {
            flags = (restartComposer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }

        // Rendering is skipped only when the flags show nothing changed and restartComposer.getSkipping()
        // holds.
        if ((flags & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            Shape shape = RectangleShapeKt.getRectangleShape();
            Material3AlertDialog.AlertDialog(NoOpAction.instance,
                    (Function2) ComposableLambdaKt.composableLambda(restartComposer, -1023815630, true, new ProvisioningButtonContent(flags, onClick)),
                    null, null, null,
                    null, (Function2) ReaderDialogComposables.configuringErrorLambda, shape,
                    0L, 0L, 0L, 0L,
                    0.0F, null, restartComposer, 14155830,
                    0, 16188);
        }

        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // The restart lambda receives the caller's changed value, not the computed flags.
            updateScope.updateScope(new ProvisioningButtonWrapper(changed, onClick));
        }
    }

}
