/*
 * Adds a favorite item to the shopping cart once its tax rates are known. The captured item is
 * mapped into a cart item that carries the received tax-rate list, and the result goes into the
 * view model's shopping cart. LoadTaxRateIdsAction subscribes this callback to a tax-rate stream,
 * so it runs once for each emitted list.
 */
package xb;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cart2.CartItem;

import app.newcharge.CartItemMapper;

public final class AddFavoriteItemToCart extends Lambda implements Function1 {
    public final NewChargeFavoritesViewModel this$0;
    public final Item $item;

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullExpressionValue(list, "associatedTaxRates");
        EmptyList emptyList = EmptyList.INSTANCE;
        NewChargeFavoritesViewModel newChargeFavoritesViewModel = this.this$0;
        newChargeFavoritesViewModel.getClass();
        // Both EmptyList arguments fill the mapper's two middle parameters. The received list goes
        // last, as the item's associated tax rates.
        CartItem cartItem = CartItemMapper.toCartItem(this.$item, emptyList, emptyList, list);
        newChargeFavoritesViewModel.shoppingCart.addItem(cartItem);
        return Unit.INSTANCE;
    }

    public AddFavoriteItemToCart(Item item, NewChargeFavoritesViewModel newChargeFavoritesViewModel) {
        super(1);
        this.this$0 = newChargeFavoritesViewModel;
        this.$item = item;
    }
}
