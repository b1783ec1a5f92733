package app.taxrate2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;

import ml.j_2;
import ml.k_2;

import ll.l_2;

/**
 * Returns getListItems as given, with no copying or filtering here.
 */
public final class ListItemsExtractor extends k_2 implements l_2 {

    public static final ListItemsExtractor INSTANCE = new ListItemsExtractor();

    public ListItemsExtractor() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        SwipeSimpleApiV4List res = (SwipeSimpleApiV4List) obj;
        j_2.f(res, "res");
        return res.getListItems();
    }
}
