/*
 * Stateless function, shared through the INSTANCE singleton, that unwraps a SwipeSimpleApiV4List
 * response into the items from its getListItems. A null argument fails the parameter check, and
 * the items list is returned as given.
 */
package app.discount.service;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListItemsExtractor extends Lambda implements Function1 {
    public static final ListItemsExtractor INSTANCE = new ListItemsExtractor();

    public ListItemsExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SwipeSimpleApiV4List swipeSimpleApiV4List = (SwipeSimpleApiV4List) obj;
        Intrinsics.checkNotNullParameter(swipeSimpleApiV4List, "res");
        return swipeSimpleApiV4List.getListItems();
    }
}
