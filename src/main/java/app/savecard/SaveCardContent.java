/*
 * Body of the save-card scaffold, invoked with the scaffold's inner padding. It emits one column
 * that fills the screen, inset by 16 and by that padding, holding a heading, a SelectableOptions
 * list offering ALWAYS and NEVER, and a description. The selected option comes from the state that
 * renderContent observes, read through a remembered IsSelectedOptionPredicate, and choices go to a
 * new SettingsCardModeHandler. The fragment's viewModel must be set before this runs, or it
 * throws.
 */
package app.savecard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.ToggleSetting;
import app.ui2.ComposeOptionsKt;

import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import app.compose.Material3Text;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;

import session.SessionRepository;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;

import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class SaveCardContent extends Lambda implements Function3 {
    public final SaveCardFragment fragment;
    public final State<ToggleSetting> selectedOptionState;

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues innerPadding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "it");
        // Skip when nothing relevant changed and the composer allows skipping
        if ((((intValue & 0xe) == 0 ? intValue | (composer.changed(innerPadding) ? 4 : 2) : intValue) & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Companion modifierCompanion = Modifier.Companion;
            // Order matters: fillMaxSize first, then 16 of padding through the app helper, then
            // the scaffold's inner padding, so the content keeps clear of the area the scaffold
            // reserves and has a 16 margin inside it.
            Modifier columnModifier = PaddingKt.padding(app.compose.PaddingModifiers.padding(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), 16), innerPadding);
            // The group starts here are paired with the ends in LayoutOutlines.endLayout below. Adding or removing
            // one unbalances the composer.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 content = LayoutKt.modifierMaterializerOf(columnModifier);
            // Layout nodes need the composer's applier; otherwise invalidApplier is called and the
            // method stops at the throw.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a node is created from nodeFactory; on recomposition the
            // existing node is reused and only its properties are written again.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is written when the node is new or differs from the remembered one, so
            // unchanged recompositions skip the write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            // Hands LayoutOutlines the materializer built from columnModifier and a
            // SkippableUpdater for this composer before the children below are emitted.
            app.compose.LayoutOutlines.materializeAndStartContent(0, content, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);
            Modifier titleModifier = app.compose.PaddingModifiers.padding(modifierCompanion, 0.0f, 16, 1);
            String askToSave = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.ask_to_save_card, composer, 0);
            Material3Text.Text(askToSave, titleModifier, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060);
            SaveCardFragment saveCardFragment = this.fragment;
            SettingsViewModel settingsViewModel = saveCardFragment.viewModel;
            // A viewModel that was never assigned ends in UninitializedPropertyAccessException,
            // before the option list or description is emitted.
            if (settingsViewModel != null) {
                settingsViewModel.sessionService.getClass();
                // The admin flag comes from the static SessionRepository.isAdmin(). The getClass()
                // call only dereferences sessionService, so a null sessionService throws
                // NullPointerException first.
                boolean isAdmin = SessionRepository.isAdmin();
                // A new handler is made on each composition, unlike the predicate below, which is
                // remembered.
                SettingsCardModeHandler settingsCardModeHandler = new SettingsCardModeHandler(saveCardFragment);
                List options = CollectionsKt.listOf(new ToggleSetting[]{ToggleSetting.ALWAYS, ToggleSetting.NEVER});
                composer.startReplaceableGroup(1157296644);
                State<ToggleSetting> state = this.selectedOptionState;
                boolean changed = composer.changed(state);
                Object cached = composer.rememberedValue();
                // The predicate is rebuilt only when the state object itself changes or nothing is
                // remembered yet, so SelectableOptions receives the same lambda across
                // recompositions. A new saveCardMode value alone reuses the cached predicate,
                // which reads it on each call.
                if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    cached = new IsSelectedOptionPredicate(state);
                    composer.updateRememberedValue(cached);
                }
                composer.endReplaceableGroup();
                ComposeOptionsKt.SelectableOptions(isAdmin, settingsCardModeHandler, options, (Function1) cached, composer, 384);
                Modifier descriptionModifier = app.compose.PaddingModifiers.padding(modifierCompanion, 0.0f, 16, 1);
                String saveCardDescription = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.save_card_description, composer, 0);
                Material3Text.Text(saveCardDescription, descriptionModifier, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060);
                app.compose.LayoutOutlines.endLayout(composer);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The state passed in is the observed saveCardMode from renderContent, stored read-only as
     * State.
     */
    public SaveCardContent(SaveCardFragment saveCardFragment, MutableState selectedOption) {
        super(3);
        this.fragment = saveCardFragment;
        this.selectedOptionState = selectedOption;
    }

}
