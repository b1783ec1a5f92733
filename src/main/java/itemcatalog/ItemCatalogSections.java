/*
 * Turns an item catalog section into the title shown for it. Fixed sections use the context's
 * string resources, and categories use their own name.
 */
package itemcatalog;

import android.content.Context;

import com.valvonix.swipesimple.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ItemCatalogSections {
    /**
     * A Category returns its name as is, with no resource lookup. Any subclass not listed here
     * throws NoWhenBranchMatchedException, and a null section throws at the parameter check.
     */
    public static String sectionTitle(Context context, ItemCatalogSection itemCatalogSection) {
        String title;
        // Used only as the message text if the resource lookup returns null.
        String expression;
        Intrinsics.checkNotNullParameter(itemCatalogSection, "itemCatalogSection");
        if (itemCatalogSection instanceof ItemCatalogSection.AllItems) {
            title = context.getString(R.string.lbl_all_items);
            expression = "context.getString(R.string.lbl_all_items)";
        } else if (itemCatalogSection instanceof ItemCatalogSection.Discounts) {
            title = context.getString(R.string.lbl_discounts);
            expression = "context.getString(R.string.lbl_discounts)";
        } else if (itemCatalogSection instanceof ItemCatalogSection.Favorites) {
            title = context.getString(R.string.lbl_favorites);
            expression = "context.getString(R.string.lbl_favorites)";
        } else {
            if (itemCatalogSection instanceof ItemCatalogSection.Category) {
                return ((ItemCatalogSection.Category) itemCatalogSection).categoryName;
            }
            if (!(itemCatalogSection instanceof ItemCatalogSection.Unassigned)) {
                throw new NoWhenBranchMatchedException();
            }
            title = context.getString(R.string.lbl_unassigned);
            expression = "context.getString(R.string.lbl_unassigned)";
        }
        Intrinsics.checkNotNullExpressionValue(title, expression);
        return title;
    }
}
