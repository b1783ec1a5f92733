/*
 * Behaves like FavoritesPageFetcher: given a FavoritesPage, it returns the repository's
 * content-loading Single for that page, after throwing first if the page is null.
 */
package favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoritesPageUpdater extends Lambda implements Function1 {

    public final FavoritesPageRepository repository;

    public FavoritesPageUpdater(FavoritesPageRepository repository) {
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
