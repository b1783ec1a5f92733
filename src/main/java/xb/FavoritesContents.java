/*
 * Stateless mapper from a favorites page to its list of contents. When the page has no contents it
 * returns the shared empty list instead, so downstream code gets a list, never null.
 */
package xb;

import kotlin.collections.EmptyList;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoritesContents extends Lambda implements Function1 {
    /**
     * The mapper holds no state, so one shared instance serves every call.
     */
    public static final FavoritesContents INSTANCE = new FavoritesContents();

    @Override
    public final Object invoke(Object o) {
        FavoritesPage favoritesPage = (FavoritesPage) o;
        Intrinsics.checkNotNullParameter(favoritesPage, "favoritesPage");
        List<FavoritesPage.FavoritesPageContent> list = favoritesPage.getContents();
        return list == null ? EmptyList.INSTANCE : list;
    }

    public FavoritesContents() {
        super(1);
    }
}
