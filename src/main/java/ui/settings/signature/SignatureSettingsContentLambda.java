/*
 * Restart callback registered when showSignatureSettings closes its restart group. When Compose
 * recomposes that scope on its own, this callback calls showSignatureSettings again with the same
 * fragment and with the captured flags, after setting their low bit and passing them through
 * updateChangedFlags.
 */
package ui.settings.signature;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SignatureSettingsContentLambda extends Lambda implements Function2 {
   public final SignatureSettingsFragment settingsFragment;
   public final int flags;

   public SignatureSettingsContentLambda(SignatureSettingsFragment fragment, int flags) {
      super(2);
      this.settingsFragment = fragment;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Number) p2).intValue();
      // The incoming flags argument is discarded; the captured flags are used instead.
      SignatureSettingsFragment.showSignatureSettings(this.settingsFragment, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
      return Unit.INSTANCE;
   }
}
