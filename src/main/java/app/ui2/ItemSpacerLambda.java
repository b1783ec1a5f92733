package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Despite the class name, this draws a loading indicator as a list item.
 */
public final class ItemSpacerLambda extends Lambda implements Function3 {
    public static final ItemSpacerLambda INSTANCE = new ItemSpacerLambda();

    public ItemSpacerLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        a0.b_2 itemScope = (a0.b_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((intValue & 0x51) == 16 && composer.t()) {
            composer.y();
        } else {
            // 48 (6 << 3) flags the fixed color slot; defaults mask 1 leaves the null first
            // argument at its default.
            LoadingIndicatorKt.showLoadingIndicator(null, l1.t_2.g, composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
