/*
 * Renders a cart as one flat RecyclerView list: applied items first, then at most one pending
 * quick item, then cart-level discounts, then at most one sales tax row. Callers set cartItems,
 * discounts, pendingQuickItem, salesTaxAmount and pricesIncludeTax, then call refreshItems, which
 * rebuilds items from them and redraws. getItemViewType turns each row's CartItem subclass into a
 * number, onCreateViewHolder turns that number into a holder carrying the matching listener, and
 * onBindViewHolder casts holder and row back and fills the one shared cell layout. The four row
 * kinds differ only in which parts of that layout they show, hide or color.
 */
package melsaren;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.batch.tip.ClickDispatcher;
import app.cart2.CartItemModifier;
import app.cart2.CartItemModifierGroup;
import app.cart2.CartItemSummary;
import app.cart2.TaxConfig;
import app.currency.CurrencyUtils;
import app.currentbatch.ViewClickHandler;
import app.ui.modifiers.ModifierGroupAdapter;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to every ItemViewHolder; the constructor fills it with a CartItemEditNavigator, so a
     * tap on an applied item opens the edit screen.
     */
    public final CartItemClickListener itemClickListener;
    /**
     * Passed to every DiscountViewHolder; the constructor fills it with a
     * CartDiscountRemoveAction, so a tap asks before removing the discount.
     */
    public final CartDiscountClickListener discountClickListener;
    public final PendingQuickItemClickListener pendingQuickItemClickListener;

    /**
     * Source list of CartItemSummary entries, read only by refreshItems, so changes appear after
     * the next refresh and not before.
     */
    public final ArrayList cartItems;
    /**
     * Cart-level AppliedDiscount entries; each becomes its own discount row placed after the items
     * and the pending quick item.
     */
    public final ArrayList discounts;
    /**
     * Null means no sales tax row at all; any value, zero included, adds one row at the very end.
     */
    public Integer salesTaxAmount;
    /**
     * When non-null, exactly one pending quick item row is placed right after the applied items.
     */
    public app.cart2.CartItem pendingQuickItem;
    /**
     * Starts true and is copied into every AppliedItem by refreshItems; when false, no applied
     * item shows the tax indicator whatever its tax settings.
     */
    public boolean pricesIncludeTax;


    /**
     * The rows actually displayed, indexed by adapter position; only refreshItems rewrites it, and
     * getItemCount, getItemViewType and onBindViewHolder all read it.
     */
    public final ArrayList items;

    public CartAdapter(CartItemEditNavigator itemClickListener, CartDiscountRemoveAction discountClickListener, PendingQuickItemClickListener pendingQuickItemClickListener) {
        this.itemClickListener = itemClickListener;
        this.discountClickListener = discountClickListener;
        this.pendingQuickItemClickListener = pendingQuickItemClickListener;
        this.items = new ArrayList<>();
        this.cartItems = new ArrayList<>();
        this.discounts = new ArrayList<>();
        this.pricesIncludeTax = true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The numbers 0 to 3 must stay in the order onCreateViewHolder decodes them into CartViewType;
     * a row of any other class throws.
     */
    @Override
    public final int getItemViewType(int  position) {
        CartItem cartItem = (CartItem) items.get(position);
        Intrinsics.checkNotNullParameter(cartItem, "<this>");
        if (cartItem instanceof CartItem.AppliedItem) {
            return 0;
        } else if (cartItem instanceof CartItem.PendingQuickItem) {
            return 1;
        } else if (cartItem instanceof CartItem.DiscountItem) {
            return 2;
        } else if (cartItem instanceof CartItem.SalesTaxItem) {
            return 3;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The row's class and the holder's class always agree, because both follow from
     * getItemViewType for the same position. Holders are reused only for rows of the same view
     * type, so each branch only resets what can differ between two rows of its own kind.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final RecyclerView.ViewHolder viewHolder2 = viewHolder;
        final CartItem cartItem = (CartItem) items.get(position);
        CurrencyUtils currencyUtils = CurrencyUtils.DEFAULT_INSTANCE;
        // hideTaxIndicator starts at 1, which
        // means the tax indicator stays hidden unless it is cleared to 0 below.
        int emptyGroupsVisibility = View.GONE;
        // Starting value for the pending quick item's tax indicator; it becomes VISIBLE only for a
        // taxable item.
        int pendingTaxVisibility = View.INVISIBLE;
        int hideTaxIndicator = 1;
        if (cartItem instanceof CartItem.AppliedItem) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder2;
            final app.cart2.CartItem cartItem2 = ((CartItem.AppliedItem) cartItem).item;
            Intrinsics.checkNotNullParameter(cartItem2, "item");


            // The listener captures the position at bind time, and the edit screen later receives
            // that position as the item's index.
            CartItemClickAction clickAction = new CartItemClickAction(itemViewHolder, cartItem2, position);
            View cartItemView = itemViewHolder.cartItemView;
            cartItemView.setOnClickListener(clickAction);

            // Every part of the row is looked up by id on each bind, and each Intrinsics check
            // throws if the shared layout lacks that id.
            View findViewById = cartItemView.findViewById(R.id.new_charge_cart_adapter_item_name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "cartItemView.findViewByI…e_cart_adapter_item_name)");
            ((TextView) findViewById).setText(cartItem2.name);

            View findViewById2 = cartItemView.findViewById(R.id.new_charge_cart_adapter_item_quantity);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "cartItemView.findViewByI…rt_adapter_item_quantity)");
            TextView textView = (TextView) findViewById2;
            int itemQuantity = cartItem2.quantity;
            // A quantity of 1 or less hides the label; for example, quantity 3 shows it with the
            // template filled with 3.
            textView.setVisibility(itemQuantity > 1 ? View.VISIBLE : View.GONE);

            textView.setText(textView.getContext().getString(R.string.lbl_item_quantity_template, new Object[]{Integer.valueOf(itemQuantity)}));

            // The price shown is the line total, unitPrice times quantity; for example, unitPrice
            // 250 with quantity 3 formats 750.
            View findViewById3 = cartItemView.findViewById(R.id.new_charge_cart_adapter_item_price);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "cartItemView.findViewByI…_cart_adapter_item_price)");
            ((TextView) findViewById3).setText(CurrencyUtils.formatSignedCurrency$default(currencyUtils, cartItem2.unitPrice * itemQuantity, false, 6));

            View findViewById4 = cartItemView.findViewById(R.id.new_charge_cart_adapter_tax_indicator);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "cartItemView.findViewByI…rt_adapter_tax_indicator)");
            View findViewById5 = (TextView) findViewById4;

            // The tax indicator is shown only for taxed items
            if (cartItem2.taxConfig == TaxConfig.TAXABLE || cartItem2.taxConfig == TaxConfig.PROMPT && !cartItem2.taxRates.isEmpty()) {
                // An item counts as taxed when its config is TAXABLE, or when it is PROMPT with at
                // least one tax rate; because && binds tighter than ||, the rate check applies
                // only to PROMPT. Even a taxed item keeps the indicator hidden when
                // pricesIncludeTax was false at refresh time.
                if (((CartItem.AppliedItem) cartItem).pricesIncludeTax) {
                    hideTaxIndicator = 0;
                }
            }
            // hideTaxIndicator equal to 0 shows the indicator. Any other value makes it INVISIBLE, which keeps
            // its space so the price column does not shift.
            int taxIndicatorVisibility = hideTaxIndicator != 0 ? View.INVISIBLE : View.VISIBLE;
            findViewById5.setVisibility(taxIndicatorVisibility);
            View findViewById6 = cartItemView.findViewById(R.id.new_charge_cart_adapter_item_discount_name);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "cartItemView.findViewByI…apter_item_discount_name)");
            TextView textView2 = (TextView) findViewById6;
            View findViewById7 = cartItemView.findViewById(R.id.new_charge_cart_adapter_item_discount_price);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "cartItemView.findViewByI…pter_item_discount_price)");
            TextView textView3 = (TextView) findViewById7;
            View findViewById8 = cartItemView.findViewById(R.id.new_charge_cart_adapter_item_discount_group);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "cartItemView.findViewByI…pter_item_discount_group)");
            Group group = (Group) findViewById8;
            AppliedDiscount appliedDiscount = ((CartItem.AppliedItem) cartItem).discount;
            // The per-item discount group shows only when this row carries its own discount, and
            // it is hidden otherwise, so a reused holder does not keep the previous item's
            // discount.
            group.setVisibility(appliedDiscount != null ? View.VISIBLE : View.GONE);
            if (appliedDiscount != null) {
                // Uses the same selectionDisplayString(true) text as cart-level discount rows, and
                // the amount is passed negated, so 50 formats as -50.
                textView2.setText(appliedDiscount.getDiscount().selectionDisplayString(true));
                textView3.setText(CurrencyUtils.formatSignedCurrency$default(currencyUtils, -appliedDiscount.getAmount(), false, 6));
            }
            // Only modifier groups with at least one applied modifier are listed
            final ArrayList<CartItemModifierGroup> arrayList = new ArrayList<>();
            // The filtered list keeps the original group order, and each group is added at most
            // once.
            List<CartItemModifierGroup> itemModifierGroups = cartItem2.itemModifierGroups;
            for (CartItemModifierGroup next : itemModifierGroups) {
                int hasAppliedModifier = 0;
                List<CartItemModifier> modifiers = next.modifiers;
                // A group with an empty modifier list leaves hasAppliedModifier at 0 and is skipped.
                if (!(modifiers instanceof Collection) || !modifiers.isEmpty()) {
                    Iterator<CartItemModifier> it = modifiers.iterator();
                    // Scans only until the first applied modifier. For example, modifiers [not
                    // applied, applied] keep the group, while [not applied] alone drops it.
                    while (true) {
                        if (it.hasNext()) {
                            if (it.next().isApplied) {
                                hasAppliedModifier = 1;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (hasAppliedModifier != 0) {
                    arrayList.add(next);
                }
            }
            // The modifier adapter gets the filtered groups, the item quantity, and a callback
            // that fires the same item click as tapping the row.
            ModifierGroupAdapter modifierGroupAdapter = new ModifierGroupAdapter(arrayList, cartItem2.quantity, new ItemClickCallback(itemViewHolder, cartItem2, position));
            View findViewById9 = cartItemView.findViewById(R.id.new_charge_cart_adapter_item_recycler_view);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "cartItemView.findViewByI…apter_item_recycler_view)");
            RecyclerView recyclerView = (RecyclerView) findViewById9;
            recyclerView.setAdapter(modifierGroupAdapter);
            // A new adapter and layout manager are set on every bind, replacing what the reused
            // holder showed for an earlier item.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            // Visibility depends on the unfiltered groups: an item with groups but none applied
            // keeps the list VISIBLE with an empty filtered list, and only an item with no groups
            // hides it.
            recyclerView.setVisibility(itemModifierGroups.isEmpty() ? emptyGroupsVisibility : View.VISIBLE);
            return;
        } else if (cartItem instanceof CartItem.PendingQuickItem) {
            PendingQuickItemViewHolder pendingQuickItemViewHolder = (PendingQuickItemViewHolder) viewHolder2;
            app.cart2.CartItem cartItem3 = ((CartItem.PendingQuickItem) cartItem).item;
            Intrinsics.checkNotNullParameter(cartItem3, "pendingQuickItem");
            View cartPendingQuickItemView = pendingQuickItemViewHolder.cartPendingQuickItemView;

            cartPendingQuickItemView.setOnClickListener(new ViewClickHandler(4, pendingQuickItemViewHolder));
            // Name and price share this grey color and an italic style, which sets the pending row
            // apart from applied items.
            int b = ContextCompat.getColor(pendingQuickItemViewHolder.itemView.getContext(), R.color.md_grey_500);
            View findViewById10 = cartPendingQuickItemView.findViewById(R.id.new_charge_cart_adapter_item_name);
            Intrinsics.checkNotNullExpressionValue(findViewById10, "cartPendingQuickItemView…e_cart_adapter_item_name)");
            TextView textView4 = (TextView) findViewById10;
            textView4.setTextColor(b);
            textView4.setTypeface(null, Typeface.ITALIC);
            textView4.setText(pendingQuickItemViewHolder.itemView.getContext().getString(R.string.lbl_quick_item));
            View findViewById11 = cartPendingQuickItemView.findViewById(R.id.new_charge_cart_adapter_item_price);
            Intrinsics.checkNotNullExpressionValue(findViewById11, "cartPendingQuickItemView…_cart_adapter_item_price)");
            TextView textView5 = (TextView) findViewById11;
            textView5.setTextColor(b);
            textView5.setTypeface(null, Typeface.ITALIC);
            // Shows the unit price alone, not multiplied by quantity, and this branch never sets
            // the quantity label.
            textView5.setText(CurrencyUtils.formatSignedCurrency$default(currencyUtils, cartItem3.unitPrice, false, 6));
            View findViewById12 = cartPendingQuickItemView.findViewById(R.id.new_charge_cart_adapter_tax_indicator);
            Intrinsics.checkNotNullExpressionValue(findViewById12, "cartPendingQuickItemView…rt_adapter_tax_indicator)");
            TextView textView6 = (TextView) findViewById12;
            // Only isTaxable decides here, whereas applied items also depend on taxConfig, tax
            // rates and pricesIncludeTax.
            if (cartItem3.isTaxable) {
                pendingTaxVisibility = View.VISIBLE;
            }
            textView6.setVisibility(pendingTaxVisibility);
            // Pending quick items never show a per-item discount group.
            View findViewById13 = cartPendingQuickItemView.findViewById(R.id.new_charge_cart_adapter_item_discount_group);
            Intrinsics.checkNotNullExpressionValue(findViewById13, "cartPendingQuickItemView…pter_item_discount_group)");
            ((Group) findViewById13).setVisibility(View.GONE);
            return;
        } else if (cartItem instanceof CartItem.DiscountItem) {
            DiscountViewHolder discountViewHolder = (DiscountViewHolder) viewHolder2;
            AppliedDiscount appliedDiscount2 = ((CartItem.DiscountItem) cartItem).discount;
            Intrinsics.checkNotNullParameter(appliedDiscount2, "appliedDiscount");
            View cartDiscountView = discountViewHolder.cartDiscountView;
            // The tapped discount is bound into the click handler together with the holder, so a
            // tap can report which discount was chosen.
            cartDiscountView.setOnClickListener(new ClickDispatcher(discountViewHolder, 3, appliedDiscount2));
            // A single color is used for both the name and the amount of cart-level discount rows.
            final int b2 = ContextCompat.getColor(discountViewHolder.itemView.getContext(), R.color.new_charge_cart_discount_text_color);

            View findViewById14 = cartDiscountView.findViewById(R.id.new_charge_cart_adapter_item_name);
            Intrinsics.checkNotNullExpressionValue(findViewById14, "cartDiscountView\n       …e_cart_adapter_item_name)");
            TextView textView7 = (TextView) findViewById14;
            textView7.setTextColor(b2);
            textView7.setText(appliedDiscount2.getDiscount().selectionDisplayString(true));
            View findViewById15 = cartDiscountView.findViewById(R.id.new_charge_cart_adapter_item_price);
            Intrinsics.checkNotNullExpressionValue(findViewById15, "cartDiscountView\n       …_cart_adapter_item_price)");
            TextView textView8 = (TextView) findViewById15;
            textView8.setTextColor(b2);
            // Like the per-item discount, this cart-level amount is shown negated, for example an
            // amount of 100 is displayed as -100.
            textView8.setText(CurrencyUtils.formatSignedCurrency$default(currencyUtils, -appliedDiscount2.getAmount(), false, 6));
            View findViewById16 = cartDiscountView.findViewById(R.id.new_charge_cart_adapter_tax_indicator);
            Intrinsics.checkNotNullExpressionValue(findViewById16, "cartDiscountView\n       …rt_adapter_tax_indicator)");
            ((TextView) findViewById16).setVisibility(View.INVISIBLE);
            View findViewById17 = cartDiscountView.findViewById(R.id.new_charge_cart_adapter_item_discount_group);
            Intrinsics.checkNotNullExpressionValue(findViewById17, "cartDiscountView\n       …pter_item_discount_group)");
            ((Group) findViewById17).setVisibility(View.GONE);
            return;
        } else if (cartItem instanceof CartItem.SalesTaxItem) {
            SalesTaxViewHolder salesTaxViewHolder = (SalesTaxViewHolder) viewHolder2;
            // The tax amount is formatted as it is, not negated as discount amounts are.
            int taxAmount = ((CartItem.SalesTaxItem) cartItem).amount;
            View cartSalesTaxView = salesTaxViewHolder.cartSalesTaxView;
            // Only this row kind sets a background, and since holders are reused per view type,
            // the grey never carries over to other kinds of row.
            cartSalesTaxView.setBackground(cartSalesTaxView.getContext().getDrawable(R.color.medium_grey));
            View findViewById18 = cartSalesTaxView.findViewById(R.id.new_charge_cart_adapter_item_name);
            Intrinsics.checkNotNullExpressionValue(findViewById18, "cartSalesTaxView\n       …e_cart_adapter_item_name)");
            ((TextView) findViewById18).setText(cartSalesTaxView.getContext().getString(R.string.tab_sale_cart_tax));
            View findViewById19 = cartSalesTaxView.findViewById(R.id.new_charge_cart_adapter_item_price);
            Intrinsics.checkNotNullExpressionValue(findViewById19, "cartSalesTaxView\n       …_cart_adapter_item_price)");
            ((TextView) findViewById19).setText(CurrencyUtils.formatSignedCurrency$default(currencyUtils, taxAmount, false, 6));
            View findViewById20 = cartSalesTaxView.findViewById(R.id.new_charge_cart_adapter_tax_indicator);
            Intrinsics.checkNotNullExpressionValue(findViewById20, "cartSalesTaxView\n       …rt_adapter_tax_indicator)");
            ((TextView) findViewById20).setVisibility(View.INVISIBLE);
            View findViewById21 = cartSalesTaxView.findViewById(R.id.new_charge_cart_adapter_item_discount_group);
            Intrinsics.checkNotNullExpressionValue(findViewById21, "cartSalesTaxView\n       …pter_item_discount_group)");
            ((Group) findViewById21).setVisibility(View.GONE);
        }
    }

    /**
     * Decodes the view type number into CartViewType: 0 is ITEM, 1 is PENDING_QUICK_ITEM, 2 is
     * DISCOUNT, and any other value is SALES_TAX. Every enum value has a case, so the default
     * branch is never taken.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        CartViewType cartViewType = viewType != 0 ? viewType != 1 ? viewType != 2 ? CartViewType.SALES_TAX : CartViewType.DISCOUNT : CartViewType.PENDING_QUICK_ITEM : CartViewType.ITEM;
        // All four row kinds inflate the same cell layout; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_new_charge_cart_adapter_item, parent, false);
        switch (cartViewType) {
            case ITEM:
                Intrinsics.checkNotNullExpressionValue(inflate, "view");
                viewHolder = new ItemViewHolder(inflate, itemClickListener);
                break;
            case PENDING_QUICK_ITEM:
                Intrinsics.checkNotNullExpressionValue(inflate, "view");
                viewHolder = new PendingQuickItemViewHolder(inflate, pendingQuickItemClickListener);
                break;
            case DISCOUNT:
                Intrinsics.checkNotNullExpressionValue(inflate, "view");
                viewHolder = new DiscountViewHolder(inflate, discountClickListener);
                break;
            case SALES_TAX:
                Intrinsics.checkNotNullExpressionValue(inflate, "view");
                viewHolder = new SalesTaxViewHolder(inflate);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return viewHolder;
    }


    /**
     * Rebuilds items in a fixed order from the source fields. For example, two cart items, a
     * pending quick item, one discount and a tax amount give five rows: positions 0 and 1 are
     * items, 2 is pending, 3 is the discount and 4 is tax. Because items come first, each item's
     * row position equals its index in cartItems.
     */
    public final void refreshItems() {
        items.clear();

        ArrayList arrayList = cartItems;
        // collectionSizeOrDefault presizes the list to the source size; the 10 is used only for
        // iterables that are not collections.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CartItemSummary cartItemSummary = (CartItemSummary) it.next();
            app.cart2.CartItem cartItem = cartItemSummary.item;
            // The flag is captured at this moment, so changing pricesIncludeTax later has no
            // effect until the next refresh.
            boolean z = pricesIncludeTax;
            AppliedDiscount appliedDiscount = cartItemSummary.itemDiscount;
            arrayList2.add(new CartItem.AppliedItem(cartItem, appliedDiscount, z));
        }
        if (!arrayList2.isEmpty()) {
            items.addAll(arrayList2);
        }
        if (pendingQuickItem != null) {
            items.add(new CartItem.PendingQuickItem(pendingQuickItem));
        }
        ArrayList arrayList3 = discounts;
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            arrayList4.add(new CartItem.DiscountItem((AppliedDiscount) it2.next()));
        }
        if (!arrayList4.isEmpty()) {
            items.addAll(arrayList4);
        }
        if (salesTaxAmount != null) {
            items.add(new CartItem.SalesTaxItem(salesTaxAmount.intValue()));
        }
        // Redraws every row, since any position and any view type may have changed.
        notifyDataSetChanged();
    }
}
