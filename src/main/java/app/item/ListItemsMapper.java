/*
 * Pulls the list items out of an API list response and returns them unchanged; the shared INSTANCE
 * carries no state.
 */
package app.item;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListItemsMapper extends Lambda implements Function1 {
    public static final ListItemsMapper INSTANCE = new ListItemsMapper();

    public ListItemsMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SwipeSimpleApiV4List swipeSimpleApiV4List = (SwipeSimpleApiV4List) obj;
        // A null response fails here rather than inside getListItems.
        Intrinsics.checkNotNullParameter(swipeSimpleApiV4List, "res");
        return swipeSimpleApiV4List.getListItems();
    }
}
