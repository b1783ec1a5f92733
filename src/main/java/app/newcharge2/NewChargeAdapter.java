/*
 * Shows catalog categories and items in a RecyclerView as header rows, each followed by its items,
 * narrowed by an optional search query. refreshRows() reads categories, items, modifierGroupsById
 * and searchQuery, rebuilds visibleRows, and notifies the whole list; the adapter callbacks read
 * only visibleRows. Row type 0 is a category header bound by name. Type 1 is an item cell wired to
 * ClickHandler kind 0, so a tap reaches the ItemClickListener with the item's resolved modifier
 * groups. Items with no categories go under a trailing unassigned header.
 */
package app.newcharge2;

import app.di4.AppComponentHolder;
import app.currency.CurrencyUtils;
import app.favorites.HttpUtils;
import app.model2.Session2;
import app.util2.ImageLoader;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;
import com.valvonix.swipesimple.ui.new_charge.item.NewChargeItemFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NewChargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ItemClickListener clickListener;
    /**
     * The flattened rows the RecyclerView sees; only refreshRows() replaces them, so changes to
     * the source lists appear after its next call.
     */
    public final ArrayList visibleRows = new ArrayList();
    /**
     * The order of this list fixes the order of sections on screen.
     */
    public final ArrayList categories = new ArrayList();
    public final ArrayList items = new ArrayList();
    /**
     * Lets refreshRows() turn an item's modifier group ids into groups; an id missing from the map
     * is dropped without error.
     */
    public final HashMap<String, ItemModifierGroup> modifierGroupsById = new HashMap<>();
    /**
     * Read again on every bind, so a change shows only as rows are rebound.
     */
    public boolean showTaxIndicators = true;
    /**
     * Null or blank shows every item; otherwise refreshRows() filters case-insensitively.
     */
    public String searchQuery;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Returns 0 for a category header and 1 for an item, which onCreateViewHolder maps back;
        // any other row subclass throws.
        NewChargeRow newChargeRow = (NewChargeRow) this.visibleRows.get(position);
        Intrinsics.checkNotNullParameter(newChargeRow, "<this>");
        if (newChargeRow instanceof NewChargeRow.CategoryRow) {
            return 0;
        }
        if (newChargeRow instanceof NewChargeRow.ItemRow) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    public NewChargeAdapter(Context context, NewChargeItemFragment.AdapterItemClickListener itemClickListener) {
        this.context = context;
        this.clickListener = itemClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.visibleRows.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any type other than 0 becomes ITEM; with only two enum values, the ordinal is 0 or 1, so
        // the throw below is never reached.
        NewChargeViewType newChargeViewType = viewType == 0 ? NewChargeViewType.CATEGORY : NewChargeViewType.ITEM;
        int ordinal = newChargeViewType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_new_charge_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
            viewHolder = new CatalogItemViewHolder(inflate, this.clickListener);
        } else {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_new_charge_category, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "categoryView");
            viewHolder = new CategoryViewHolder(inflate2);
        }
        return viewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String string;
        // RecyclerView passes a holder created for this position's view type, so the holder's
        // class matches the row and the casts below hold.
        NewChargeRow newChargeRow = (NewChargeRow) this.visibleRows.get(position);
        if (newChargeRow instanceof NewChargeRow.CategoryRow) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            String categoryName = ((NewChargeRow.CategoryRow) newChargeRow).categoryName;
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            View categoryNameView = categoryViewHolder.categoryView.findViewById(R.id.mCellNewChargeCategoryName);
            Intrinsics.checkNotNullExpressionValue(categoryNameView, "categoryView\n           \u2026ellNewChargeCategoryName)");
            ((TextView) categoryNameView).setText(categoryName);
            return;
        }
        if (newChargeRow instanceof NewChargeRow.ItemRow) {
            CatalogItemViewHolder catalogItemViewHolder = (CatalogItemViewHolder) viewHolder;
            NewChargeRow.ItemRow itemRow = (NewChargeRow.ItemRow) newChargeRow;
            Item item = itemRow.item;
            boolean z = this.showTaxIndicators;
            Intrinsics.checkNotNullParameter(item, "item");
            List<ItemModifierGroup> list = itemRow.itemModifierGroups;
            Intrinsics.checkNotNullParameter(list, "itemModifierGroups");
            int taxIndicatorVisibility = View.VISIBLE;
            // A new ClickHandler replaces the listener on each bind, so a recycled cell reports
            // the item now bound, not an earlier one.
            catalogItemViewHolder.catalogItemView.setOnClickListener(new ClickHandler(0, catalogItemViewHolder, item, list));
            TextView textView = (TextView) catalogItemViewHolder.catalogItemView.findViewById(R.id.cell_new_charge_item_thumbnail_text);
            Intrinsics.checkNotNullExpressionValue(textView, "catalogItemView\n        \u2026arge_item_thumbnail_text)");
            ImageView imageView = (ImageView) catalogItemViewHolder.catalogItemView.findViewById(R.id.mCellNewChargeItemRegisterListImage);
            Intrinsics.checkNotNullExpressionValue(imageView, "catalogItemView\n        \u2026rgeItemRegisterListImage)");
            String imageUrl = item.getImageUrl();
            // A null or empty URL shows initials text in place of the image; when the item has no
            // initials, they are derived from its name.
            if (imageUrl == null || imageUrl.length() == 0) {
                String initials = item.getInitials();
                if (initials == null) {
                    initials = HttpUtils.initialsOf(item.getName());
                }
                textView.setText(initials);
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.INVISIBLE);
            } else {
                String imageUrl2 = item.getImageUrl();
                if (imageUrl2 != null) {
                    Date updatedAt = item.getUpdatedAt();
                    Session2 session2 = AppComponentHolder.component;
                    String token;
                    // With no session or no token, the header is still sent, with an empty value.
                    if (session2 == null || (token = session2.getAuthenticationToken()) == null) {
                        token = "";
                    }
                    // The image request carries the session token in an X-Authentication-Token
                    // header, along with the item's updatedAt.
                    ImageLoader.loadImage(imageView, imageUrl2, MapsKt.mapOf(new Pair<>("X-Authentication-Token", token)), updatedAt, null);
                }
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.INVISIBLE);
            }
            TextView nameView = (TextView) catalogItemViewHolder.catalogItemView.findViewById(R.id.mCellNewChargeItemName);
            Intrinsics.checkNotNullExpressionValue(nameView, "catalogItemView\n        \u2026d.mCellNewChargeItemName)");
            nameView.setText(item.getName());
            TextView textView2 = (TextView) catalogItemViewHolder.catalogItemView.findViewById(R.id.mCellNewChargeItemNameSubtext);
            Intrinsics.checkNotNullExpressionValue(textView2, "catalogItemView\n        \u2026NewChargeItemNameSubtext)");
            if (item.isTracked()) {
                // The cast to int drops any fraction, so a quantity such as 0.4 counts as 0 and
                // shows the no-items text.
                int quantity = (int) item.getQuantity();
                if (quantity != 0) {
                    Resources resources = textView2.getResources();
                    // For exactly one, the plural string is fetched with no format argument, so
                    // that form's text must not need one; other non-zero counts, negatives
                    // included, pass the number.
                    if (quantity == 1) {
                        string = resources.getQuantityString(R.plurals.lbl_item_count, quantity);
                    } else {
                        string = resources.getQuantityString(R.plurals.lbl_item_count, quantity, Integer.valueOf(quantity));
                    }
                } else {
                    string = textView2.getResources().getString(R.string.lbl_no_items_available);
                }
                textView2.setText(string);
                // Only tracked items set the color and show the subtext; untracked items hide the
                // view.
                textView2.setTextColor(ContextCompat.getColor(textView2.getContext(), R.color.black_60_opacity));
                textView2.setVisibility(View.VISIBLE);
            } else {
                textView2.setVisibility(View.GONE);
            }
            TextView priceView = (TextView) catalogItemViewHolder.catalogItemView.findViewById(R.id.mCellNewChargeInventoryItemPrice);
            Intrinsics.checkNotNullExpressionValue(priceView, "catalogItemView\n        \u2026ChargeInventoryItemPrice)");
            priceView.setText(CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, item.getPrice(), false, 6));
            TextView textView3 = (TextView) catalogItemViewHolder.catalogItemView.findViewById(R.id.mCellNewChargeInventoryItemTaxIndicatorText);
            Intrinsics.checkNotNullExpressionValue(textView3, "catalogItemView\n        \u2026toryItemTaxIndicatorText)");
            // Both conditions must hold. Visibility is set on every bind, so a recycled cell does
            // not keep the previous item's indicator.
            boolean taxIndicatorShown = item.isTaxable() && z;
            if (!taxIndicatorShown) {
                taxIndicatorVisibility = View.GONE;
            }
            textView3.setVisibility(taxIndicatorVisibility);
        }
    }

    /**
     * Rebuilds visibleRows as one section per category, in the order of categories, followed by an
     * unassigned section. Each item goes under the category whose id equals the id of its first
     * category; only the first counts, so an item listed under two categories appears once.
     * Categories with no kept items get no header, and an item whose first category id matches no
     * category appears in no section.
     */
    public final void refreshRows() {
        List list;
        ArrayList arrayList = new ArrayList();
        String str = this.searchQuery;
        boolean showAllItems = true;
        // A null or whitespace-only query keeps every item; for example, "  " filters nothing.
        if (str != null && !StringsKt.isBlank(str)) {
            showAllItems = false;
        }
        ArrayList arrayList2 = this.categories;
        ArrayList arrayList3 = this.items;
        if (!showAllItems) {
            ArrayList arrayList4 = new ArrayList();
            // Categories whose name contains the query, ignoring case, keep every item filed first
            // under them, even when the item's own text does not match.
            for (Object obj : arrayList2) {
                if (StringsKt.contains(((Category) obj).getName(), str, true)) {
                    arrayList4.add(obj);
                }
            }
            ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
            Iterator it = arrayList4.iterator();
            while (it.hasNext()) {
                arrayList5.add(((Category) it.next()).getId());
            }
            ArrayList arrayList6 = new ArrayList();
            Iterator allItemIterator = arrayList3.iterator();
            while (allItemIterator.hasNext()) {
                Object next = allItemIterator.next();
                Item item = (Item) next;
                // The name, SKU and price are joined with spaces and matched ignoring case. For a
                // name "Iced Coffee" and SKU "IC1", the query "coffee ic" matches across the two
                // fields. The price is matched in its string form.
                boolean textMatches = StringsKt.contains(CollectionsKt.joinToString(CollectionsKt.listOf(item.getName(), item.getSku(), item.getPrice()), " ", "", "", -1, "...", null), str, true);
                List<Item.Category> categories = item.getCategories();
                Item.Category firstCategory;
                String firstCategoryId;
                if (categories != null && (firstCategory = CollectionsKt.firstOrNull(categories)) != null) {
                    firstCategoryId = firstCategory.getId();
                } else {
                    firstCategoryId = null;
                }
                // Only the first category counts here too, the same rule used when assigning
                // sections below.
                boolean categoryMatches = CollectionsKt.contains(arrayList5, firstCategoryId);
                if (textMatches || categoryMatches) {
                    arrayList6.add(next);
                }
            }
            list = arrayList6;
        } else {
            list = arrayList3;
        }
        Iterator categoryIterator = arrayList2.iterator();
        while (categoryIterator.hasNext()) {
            Category category = (Category) categoryIterator.next();
            String id = category.getId();
            ArrayList arrayList7 = new ArrayList();
            Iterator keptItemIterator = list.iterator();
            while (keptItemIterator.hasNext()) {
                Object next2 = keptItemIterator.next();
                List<Item.Category> categories2 = ((Item) next2).getCategories();
                Item.Category firstCategory2;
                String firstCategoryId2;
                if (categories2 != null && (firstCategory2 = CollectionsKt.firstOrNull(categories2)) != null) {
                    firstCategoryId2 = firstCategory2.getId();
                } else {
                    firstCategoryId2 = null;
                }
                // Compares ids by equality, so an item with no first category id never matches a
                // real category id here.
                if (Intrinsics.areEqual(firstCategoryId2, id)) {
                    arrayList7.add(next2);
                }
            }
            // Empty sections are dropped, so a search hides headers that have no matches.
            if (!arrayList7.isEmpty()) {
                arrayList.add(new NewChargeRow.CategoryRow(category.getName()));
                Iterator sectionItemIterator = arrayList7.iterator();
                while (sectionItemIterator.hasNext()) {
                    Item item2 = (Item) sectionItemIterator.next();
                    ArrayList arrayList8 = new ArrayList();
                    Iterator groupIdIterator = item2.getItemModifierGroupIds().iterator();
                    while (groupIdIterator.hasNext()) {
                        String id2 = ((Item.ItemModifierGroupId) groupIdIterator.next()).getId();
                        HashMap<String, ItemModifierGroup> hashMap = this.modifierGroupsById;
                        // Group ids missing from the map are skipped, so a row may carry fewer
                        // groups than the item lists.
                        ItemModifierGroup itemModifierGroup = hashMap.get(id2);
                        if (itemModifierGroup != null) {
                            arrayList8.add(itemModifierGroup);
                        }
                    }
                    arrayList.add(new NewChargeRow.ItemRow(item2, arrayList8));
                }
            }
        }
        ArrayList arrayList9 = new ArrayList();
        for (Object keptItem : list) {
            List<Item.Category> categories3 = ((Item) keptItem).getCategories();
            // Null and empty category lists both count as unassigned.
            if (categories3 == null || categories3.isEmpty()) {
                arrayList9.add(keptItem);
            }
        }
        // The unassigned header comes last, and only when at least one kept item has no
        // categories.
        if (!arrayList9.isEmpty()) {
            String string = this.context.getString(R.string.lbl_unassigned);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.lbl_unassigned)");
            arrayList.add(new NewChargeRow.CategoryRow(string));
            Iterator unassignedIterator = arrayList9.iterator();
            while (unassignedIterator.hasNext()) {
                Item item3 = (Item) unassignedIterator.next();
                ArrayList arrayList10 = new ArrayList();
                for (Item.ItemModifierGroupId itemModifierGroupId : item3.getItemModifierGroupIds()) {
                    String id3 = itemModifierGroupId.getId();
                    HashMap<String, ItemModifierGroup> hashMap2 = this.modifierGroupsById;
                    ItemModifierGroup itemModifierGroup2 = hashMap2.get(id3);
                    if (itemModifierGroup2 != null) {
                        arrayList10.add(itemModifierGroup2);
                    }
                }
                arrayList.add(new NewChargeRow.ItemRow(item3, arrayList10));
            }
        }
        // The rows are swapped in only after the full list is built; notifyDataSetChanged() then
        // redraws every row, as no per-row changes are computed.
        this.visibleRows.clear();
        this.visibleRows.addAll(arrayList);
        notifyDataSetChanged();
    }
}
