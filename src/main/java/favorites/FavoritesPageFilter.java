/*
 * Keeps only the items of a list response whose position is set, dropping pages without a position
 * before later steps. It holds no state, so a single shared INSTANCE serves every caller.
 */
package favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoritesPageFilter extends Lambda implements Function1 {

    public static final FavoritesPageFilter INSTANCE = new FavoritesPageFilter();

    public FavoritesPageFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        SwipeSimpleApiV4List res = (SwipeSimpleApiV4List) o;
        Intrinsics.checkNotNullParameter(res, "res");
        Iterable listItems = res.getListItems();
        ArrayList filtered = new ArrayList<>();
        // Every item is cast to FavoritesPage, and the kept items stay in response order;
        // positions 2, null and 0 keep the first and third items.
        for (Object item : listItems) {
            if (((FavoritesPage) item).getPosition() != null) {
                filtered.add(item);
            }
        }
        return filtered;
    }
}
