/*
 * Turns a list of stored favorites page entities into a Single of one list of pages with their
 * contents loaded. Each entity is emitted in turn and mapped to a bare FavoritesPage by
 * FavoritesPageEntityMapper. Each page then goes to FavoritesPageFetcher, whose Single loads that
 * page's contents. The merged results are gathered into a single list.
 */
package favorites;


import java.util.List;

import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableToListSingle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Flowable;
import io.reactivex.SingleSource;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableFlatMapSingle;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;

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
        FlowableMap mapped = new FlowableMap<>(source, mapper::invoke);
        FavoritesPageFetcher fetcher = new FavoritesPageFetcher(repository);
        // Throws if the concurrency limit is not positive; Integer.MAX_VALUE always passes.
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        // Concurrency is unbounded, so every page's content load is subscribed at once and the
        // list follows completion order, not input order. delayErrors is false, so the first
        // failed load ends the whole stream with that error.
        FlowableFlatMapSingle merged = new FlowableFlatMapSingle<>(mapped, entity -> (SingleSource) fetcher.invoke(entity), false, Integer.MAX_VALUE);
        // Emits the list once the merged stream completes; an empty entity list gives an empty
        // list.
        return new FlowableToListSingle<>(merged);
    }
}
