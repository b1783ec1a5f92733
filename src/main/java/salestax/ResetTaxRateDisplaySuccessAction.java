package salestax;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Nothing to do when the bulk delete completes: the finally step has already put the remaining
 * rates back on screen.
 */
public final class ResetTaxRateDisplaySuccessAction extends Lambda implements Function0 {
    public static final ResetTaxRateDisplaySuccessAction INSTANCE = new ResetTaxRateDisplaySuccessAction();

    public ResetTaxRateDisplaySuccessAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
