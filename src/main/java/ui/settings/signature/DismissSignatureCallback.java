/*
 * Zero-argument callback that dismisses the signature settings screen by invoking the fragment's
 * back-press handler directly, exactly as a system back press would.
 */
package ui.settings.signature;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DismissSignatureCallback extends Lambda implements Function0 {
    public final SignatureSettingsFragment settingsFragment;

    @Override
    public final Object invoke() {
        settingsFragment.backPressCallback.handleOnBackPressed();
        return Unit.INSTANCE;
    }

    public DismissSignatureCallback(SignatureSettingsFragment fragment) {
        super(0);
        settingsFragment = fragment;
    }
}
