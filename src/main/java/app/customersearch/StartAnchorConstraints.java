package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Links scope.d to anchorRef.b and the remaining three edges to the parent. It then queues a
 * single dimension task from x2.r_2.b.
 */
public final class StartAnchorConstraints extends Lambda implements Function1 {
    public final x2.g_2 anchorRef;

    public StartAnchorConstraints(x2.g_2 anchorRef) {
        super(1);
        this.anchorRef = anchorRef;
    }

    @Override
    public final Object invoke(Object obj) {
        x2.f_2 scope = (x2.f_2) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        a5.a_2.n(scope.d, this.anchorRef.b, 0.0f, 6);
        x2.g_2 parent = scope.c;
        a5.a_2.n(scope.f, parent.d, 0.0f, 6);
        c1.b_2.k(scope.e, parent.e);
        x2.t_2 dimension = new x2.t_2(x2.r_2.b);
        scope.getClass();
        scope.b.add(new x2.e(scope, dimension));
        return Unit.INSTANCE;
    }
}
