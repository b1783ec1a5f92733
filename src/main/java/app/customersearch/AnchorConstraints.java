package app.customersearch;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Ties two edges to the parent, one to leadingRef with offset 16 and one to trailingRef. It then
 * queues two dimension tasks, both from x2.r_2.b.
 */
public final class AnchorConstraints extends Lambda implements Function1 {
    public final x2.g_2 leadingRef;
    public final x2.g_2 trailingRef;

    public AnchorConstraints(x2.g_2 leadingRef, x2.g_2 trailingRef) {
        super(1);
        this.leadingRef = leadingRef;
        this.trailingRef = trailingRef;
    }

    @Override
    public final Object invoke(Object obj) {
        x2.f_2 scope = (x2.f_2) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        x2.r_2 dimension = x2.r_2.b;
        x2.g_2 parent = scope.c;
        c1.b_2.k(scope.e, parent.c);
        c1.b_2.k(scope.g, parent.e);
        a5.a_2.n(scope.d, this.leadingRef.d, 16, 4);
        a5.a_2.n(scope.f, this.trailingRef.b, 0.0f, 6);
        x2.t_2 firstDimension = new x2.t_2(dimension);
        scope.getClass();
        // Tasks run in the order queued in scope.b, so the first dimension is applied before the
        // second.
        scope.b.add(new x2.e(scope, firstDimension));
        x2.t_2 secondDimension = new x2.t_2(dimension);
        ArrayList tasks = scope.b;
        tasks.add(new x2.d_2(scope, secondDimension));
        return Unit.INSTANCE;
    }
}
