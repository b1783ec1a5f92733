package app.taxrate2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;

import ml.j_2;
import ml.k_2;

import ll.l_2;

/**
 * Returns getListItems as given. The body matches ListItemsExtractor.
 */
public final class ApiListItemsExtractor extends k_2 implements l_2 {

    public static final ApiListItemsExtractor INSTANCE = new ApiListItemsExtractor();

    public ApiListItemsExtractor() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        SwipeSimpleApiV4List res = (SwipeSimpleApiV4List) obj;
        j_2.f(res, "res");
        return res.getListItems();
    }
}
