package ui.settings.signature;

import al.n_2;
import ml.k_2;

/**
 * Top-bar dismiss action that runs the same path as a back press.
 */
public final class DismissSignatureCallback extends k_2 implements ll.a_2 {
    public final SignatureSettingsFragment settingsFragment;

    @Override
    public final Object c() {
        settingsFragment.backPressCallback.a();
        return n_2.a;
    }

    public DismissSignatureCallback(SignatureSettingsFragment fragment) {
        super(0);
        settingsFragment = fragment;
    }
}
