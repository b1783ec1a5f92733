package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstraintSetLambda extends Lambda implements Function1
{
    /**
     * Stateless, so one shared INSTANCE serves every use.
     */
    public static final ConstraintSetLambda INSTANCE;
    static {
        INSTANCE = new ConstraintSetLambda();
    }

    public ConstraintSetLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        final x2.f_2 $this$constrainAs = (x2.f_2) o;
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        // Three edges of the constrained item are tied to anchors of component1. Only the last
        // link takes a margin, and it is 0.
        final x2.g_2 component1 = $this$constrainAs.c;
        c1.b_2.k($this$constrainAs.e, component1.c);
        c1.b_2.k($this$constrainAs.g, component1.e);
        a5.a_2.n($this$constrainAs.d, component1.b, 0.0f, 6);
        return Unit.INSTANCE;
    }
}
