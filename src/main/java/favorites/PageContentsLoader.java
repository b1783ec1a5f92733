/*
 * A one-argument Kotlin function that rebuilds a stored favorites page around its content rows:
 * invoke takes the list of content entities, maps each row to a page content, and returns a new
 * FavoritesPage that keeps the held page's own fields.
 */
package favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import java.util.ArrayList;
import java.util.List;

import app.favorites.FavoritesPageContentEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Gives a stored page the contents stored for it: each content row becomes a tile with its type,
 * position and the id of its item or discount.
 */
public final class PageContentsLoader extends Lambda implements Function1 {

    public final FavoritesPage page;
    public final FavoritesPageRepository repository;

    public PageContentsLoader(FavoritesPage page, FavoritesPageRepository repository) {
        // super(1) records that this lambda takes one argument.
        super(1);
        this.page = page;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-List argument fails here with a ClassCastException, before the null check runs.
        List<FavoritesPageContentEntity> contentEntities = (List) o;
        Intrinsics.checkNotNullParameter(contentEntities, "contentEntities");
        // The list is sized to the entity count and keeps the given row order. Positions are
        // copied as stored, not recomputed, and an empty list gives a page with no contents.
        ArrayList<FavoritesPage.FavoritesPageContent> contents = new ArrayList<>(contentEntities.size());
        for (FavoritesPageContentEntity entity : contentEntities) {
            contents.add(new FavoritesPage.FavoritesPageContent(entity.contentType, entity.position, new FavoritesPage.ContentData(entity.contentId)));
        }
        FavoritesPage page = this.page;
        // The held page is left unchanged; the result is a new page with the same id, name,
        // position and timestamps and only the new contents list.
        return new FavoritesPage(page.getId(), page.getName(), page.getPosition(), contents, page.getCreatedAt(), page.getUpdatedAt());
    }
}
