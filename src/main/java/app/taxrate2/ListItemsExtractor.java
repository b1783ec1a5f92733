/*
 * Maps a SwipeSimpleApiV4List to the value of getListItems through the shared, stateless INSTANCE.
 * An argument of another type fails the cast, and null fails checkNotNullParameter.
 */
package app.taxrate2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ListItemsExtractor extends Lambda implements Function1 {

    public static final ListItemsExtractor INSTANCE = new ListItemsExtractor();

    public ListItemsExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SwipeSimpleApiV4List res = (SwipeSimpleApiV4List) obj;
        Intrinsics.checkNotNullParameter(res, "res");
        return res.getListItems();
    }
}
