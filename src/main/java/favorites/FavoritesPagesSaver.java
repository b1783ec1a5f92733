/*
 * Replaces the locally stored favorites pages with a newly received list and stores each page's
 * content entries. Pages are first converted to page entities and written after the page table is
 * cleared. Then each page's contents, when present and non-empty, become content entities linked
 * by page id and are saved through the content DAO. Returns Unit, so it can act as a side-effect
 * step in a reactive chain.
 */
package favorites;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import app.favorites.FavoritesPageContentEntity;

import app.favorites2.FavoritesPageDao;
import app.favorites2.FavoritesPageEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoritesPagesSaver extends Lambda implements Function1 {

    public final FavoritesPageRepository repository;

    public FavoritesPagesSaver(FavoritesPageRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object o) {
        Iterable pages = (List) o;
        Intrinsics.checkNotNullExpressionValue(pages, "favoritesPages");
        FavoritesPageRepository repository = this.repository;
        repository.getClass();
        // collectionSizeOrDefault presizes to the list size, or to 10 when the Iterable is not a
        // Collection.
        ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pages, 10));
        for (FavoritesPage page : (Iterable<FavoritesPage>) pages) {
            entities.add(new FavoritesPageEntity(page.getId(), page.getName(), page.getPosition()));
        }
        // Clearing before insertAll means any page missing from the new list is gone from the page
        // table afterwards.
        repository.favoritesPageRepository.clear();
        FavoritesPageDao pageDao = repository.favoritesPageRepository;
        FavoritesPageEntity[] entityArray = (FavoritesPageEntity[]) entities.toArray(new FavoritesPageEntity[0]);
        // Passes a same-length copy of the array as the varargs argument.
        pageDao.insertAll(Arrays.copyOf(entityArray, entityArray.length));
        // A second pass over the same pages, made after all page rows are written.
        for (FavoritesPage page : (Iterable<FavoritesPage>) pages) {
            Iterable contents = page.getContents();
            ArrayList contentEntities = null;
            if (contents != null) {
                contentEntities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contents, 10));
                for (FavoritesPage.FavoritesPageContent content : (Iterable<FavoritesPage.FavoritesPageContent>) contents) {
                    // Each content row gets 0 as its first value, then the data id of its content,
                    // the owning page's id, its position and its type.
                    contentEntities.add(new FavoritesPageContentEntity(0L, content.getData().getDataId(), page.getId(), content.getPosition(), content.getType()));
                }
            }
            // A page whose contents are null or empty triggers no save call at all.
            if (!(contentEntities == null || contentEntities.isEmpty())) {
                FavoritesPageContentEntity[] contentArray = (FavoritesPageContentEntity[]) contentEntities.toArray(new FavoritesPageContentEntity[0]);
                FavoritesPageContentEntity[] contentCopy = Arrays.copyOf(contentArray, contentArray.length);
                repository.favoritesPageContentRepository.saveContents(contentCopy);
            }
        }
        return Unit.INSTANCE;
    }
}
