package favorites;

import adapters.FunctionAdapter;
import adapters.PublisherFunctionAdapter;

import java.util.List;

import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableToListSingle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableFlatMapSingle;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;

/**
 * Turns a list of stored page entities into one stream: each entity is mapped to a page, then
 * expanded with its stored contents.
 */
public final class FavoritesPageEntitiesFlow extends Lambda implements Function1 {

    public final FavoritesPageRepository repository;

    public FavoritesPageEntitiesFlow(FavoritesPageRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object o) {
        List favoritesPageEntities = (List) o;
        Intrinsics.checkNotNullParameter(favoritesPageEntities, "favoritesPageEntities");
        int bufferSize = Flowable.bufferSize();
        FlowableFromIterable source = new FlowableFromIterable<>(favoritesPageEntities);
        FavoritesPageRepository repository = this.repository;
        FavoritesPageEntityMapper mapper = new FavoritesPageEntityMapper(repository);
        FunctionAdapter mapFunction = new FunctionAdapter(18, mapper);
        FlowableMap mapped = new FlowableMap<>(source, mapFunction);
        FavoritesPageFetcher fetcher = new FavoritesPageFetcher(repository);
        PublisherFunctionAdapter flatMapFunction = new PublisherFunctionAdapter(17, fetcher);
        // The concurrency cap is Integer.MAX_VALUE, so content lookups for all pages may be in
        // flight together. Results are merged, so their order need not follow the entity list.
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        FlowableFlatMapSingle merged = new FlowableFlatMapSingle<>(mapped, flatMapFunction, false, Integer.MAX_VALUE);
        return new FlowableToListSingle<>(merged);
    }
}
