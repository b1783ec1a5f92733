/*
 * Restart lambda that Compose calls to recompose FirmwareUpdateBottomBar on its own, passing the
 * same onClick and the caller's original changed flags.
 */
package app.firmware;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

public final class ProvisioningButtonWrapper extends Lambda implements Function2 {
    public final Function0<Unit> action;
    public final int flags;

    public ProvisioningButtonWrapper(int flags, Function0 onClick) {
        super(2);
        this.action = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed argument is ignored; bit 1 is ORed into the stored flags, which are
        // passed through RecomposeScopeImplKt.updateChangedFlags before the call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FirmwareUpdateScreens.FirmwareUpdateBottomBar(this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
