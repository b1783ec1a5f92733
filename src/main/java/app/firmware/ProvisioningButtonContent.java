package app.firmware;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import o0.e1_2;

import s0.Composer;

/**
 * Renders the OK button of the firmware bottom bar. The flags argument is not kept.
 */
public final class ProvisioningButtonContent extends Lambda implements Function2 {
    public final Function0<Unit> action;

    public ProvisioningButtonContent(int flags, Function0 onClick) {
        super(2);
        this.action = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // With those changed bits and composer.t() true, only composer.y() runs and no button is
        // emitted.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.t()) {
            composer.y();
        } else {
            f1.h_2 modifier = androidx.compose.foundation.layout.e.e(f1.h_2.a_2.b, 0);
            composer.e(1157296644);
            Function0<Unit> action = this.action;
            boolean changed = composer.I(action);
            Object remembered = composer.f();
            // A new wrapper is created only when action changed or nothing is stored yet.
            if (changed || remembered == Composer.a_2.a) {
                remembered = new InvokeCallbackAction(action);
                composer.C(remembered);
            }

            composer.G();
            e1_2.b((Function0) remembered, modifier, false, null, null, null, null, null, null, ReaderDialogComposables.okButtonLambda, composer, 805306416, 508);
        }

        return Unit.INSTANCE;
    }
}
