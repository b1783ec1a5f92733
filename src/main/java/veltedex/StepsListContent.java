/*
 * Fills a LazyColumn with one row per step string. It passes LazyListScope.items the list size, no
 * keys, StepKeyLambda as the content type and StepItemContent as the content of each row.
 */
package veltedex;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function4;

public final class StepsListContent extends Lambda implements Function1 {
    public final List<String> $items;

    public StepsListContent(List<String> list) {
        super(1);
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        List<String> list = this.$items;
        // The size is read once when the content is built, while the row lambdas keep the same
        // list and index into it. They therefore rely on the list keeping that size.
        int size = list.size();
        StepKeyLambda stepKeyLambda = new StepKeyLambda(list);
        StepItemContent stepItemContent = new StepItemContent(list);
        lazyListScope.items(size, null, stepKeyLambda, (Function4) new ComposableLambdaImpl(-632812321, true, stepItemContent));
        return Unit.INSTANCE;
    }
}
