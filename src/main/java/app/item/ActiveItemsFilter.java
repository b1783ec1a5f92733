/*
 * Filters a list of items down to those whose status is ACTIVE and returns them as a new list in
 * their original order; the shared INSTANCE holds no state, so one object serves every caller.
 */
package app.item;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActiveItemsFilter extends Lambda implements Function1 {
    public static final ActiveItemsFilter INSTANCE = new ActiveItemsFilter();

    public ActiveItemsFilter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "items");
        ArrayList arrayList = new ArrayList();
        // Items with any other status are dropped, and an empty input yields an empty list.
        for (Object item : list) {
            if (((Item) item).getStatus() == Item.ItemStatus.ACTIVE) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
