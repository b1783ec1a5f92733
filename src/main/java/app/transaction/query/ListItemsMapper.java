/*
 * Extracts the raw list of items from an API list response without converting them, as one shared
 * function object. A null response is rejected with NullPointerException.
 */
package app.transaction.query;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListItemsMapper extends Lambda implements Function1 {
    public static final ListItemsMapper INSTANCE = new ListItemsMapper();

    public ListItemsMapper() { super(1); }

    @Override
    public final Object invoke(Object obj) {
        SwipeSimpleApiV4List swipeSimpleApiV4List = (SwipeSimpleApiV4List) obj;
        Intrinsics.checkNotNullParameter(swipeSimpleApiV4List, "res");
        return swipeSimpleApiV4List.getListItems();
    }
}
