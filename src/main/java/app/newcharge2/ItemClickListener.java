/*
 * Callback for a tapped catalog item, passed the modifier groups that NewChargeAdapter resolved
 * for it.
 */
package app.newcharge2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import java.util.List;

public interface ItemClickListener {
    void onItemClick(Item item, List<ItemModifierGroup> list);
}
