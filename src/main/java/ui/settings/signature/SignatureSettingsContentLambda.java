package ui.settings.signature;

import al.n_2;
import ll.p;
import ml.k_2;

/**
 * Restart block for showSignatureSettings. When the composer reruns that scope, it calls the
 * function again with the same fragment and flags.
 */
public final class SignatureSettingsContentLambda extends k_2 implements p {
   public final SignatureSettingsFragment settingsFragment;
   public final int flags;

   public SignatureSettingsContentLambda(SignatureSettingsFragment fragment, int flags) {
      super(2);
      this.settingsFragment = fragment;
      this.flags = flags;
   }

   @Override
   public final Object r(Object p1, Object p2) {
      s0.j_2 composer = (s0.j_2) p1;
      ((Number) p2).intValue();
      // The lowest bit is set on the stored flags before they are passed back in.
      SignatureSettingsFragment.showSignatureSettings(this.settingsFragment, composer, ac.d_2.j0(flags | 1));
      return n_2.a;
   }
}
