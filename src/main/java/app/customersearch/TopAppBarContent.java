package app.customersearch;

import z.s1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopAppBarContent extends Lambda implements Function3 {
    public static final TopAppBarContent INSTANCE = new TopAppBarContent();

    @Override
    public final Object invoke(Object obj, Object composer, Object num) {
        s1_2 topAppBarScope = (s1_2) obj;
        s0.j_2 composerImpl = (s0.j_2) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(topAppBarScope, "$this$TopAppBar");
        // Neither branch draws anything; mask 81 only decides whether y() is called, e.g. num 16
        // with t() true.
        if ((intValue & 81) == 16 && composerImpl.t()) {
            composerImpl.y();
        }
        return Unit.INSTANCE;
    }

    public TopAppBarContent() {
        super(3);
    }
}
