/*
 * Draws the top bar of the signature settings scaffold, titled with the signature label. Its
 * dismiss action is a DismissSignatureCallback for the same fragment.
 */
package ui.settings.signature;

import kotlin.Unit;
import app.ui2.TopBarScaffoldKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SignatureDialogContent extends Lambda implements Function2 {
   public final SignatureSettingsFragment settingsFragment;

   public SignatureDialogContent(SignatureSettingsFragment fragment) {
      super(2);
      this.settingsFragment = fragment;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      // When the changed-flags test passes and the composer reports that it may skip, the earlier
      // output is kept and the bar is not redrawn.
      if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         TopBarScaffoldKt.topBarScaffold(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_signature, composer, 0), new DismissSignatureCallback(this.settingsFragment), null, null, null, composer, 0, 28);
      }
      return Unit.INSTANCE;
   }
}
