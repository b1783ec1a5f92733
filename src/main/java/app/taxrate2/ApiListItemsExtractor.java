/*
 * A stateless function, shared as INSTANCE, that takes a SwipeSimpleApiV4List and returns its list
 * items. Any other argument type throws ClassCastException, and null fails the null check.
 */
package app.taxrate2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ApiListItemsExtractor extends Lambda implements Function1 {

    public static final ApiListItemsExtractor INSTANCE = new ApiListItemsExtractor();

    public ApiListItemsExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SwipeSimpleApiV4List res = (SwipeSimpleApiV4List) obj;
        Intrinsics.checkNotNullParameter(res, "res");
        return res.getListItems();
    }
}
