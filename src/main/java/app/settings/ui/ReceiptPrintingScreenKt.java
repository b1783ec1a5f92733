/*
 * Composes the receipt printing settings screen as a scaffold. Its top bar takes its title from
 * lbl_receipt_printing, and its back action runs the caller's OnBackPressedCallback. Its body is a
 * padded column holding three selectable options followed by a prompt text. The selected option
 * follows the view model's receiptCount through an observed state that a remembered
 * SelectedIndexPredicate reads, and SettingsReceiptCountUpdate is handed to the options as the
 * selection callback. After composing, a Restart lambda is registered so Compose can call the
 * function again with the same arguments.
 */
package app.settings.ui;

import androidx.activity.OnBackPressedCallback;

import com.valvonix.swipesimple.ui.settings.SettingsViewModel;

import java.util.List;

import session.SessionRepository;
import app.ui2.ComposeOptionsKt;
import app.ui2.TopBarScaffoldKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import app.compose.Material3Text;
import app.compose.Material3Scaffold;

public final class ReceiptPrintingScreenKt {
    /**
     * Takes the settings view model, the back callback shared with the caller, and Compose's
     * composer and change flags; both object arguments must be non-null.
     */
    public static final void ReceiptPrintingContent(final SettingsViewModel settingsViewModel, final OnBackPressedCallback onBackPressedCallback, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(settingsViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        // The whole body sits in one restart group, closed by endRestartGroup below, so Compose
        // can re-run just this function.
        Composer startRestartGroup = composer.startRestartGroup(370976709);
        // receiptCount is read through LiveDataAdapter.observeAsState; the resulting state decides which option shows as
        // selected.
        final MutableState collectAsState = app.compose.LiveDataAdapter.observeAsState(settingsViewModel.receiptCount, startRestartGroup);
        // Top bar slot, written as a local lambda so it captures onBackPressedCallback; its int
        // argument carries Compose change flags.
        final class TopBar extends Lambda implements Function2 {
            public TopBar() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The navigation action is a BackPressedAction over the caller's callback, so
                    // tapping back in the top bar runs that callback's handleOnBackPressed
                    // directly.
                    TopBarScaffoldKt.topBarScaffold(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_receipt_printing, composer2, 0), new BackPressedAction(onBackPressedCallback), null, null, null, composer2, 0, 28);
                }
                return Unit.INSTANCE;
            }
        }
        TopBar topBarScaffold = new TopBar();
        // Body slot of the scaffold: it receives the scaffold's PaddingValues, the composer and
        // change flags, and lays out a column holding the options and the prompt.
        final class Content extends Lambda implements Function3 {
            public Content() {
                super(3);
            }

            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(paddingValues, "it");
                // When the caller gave no certainty about the padding argument, composer.changed
                // decides: 4 if it differs from last time, 2 if it is equal. 2 is one of the bits
                // in the 18 that the skip test below checks for.
                if ((i & 14) == 0) {
                    i |= composer2.changed(paddingValues) ? 4 : 2;
                }
                // 91 masks the parameter bits; 18 means nothing changed, so skipToGroupEnd() can skip this
                // content.
                if ((i & 91) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Companion companion = Modifier.Companion;
                    // The column fills all available space and passes through PaddingModifiers
                    // with the value 16. The scaffold's PaddingValues are applied after that, so
                    // they sit inside the fixed spacing.
                    androidx.compose.ui.Modifier fillMaxSize = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    float f = 16;
                    Modifier padding = PaddingKt.padding(app.compose.PaddingModifiers.padding(fillMaxSize, f), paddingValues);
                    composer2.startReplaceableGroup(-483455358);
                    // Top arrangement and start alignment stack the children from the top edge in
                    // the order they are emitted, each aligned to the start side.
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    // The key hash and the current composition locals are read before the node
                    // exists, so they can be set on it right after it is created or reused.
                    int currentCompositeKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    kotlin.jvm.functions.Function3 modifierMaterialized = LayoutKt.modifierMaterializerOf(padding);
                    // The layout node needs an Applier applier; any other applier ends in invalidApplier() and
                    // throw null.
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    // getInserting() decides between creating the node with the constructor and reusing the
                    // existing one through useNode().
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    app.compose.ComposeUpdater.set(composer2, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeUpdater.set(composer2, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, which skips a redundant write on ordinary recompositions.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash)) {
                        app.compose.LayoutOutlines.setCompositeKeyHash(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    app.compose.LayoutOutlines.materializeAndStartContent(0, modifierMaterialized, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer2), composer2, 2058660585);
                    SettingsViewModel settingsViewModel2 = settingsViewModel;
                    settingsViewModel2.sessionService.getClass();
                    // isAdmin is fetched by a static SessionRepository call each time this content
                    // composes.
                    boolean isAdmin = SessionRepository.isAdmin();
                    SettingsReceiptCountUpdate onSelect = new SettingsReceiptCountUpdate(settingsViewModel2);
                    // The options are the indices 0, 1 and 2; SelectableOptions gets them along
                    // with isAdmin and the SettingsReceiptCountUpdate callback.
                    List options = CollectionsKt.listOf(new Integer[]{0, 1, 2});
                    // Remembers one SelectedIndexPredicate per state object; it is rebuilt only
                    // when selectedState itself changes or nothing is stored yet. A receipt count
                    // change needs no rebuild, because the predicate reads the state when called:
                    // with a count of 1, index 1 tests true.
                    composer2.startReplaceableGroup(1157296644);
                    State<Integer> selectedState = (State) collectAsState;
                    boolean changed2 = composer2.changed(selectedState);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed2 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new SelectedIndexPredicate(selectedState);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    composer2.endReplaceableGroup();
                    // The remembered predicate is passed in as the test for which index shows as
                    // selected.
                    ComposeOptionsKt.SelectableOptions(isAdmin, onSelect, options, (Function1) rememberedValue, composer2, 384);
                    // The prompt is emitted after SelectableOptions, so it sits below them in the
                    // column, with a modifier built from the 16 value through PaddingModifiers.
                    Modifier promptModifier = app.compose.PaddingModifiers.padding(companion, 0.0F, f, 1);
                    // The prompt string comes from receipt_printing_prompt and is drawn at 16 sp.
                    Material3Text.Text(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.receipt_printing_prompt, composer2, 0), promptModifier, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3120, 0, 131060);
                    app.compose.LayoutOutlines.endLayout(composer2);
                }
                return Unit.INSTANCE;
            }
        }
        // The scaffold gets the top bar and Content wrapped by composableLambda under
        // startRestartGroup with fixed keys, so Compose can track each lambda across
        // recompositions; the other slots are given null or zero.
        Material3Scaffold.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 2134296457, true, topBarScaffold), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.composableLambda(startRestartGroup, -1070663532, true, new Content()), startRestartGroup, 805306416, 509);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // A null scope means there is nothing to restart, so no Restart lambda is registered.
        if (endRestartGroup != null) {
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Re-runs this function with the same view model and callback; OR-ing 1 into
                    // changed sets the force bit so the re-run is not skipped.
                    ReceiptPrintingScreenKt.ReceiptPrintingContent(settingsViewModel, onBackPressedCallback, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new Restart());
        }
    }
}
