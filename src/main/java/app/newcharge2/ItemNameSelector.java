package app.newcharge2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

/**
 * Shared one-argument function returning an item's name. It holds no state.
 */
public final class ItemNameSelector extends ml.k_2 implements ll.l_2 {
    public static final ItemNameSelector INSTANCE = new ItemNameSelector();

    public ItemNameSelector() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        Item item = (Item) obj;
        ml.j_2.f(item, "item");
        return item.getName();
    }
}
