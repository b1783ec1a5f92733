/*
 * Builds a FavoritesPage from a stored page entity using its id, name and position and leaves the
 * other three fields null. FavoritesPageEntitiesFlow applies it to each entity before contents are
 * fetched. The repository is only null-checked.
 */
package favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import app.favorites2.FavoritesPageEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoritesPageEntityMapper extends Lambda implements Function1 {

    public final FavoritesPageRepository repository;

    public FavoritesPageEntityMapper(FavoritesPageRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object o) {
        FavoritesPageEntity favoritesPageEntity = (FavoritesPageEntity) o;
        // A null entity throws here, before any field is read.
        Intrinsics.checkNotNullParameter(favoritesPageEntity, "favoritesPageEntity");
        this.repository.getClass();
        return new FavoritesPage(favoritesPageEntity.pageId, favoritesPageEntity.pageName, favoritesPageEntity.position, null, null, null);
    }
}
