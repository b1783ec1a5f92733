package favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * Maps each page to the stream from loadPageContents, which looks up the stored contents for that
 * page's id.
 */
public final class FavoritesPageUpdater extends k_2 implements l_2 {

    public final FavoritesPageRepository repository;

    public FavoritesPageUpdater(FavoritesPageRepository repository) {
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
