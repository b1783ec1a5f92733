/*
 * Converts a stored favorites page entity into a FavoritesPage carrying only the entity's id, name
 * and position, leaving the remaining three FavoritesPage fields null. A null entity throws at the
 * parameter check. The repository reference is only null-checked and is otherwise unused.
 */
package favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import app.favorites2.FavoritesPageEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EntityToFavoritesPageMapper extends Lambda implements Function1 {

    public final FavoritesPageRepository repository;

    public EntityToFavoritesPageMapper(FavoritesPageRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object o) {
        FavoritesPageEntity entity = (FavoritesPageEntity) o;
        Intrinsics.checkNotNullParameter(entity, "favoritesPageEntity");
        this.repository.getClass();
        return new FavoritesPage(entity.pageId, entity.pageName, entity.position, null, null, null);
    }
}
