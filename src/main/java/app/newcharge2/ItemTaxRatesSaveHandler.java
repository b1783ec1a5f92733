/*
 * Takes the tax rates found for an item, maps the item, an empty list, its modifier groups and
 * those rates into a CartItem, and adds that item to the view model's shopping cart.
 */
package app.newcharge2;

import app.cart2.CartItem;
import app.newcharge.CartItemMapper;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;
import com.valvonix.swipesimple.ui.new_charge.item.NewChargeItemViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemTaxRatesSaveHandler extends Lambda implements Function1 {
    public final NewChargeItemViewModel viewModel;
    public final Item item;
    public final List<ItemModifierGroup> modifierGroups;

    public ItemTaxRatesSaveHandler(Item item, NewChargeItemViewModel newChargeItemViewModel, List list) {
        super(1);
        this.viewModel = newChargeItemViewModel;
        this.item = item;
        this.modifierGroups = list;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null rate list throws here, so nothing is added to the cart.
        Intrinsics.checkNotNullExpressionValue(list, "associatedTaxRates");
        EmptyList emptyList = EmptyList.INSTANCE;
        NewChargeItemViewModel newChargeItemViewModel = this.viewModel;
        newChargeItemViewModel.getClass();
        // EmptyList fills the mapper's second argument; the rates from the lookup go in the last
        // argument.
        CartItem cartItem = CartItemMapper.toCartItem(this.item, emptyList, this.modifierGroups, list);
        newChargeItemViewModel.shoppingCart.addItem(cartItem);
        return Unit.INSTANCE;
    }
}
