/*
 * Holds the favorites page API, the page and content DAOs and a counter service, and provides the
 * step that attaches stored contents to a page. loadPageContents fetches a page's content records
 * by page id from the content DAO. It maps the resulting Single through PageContentsLoader, which
 * receives both the page and this repository. The favorites functions in this package each hold
 * this repository and reach its DAOs through it.
 */
package favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPageApi;

import app.favorites.FavoritesContentDao;

import app.favorites2.FavoritesPageDao;

import io.reactivex.internal.operators.single.SingleMap;

import app.samples.ThresholdCounter;
import io.reactivex.Single;

public final class FavoritesPageRepository {

    public final ThresholdCounter demoService;
    public final FavoritesContentDao favoritesPageContentRepository;
    public final FavoritesPageApi favoritesPageApi;
    public final FavoritesPageDao favoritesPageRepository;

    public FavoritesPageRepository(ThresholdCounter demoService, FavoritesPageApi favoritesPageApi, FavoritesPageDao favoritesPageRepository, FavoritesContentDao favoritesPageContentRepository) {
        super();
        this.demoService = demoService;
        this.favoritesPageApi = favoritesPageApi;
        this.favoritesPageRepository = favoritesPageRepository;
        this.favoritesPageContentRepository = favoritesPageContentRepository;
    }

    /**
     * The mapping runs only after the returned Single is subscribed and the content Single
     * succeeds. The getClass calls make a null repository or a null contents Single throw at once.
     */
    public static final SingleMap loadPageContents(FavoritesPage page, FavoritesPageRepository repository) {
        repository.getClass();
        String id = page.getId();
        Single contents = repository.favoritesPageContentRepository.fetchContent(id);
        PageContentsLoader loader = new PageContentsLoader(page, repository);
        contents.getClass();
        return new SingleMap<>(contents, loader::invoke);
    }
}
