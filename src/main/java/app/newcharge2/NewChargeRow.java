/*
 * Models the two kinds of rows NewChargeAdapter lists: a category header that carries only its
 * display name, and an item row that pairs an item with the modifier groups resolved for it.
 * getItemViewType maps these to view types 0 and 1.
 */
package app.newcharge2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class NewChargeRow {

    public static final class CategoryRow extends NewChargeRow {
        public final String categoryName;

        public CategoryRow(String str) {
            Intrinsics.checkNotNullParameter(str, "categoryName");
            this.categoryName = str;
        }
    }

    public static final class ItemRow extends NewChargeRow {
        public final Item item;
        public final List<ItemModifierGroup> itemModifierGroups;

        public ItemRow(Item item, ArrayList arrayList) {
            this.item = item;
            this.itemModifierGroups = arrayList;
        }
    }
}
