package app.transaction.query;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;

import ll.Function1;

import ml.Intrinsics;
import ml.Lambda;

/**
 * Shared single instance that returns a list response's items without copying or filtering them.
 */
public final class ListItemsMapper extends Lambda implements Function1 {
    public static final ListItemsMapper INSTANCE = new ListItemsMapper();

    public ListItemsMapper() { super(1); }

    @Override
    public final Object invoke(Object obj) {
        SwipeSimpleApiV4List swipeSimpleApiV4List = (SwipeSimpleApiV4List) obj;
        Intrinsics.f(swipeSimpleApiV4List, "res");
        return swipeSimpleApiV4List.getListItems();
    }
}
