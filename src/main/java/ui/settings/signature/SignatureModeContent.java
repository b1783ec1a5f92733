/*
 * Builds the body of the signature settings scaffold: a full-size, padded column holding a title,
 * a list of selectable signature modes and a prompt text. The column node is emitted step by step
 * through the composer's node-creation calls. The options are enabled by a static admin check.
 * Picking an option goes through SignatureModeUpdater. A remembered SignatureModeSelected decides
 * which option shows as selected by comparing it against the observed state that the fragment
 * passed in.
 */
package ui.settings.signature;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import androidx.compose.foundation.layout.Arrangement;

import app.ui2.ComposeOptionsKt;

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

public final class SignatureModeContent extends Lambda implements Function3 {
   public final SignatureSettingsFragment settingsFragment;
   /**
    * Observed signature-mode state; it is read at draw time by the selection predicate, not
    * directly here.
    */
   public final State<Settings.SignatureMode> signatureModeState;

   public SignatureModeContent(SignatureSettingsFragment fragment, MutableState signatureModeState) {
      super(3);
      this.settingsFragment = fragment;
      this.signatureModeState = signatureModeState;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // Generic entry point that unboxes the scaffold's padding, the composer and the change
      // flags, then forwards them to the typed overload.
      this.invoke((PaddingValues) p1, (Composer) p2, ((Number) p3).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(PaddingValues it, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(it, "it");
      // If the caller did not report whether the padding changed, the composer is asked, and the
      // answer is recorded in the flags so the skip test below can see it.
      if ((changed & 14) == 0) {
         changed |= composer.changed(it) ? 4 : 2;
      }

      // Draws unless the flags show that nothing relevant changed and the composer may skip; in
      // that case the whole group is skipped.
      if ((changed & 91) != 18 || !composer.getSkipping()) {
         Companion modifierCompanion = Modifier.Companion;
         androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
         float padding = 16;
         // The fixed padding of 16 is applied first and the scaffold's inner padding second, so
         // the content clears the top bar.
         Modifier columnModifier = PaddingKt.padding(app.compose.PaddingModifiers.padding(fillElement, padding), it);
         composer.startReplaceableGroup(-483455358);
         MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int compositeKeyHash = composer.getCompoundKeyHash();
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion.getClass();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         kotlin.jvm.functions.Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(columnModifier);
         // The composer must drive a compatible applier; any other applier ends composition with
         // an error.
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
         }
         composer.startReusableNode();
         // A new node is created only on first insertion; on recomposition the existing node is
         // reused, and only its properties are updated below.
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         app.compose.ComposeUpdater.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         app.compose.ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The key hash is written only while inserting or when it differs from the remembered
         // value, which avoids redundant updates.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
         }
         app.compose.LayoutOutlines.materializeAndStartContent(0, skippableUpdate, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);

         Modifier titleModifier = app.compose.PaddingModifiers.padding(modifierCompanion, 0.0F, padding, 1);
         String title = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_ask_for_signature, composer, 0);
         long titleFontSize = TextUnitKt.getSp(16);
         Material3Text.Text(title, titleModifier, 0L, titleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060);
         SignatureSettingsFragment signatureSettingsFragment = this.settingsFragment;
         SettingsViewModel settingsViewModel = signatureSettingsFragment.viewModel;
         if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         // Only the session service reference is touched here; the admin check itself is a static
         // call on SessionRepository.
         settingsViewModel.sessionService.getClass();
         // Only an admin session can change the mode; the flag enables the options list.
         boolean isAdmin = SessionRepository.isAdmin();
         SignatureModeUpdater signatureModeUpdater = new SignatureModeUpdater(signatureSettingsFragment);
         // The options appear in this fixed order: NEVER, ALWAYS, ABOVE_25.
         List signatureModeList = CollectionsKt.listOf(new Settings.SignatureMode[]{Settings.SignatureMode.NEVER, Settings.SignatureMode.ALWAYS, Settings.SignatureMode.ABOVE_25});
         composer.startReplaceableGroup(1157296644);
         State<Settings.SignatureMode> signatureMode = this.signatureModeState;
         // The predicate is rebuilt only when the state object changes or nothing has been
         // remembered yet; otherwise the same instance is reused across recompositions.
         boolean stateChanged = composer.changed(signatureMode);
         Object rememberedValue = composer.rememberedValue();
         if (stateChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedValue = new SignatureModeSelected(signatureMode);
            composer.updateRememberedValue(rememberedValue);
         }

         composer.endReplaceableGroup();
         ComposeOptionsKt.SelectableOptions(isAdmin, signatureModeUpdater, signatureModeList, (Function1) rememberedValue, composer, 384);
         Modifier promptModifier = app.compose.PaddingModifiers.padding(modifierCompanion, 0.0F, padding, 1);
         String prompt = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.signature_prompt, composer, 0);
         long promptFontSize = TextUnitKt.getSp(16);
         Material3Text.Text(prompt, promptModifier, 0L, promptFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060);
         // Closes the column node opened above; the start calls and this end call must stay
         // paired.
         app.compose.LayoutOutlines.endLayout(composer);
      } else {
         composer.skipToGroupEnd();
      }

   }
}
