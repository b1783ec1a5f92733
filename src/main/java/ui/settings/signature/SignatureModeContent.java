package ui.settings.signature;

import kotlin.Unit;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.d_2$a;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import com.google.android.gms.internal.measurement.f5_2;

import app.ui2.ComposeOptionsKt;

import f1.h_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import o0.jc_2;

import s0.g1_2;
import s0.j_2;
import s0.k3_2;
import s0.p2_2;
import s0.r1_2;

import session.SessionRepository;

import x1.g0_2;
import x1.r_2;

import z.k1_2;
import z.p;

import z1.e$a_2$a;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Body of the signature settings screen: a padded column with a heading, the signature mode
 * options and a prompt text.
 */
public final class SignatureModeContent extends Lambda implements Function3 {
   public final SignatureSettingsFragment settingsFragment;
   public final k3_2<Settings.SignatureMode> signatureModeState;

   public SignatureModeContent(SignatureSettingsFragment fragment, g1_2 signatureModeState) {
      super(3);
      this.settingsFragment = fragment;
      this.signatureModeState = signatureModeState;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      this.invoke((k1_2) p1, (j_2) p2, ((Number) p3).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(k1_2 it, j_2 composer, int changed) {
      Intrinsics.checkNotNullParameter(it, "it");
      // When the caller gave no information about the column parameter, record in the low bits
      // whether it changed (4) or not (2).
      if ((changed & 14) == 0) {
         changed |= composer.I(it) ? 4 : 2;
      }

      // Mask 91 giving 18 means every tracked input is unchanged. Only then may the whole body be
      // skipped.
      if ((changed & 91) != 18 || !composer.t()) {
         h_2.a_2 modifierCompanion = h_2.a_2.b;
         FillElement fillElement = androidx.compose.foundation.layout.f_2.c;
         float padding = 16;
         // The column fills the space, is padded by 16 on every side, and is combined with the
         // value passed in as it.
         h_2 columnModifier = androidx.compose.foundation.layout.e.d(androidx.compose.foundation.layout.e.e(fillElement, padding), it);
         composer.e(-483455358);
         g0_2 columnMeasurePolicy = p.a(z.d_2.c, f1.b_2.a_2.l, composer);
         composer.e(-1323940314);
         int compositeKeyHash = composer.D();
         r1_2 localMap = composer.A();
         z1.e.R0.getClass();
         d_2$a nodeFactory = z1.e.a_2.b_4;
         a1.a_2 skippableUpdate = r_2.b(columnModifier);
         // The layout node can only be built with the expected applier type; any other type stops
         // here.
         if (!(composer.w() instanceof s0.d_2)) {
            yg.b_2.L();
            throw null;
         }
         composer.s();
         // A new node is created while inserting; otherwise the existing node is reused.
         if (composer.l()) {
            composer.v(nodeFactory);
         } else {
            composer.B();
         }
         a9.c_2.A(composer, columnMeasurePolicy, z1.e.a_2.e_3);
         a9.c_2.A(composer, localMap, z1.e.a_2.d_4);
         e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
         // The key hash is written only for new nodes or when it differs from the stored value.
         if (composer.l() || !Intrinsics.areEqual(composer.f(), compositeKeyHash)) {
            androidx.activity.f_2.d(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
         }
         jj.c_2.b(0, skippableUpdate, new p2_2<>(composer), composer, 2058660585);

         h_2 titleModifier = androidx.compose.foundation.layout.e.g(modifierCompanion, 0.0F, padding, 1);
         String title = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_ask_for_signature, composer);
         long titleFontSize = f5_2.q(16);
         jc_2.b(title, titleModifier, 0L, titleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060);
         SignatureSettingsFragment signatureSettingsFragment = this.settingsFragment;
         SettingsViewModel settingsViewModel = signatureSettingsFragment.viewModel;
         if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         settingsViewModel.sessionService.getClass();
         // The restricted-session flag goes to the options list along with the modes.
         boolean isRestricted = SessionRepository.isRestricted();
         SignatureModeUpdater signatureModeUpdater = new SignatureModeUpdater(signatureSettingsFragment);
         // Only these three modes are offered, in this order.
         List signatureModeList = CollectionsKt.listOf(new Settings.SignatureMode[]{Settings.SignatureMode.NEVER, Settings.SignatureMode.ALWAYS, Settings.SignatureMode.ABOVE_25});
         composer.e(1157296644);
         k3_2<Settings.SignatureMode> signatureMode = this.signatureModeState;
         // The selection check is remembered and rebuilt only when the state object differs, so
         // recompositions reuse the same instance.
         boolean stateChanged = composer.I(signatureMode);
         Object rememberedValue = composer.f();
         if (stateChanged || rememberedValue == j_2.a_2.a) {
            rememberedValue = new SignatureModeSelected(signatureMode);
            composer.C(rememberedValue);
         }

         composer.G();
         ComposeOptionsKt.SelectableOptions(isRestricted, signatureModeUpdater, signatureModeList, (Function1) rememberedValue, composer, 384);
         h_2 promptModifier = androidx.compose.foundation.layout.e.g(modifierCompanion, 0.0F, padding, 1);
         String prompt = yg.b_2.X(com.valvonix.swipesimple.R.string.signature_prompt, composer);
         long promptFontSize = f5_2.q(16);
         jc_2.b(prompt, promptModifier, 0L, promptFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060);
         d3.f_2.e(composer);
      } else {
         composer.y();
      }

   }
}
