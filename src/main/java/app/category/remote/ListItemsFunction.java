/*
 * Stateless mapper that pulls the list items out of a list response, so the shared INSTANCE can be
 * reused because it holds no fields.
 */
package app.category.remote;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListItemsFunction extends Lambda implements Function1 {
    public static final ListItemsFunction INSTANCE = new ListItemsFunction();

    public ListItemsFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        SwipeSimpleApiV4List list = (SwipeSimpleApiV4List) object;
        // A null response fails here before getListItems is called.
        Intrinsics.checkNotNullParameter(list, "res");
        return list.getListItems();
    }
}
