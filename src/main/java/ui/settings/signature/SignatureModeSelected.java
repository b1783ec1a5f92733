/*
 * Selection predicate for the signature mode options. Given an option, it returns true only when
 * that option is identical to the current value of the wrapped state, so the stored mode is the
 * one marked as selected.
 */
package ui.settings.signature;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;

public final class SignatureModeSelected extends Lambda implements Function1 {
   public final State<Settings.SignatureMode> signatureMode;

   public SignatureModeSelected(State<? extends Settings.SignatureMode> signatureMode) {
      super(1);
      this.signatureMode = (State<Settings.SignatureMode>) signatureMode;
   }

   @Override
   public final Object invoke(Object p1) {
      Settings.SignatureMode option = (Settings.SignatureMode) p1;
      // A null option throws an exception instead of returning false.
      Intrinsics.checkNotNullParameter(option, "option");
      int i = SignatureSettingsFragment.stateKey;
      return (Settings.SignatureMode) this.signatureMode.getValue() == option;
   }
}
