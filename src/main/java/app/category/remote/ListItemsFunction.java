package app.category.remote;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;

public final class ListItemsFunction extends ml.k_2 implements ll.l_2 {
    public static final ListItemsFunction INSTANCE = new ListItemsFunction();

    public ListItemsFunction() {
        super(1);
    }

    @Override
    public final Object i(Object object) {
        // Returns getListItems(), and any other argument type throws ClassCastException at this
        // cast.
        SwipeSimpleApiV4List list = (SwipeSimpleApiV4List) object;
        ml.j_2.f(list, "res");
        return list.getListItems();
    }
}
