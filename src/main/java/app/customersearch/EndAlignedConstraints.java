package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Captures nothing, so one shared instance serves every caller. It pins two edges to the parent
 * and one to parent.d with offset 16.
 */
public final class EndAlignedConstraints extends Lambda implements Function1 {
    public static final EndAlignedConstraints instance = new EndAlignedConstraints();

    public EndAlignedConstraints() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        x2.f_2 scope = (x2.f_2) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        x2.g_2 parent = scope.c;
        c1.b_2.k(scope.e, parent.c);
        c1.b_2.k(scope.g, parent.e);
        a5.a_2.n(scope.f, parent.d, 16, 4);
        return Unit.INSTANCE;
    }
}
