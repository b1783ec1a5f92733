/*
 * Finds the Item.ItemStatus constant whose name equals statusName exactly, case included. A null
 * or unmatched name gives UNKNOWN, so callers never receive null.
 */
package app.item2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import kotlin.jvm.internal.Intrinsics;

public final class ItemStatusParser {
    public static Item.ItemStatus parseStatus(String statusName) {
        Item.ItemStatus status = null;
        for (Item.ItemStatus itemStatus : Item.ItemStatus.values()) {
            if (Intrinsics.areEqual(itemStatus.name(), statusName)) {
                status = itemStatus;
                break;
            }
        }

        return status != null ? status : Item.ItemStatus.UNKNOWN;
    }
}
