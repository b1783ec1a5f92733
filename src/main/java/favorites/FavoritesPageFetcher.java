/*
 * Wraps FavoritesPageRepository.loadPageContents as a one-argument function. Given a
 * FavoritesPage, it returns a Single that fetches the page's contents by id and maps them through
 * PageContentsLoader. FavoritesPageEntitiesFlow calls it once per page.
 */
package favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoritesPageFetcher extends Lambda implements Function1 {

    public final FavoritesPageRepository repository;

    public FavoritesPageFetcher(FavoritesPageRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object o) {
        FavoritesPage favoritesPage = (FavoritesPage) o;
        Intrinsics.checkNotNullParameter(favoritesPage, "favoritesPage");
        return FavoritesPageRepository.loadPageContents(favoritesPage, this.repository);
    }
}
