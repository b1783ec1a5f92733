package favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * Flat-map step of FavoritesPageEntitiesFlow. Each page becomes the stream from loadPageContents
 * for its id.
 */
public final class FavoritesPageFetcher extends k_2 implements l_2 {

    public final FavoritesPageRepository repository;

    public FavoritesPageFetcher(FavoritesPageRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object i(Object o) {
        FavoritesPage favoritesPage = (FavoritesPage) o;
        j_2.f(favoritesPage, "favoritesPage");
        return FavoritesPageRepository.loadPageContents(favoritesPage, this.repository);
    }
}
