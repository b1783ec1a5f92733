/*
 * Final step of the favorites content load. It takes the zipped pair of loaded items (each paired
 * with its modifier groups) and loaded discounts, and turns the page's content entries into
 * PageItem objects in the entries' own order. Each entry is matched by its data id against the
 * loaded lists with a linear first-match search, so a duplicate id in a loaded list resolves to
 * its first occurrence. The result is a plain ArrayList, which ContentListConsumer later sets as
 * the view model's pageContents.
 */
package com.valvonix.swipesimple.ui.new_charge.favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentSelectionMapper extends Lambda implements Function1 {
    /**
     * The page's full, unfiltered content list; it sets both the iteration order and the positions
     * of the output.
     */
    public final List<FavoritesPage.FavoritesPageContent> $favoritePageContents;
    public final NewChargeFavoritesViewModel this$0;

    /* Ordinal lookup table for FavoritesPage.ContentType. */
    public static final class WhenMappings {
        /**
         * Indexed by enum ordinal: ITEM's slot holds 1, DISCOUNT's holds 2 and every other
         * constant holds 0; a constant that does not exist is skipped through the NoSuchFieldError
         * catch.
         */
        public static final int[] $SwitchMap$com$valvonix$swipesimple$core$net$api$swipesimple$v4$favorites_page$FavoritesPage$ContentType;

        static {
            int[] iArr = new int[FavoritesPage.ContentType.values().length];
            try {
                iArr[FavoritesPage.ContentType.ITEM.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                iArr[FavoritesPage.ContentType.DISCOUNT.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            $SwitchMap$com$valvonix$swipesimple$core$net$api$swipesimple$v4$favorites_page$FavoritesPage$ContentType = iArr;
        }
    }

    public ContentSelectionMapper(NewChargeFavoritesViewModel newChargeFavoritesViewModel, List<FavoritesPage.FavoritesPageContent> list) {
        super(1);
        this.$favoritePageContents = list;
        this.this$0 = newChargeFavoritesViewModel;
    }

    // Pairs each favorites entry with its loaded item or discount, skipping entries without a match.
    @Override
    public final Object invoke(Object o) {
        Pair kVar = (Pair) o;
        // Splits the zip result: the first value is the list of (Item, modifier groups) pairs and
        // the second is the list of Discounts.
        Intrinsics.checkNotNullParameter(kVar, "<name for destructuring parameter 0>");
        List list = (List) kVar.getFirst();
        List list2 = (List) kVar.getSecond();
        List<FavoritesPage.FavoritesPageContent> list3 = this.$favoritePageContents;
        NewChargeFavoritesViewModel newChargeFavoritesViewModel = this.this$0;
        ArrayList arrayList = new ArrayList();
        for (FavoritesPage.FavoritesPageContent favoritesPageContent : list3) {
            // Branches on the raw enum ordinal. Ordinal 1 searches the discounts, ordinal 2
            // searches the items, and any other ordinal leaves itemPageItem null, so the entry is
            // dropped.
            int ordinal = favoritesPageContent.getType().ordinal();
            NewChargeFavoritesViewModel.PageItem itemPageItem = null;
            Discount discount = null;
            Object matchedItem = null;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    Intrinsics.checkNotNullExpressionValue(list, "itemsWithModifierGroups");
                    newChargeFavoritesViewModel.getClass();
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        // An item pair matches when its Item's id equals the entry's data id;
                        // Intrinsics.areEqual treats two null ids as equal.
                        if (Intrinsics.areEqual(((Item) ((Pair) next).getFirst()).getId(), favoritesPageContent.getData().getDataId())) {
                            matchedItem = next;
                            break;
                        }
                    }
                    Pair pair = (Pair) matchedItem;
                    if (pair != null) {
                        // Item tile arguments are the entry's position, then the Item, then its
                        // modifier-group list.
                        itemPageItem = new NewChargeFavoritesViewModel.PageItem.ItemPageItem(favoritesPageContent.getPosition(), (Item) pair.getFirst(), (List) pair.getSecond());
                    }
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(list2, "discounts");
                newChargeFavoritesViewModel.getClass();
                Iterator it2 = list2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next2 = it2.next();
                    Discount discount2 = (Discount) next2;
                    if (Intrinsics.areEqual(discount2.getId(), favoritesPageContent.getData().getDataId())) {
                        discount = discount2;
                        break;
                    }
                }
                Discount discount3 = discount;
                if (discount3 != null) {
                    // The discount tile takes the discount first and the position second, the
                    // reverse of the item tile's argument order.
                    itemPageItem = new NewChargeFavoritesViewModel.PageItem.DiscountPageItem(discount3, favoritesPageContent.getPosition());
                }
            }
            // An entry whose id appears in neither loaded list is left out, so the output can be
            // shorter than the page's content list.
            if (itemPageItem != null) {
                arrayList.add(itemPageItem);
            }
        }
        return arrayList;
    }
}
