package favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import app.favorites2.FavoritesPageEntity;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * Map step of FavoritesPageEntitiesFlow. It turns a stored entity into a page holding id, name and
 * position, with the last three constructor arguments null.
 */
public final class FavoritesPageEntityMapper extends k_2 implements l_2 {

    public final FavoritesPageRepository repository;

    public FavoritesPageEntityMapper(FavoritesPageRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object i(Object o) {
        FavoritesPageEntity favoritesPageEntity = (FavoritesPageEntity) o;
        j_2.f(favoritesPageEntity, "favoritesPageEntity");
        this.repository.getClass();
        return new FavoritesPage(favoritesPageEntity.pageId, favoritesPageEntity.pageName, favoritesPageEntity.position, null, null, null);
    }
}
