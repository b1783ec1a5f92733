package favorites;

import adapters.FunctionAdapter;
import adapters.PublisherFunctionAdapter;

import java.util.List;

import kk.o_2;
import kk.x_2;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * Turns a list of stored page entities into one stream: each entity is mapped to a page, then
 * expanded with its stored contents.
 */
public final class FavoritesPageEntitiesFlow extends k_2 implements l_2 {

    public final FavoritesPageRepository repository;

    public FavoritesPageEntitiesFlow(FavoritesPageRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object i(Object o) {
        List favoritesPageEntities = (List) o;
        j_2.f(favoritesPageEntities, "favoritesPageEntities");
        int bufferSize = ak.g_2.a;
        kk.l_2 source = new kk.l_2<>(favoritesPageEntities);
        FavoritesPageRepository repository = this.repository;
        FavoritesPageEntityMapper mapper = new FavoritesPageEntityMapper(repository);
        FunctionAdapter mapFunction = new FunctionAdapter(18, mapper);
        o_2 mapped = new o_2<>(source, mapFunction);
        FavoritesPageFetcher fetcher = new FavoritesPageFetcher(repository);
        PublisherFunctionAdapter flatMapFunction = new PublisherFunctionAdapter(17, fetcher);
        // The concurrency cap is Integer.MAX_VALUE, so content lookups for all pages may be in
        // flight together. Results are merged, so their order need not follow the entity list.
        gk.b_2.c(Integer.MAX_VALUE, "maxConcurrency");
        kk.j_2 merged = new kk.j_2<>(mapped, flatMapFunction);
        return new x_2<>(merged);
    }
}
