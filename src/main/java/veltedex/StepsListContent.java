package veltedex;

import a0.g0_2;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StepsListContent extends Lambda implements Function1 {
    public final List<String> $items;

    public StepsListContent(List<String> list) {
        super(1);
        this.$items = list;
    }

    /**
     * Registers one row per step string. An empty list registers 0 rows.
     */
    @Override
    public final Object invoke(Object obj) {
        g0_2 lazyListScope = (g0_2) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        List<String> list = this.$items;
        int size = list.size();
        // Both lambdas share the same list instance, so the registered size and the indexed items
        // always agree.
        StepKeyLambda stepKeyLambda = new StepKeyLambda(list);
        StepItemContent stepItemContent = new StepItemContent(list);
        lazyListScope.c(size, null, stepKeyLambda, new a1.a_2(-632812321, stepItemContent, true));
        return Unit.INSTANCE;
    }
}
