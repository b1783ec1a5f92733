/*
 * Restart callback for SurchargeWarningDialog: it holds the three dialog callbacks and the flags
 * from the original call, and when the runtime restarts the dialog's scope it calls
 * SurchargeWarningDialog again with them and the supplied composer.
 */
package app.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposes the surcharge warning dialog when its scope restarts. */
public final class SurchargeWarningContent extends Lambda implements Function2 {
    public final Function0<Unit> $onDismissRequest;
    public final Function0<Unit> $onContactSupport;
    public final Function0<Unit> $onConfirm;
    public final int $changedFlags;

    public SurchargeWarningContent(Function0<Unit> onDismissRequest, Function0<Unit> onContactSupport, Function0<Unit> onConfirm, int i) {
        super(2);
        this.$onDismissRequest = onDismissRequest;
        this.$onContactSupport = onContactSupport;
        this.$onConfirm = onConfirm;
        this.$changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 1 is set on the stored flags and the result passed through updateChangedFlags, as
        // every restart callback here does; the incoming second argument is read and discarded.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
        Function0<Unit> onContactSupport = this.$onContactSupport;
        Function0<Unit> onConfirm = this.$onConfirm;
        PaymentMethodsKt.SurchargeWarningDialog(this.$onDismissRequest, onContactSupport, onConfirm, (Composer) obj, i);
        return Unit.INSTANCE;
    }
}
