/*
 * Results the item catalog can reach: a loaded list of items or a loaded list of discounts. Each
 * stores the list it is given, and a null list is rejected in the constructor.
 */
package itemcatalog;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemCatalogState {

    public static final class ItemsLoaded extends ItemCatalogState {
        public final List<Item> items;

        public ItemsLoaded(List<Item> items) {
            super();
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }
    }

    public static final class DiscountsLoaded extends ItemCatalogState {
        public final List<Discount> discounts;

        public DiscountsLoaded(List<Discount> discounts) {
            super();
            Intrinsics.checkNotNullParameter(discounts, "discounts");
            this.discounts = discounts;
        }
    }
}
