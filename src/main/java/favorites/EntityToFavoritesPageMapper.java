package favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import app.favorites2.FavoritesPageEntity;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * Rebuilds a page from a stored entity using only id, name and position. The remaining three
 * constructor arguments are left null, so contents must be loaded separately.
 */
public final class EntityToFavoritesPageMapper extends k_2 implements l_2 {

    public final FavoritesPageRepository repository;

    public EntityToFavoritesPageMapper(FavoritesPageRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object i(Object o) {
        FavoritesPageEntity entity = (FavoritesPageEntity) o;
        j_2.f(entity, "favoritesPageEntity");
        this.repository.getClass();
        return new FavoritesPage(entity.pageId, entity.pageName, entity.position, null, null, null);
    }
}
