/*
 * Restart callback that showPaymentButton registers with Compose. When its scope recomposes, it
 * calls showPaymentButton again with the captured label and click handler, and passes the saved
 * change flags with bit 1 set through updateChangedFlags.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentButtonLambda extends Lambda implements Function2 {

    public final String label;

    public final Function0<Unit> onClick;

    /**
     * Flags from the first call, replayed unchanged into every restart.
     */
    public final int changedFlags;

    public PaymentButtonLambda(int i, String str, Function0 function0) {
        super(2);
        this.label = str;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PaymentMethodViewsKt.showPaymentButton(this.label, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
