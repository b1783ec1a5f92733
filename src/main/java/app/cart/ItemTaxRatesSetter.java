/*
 * Item modifier for Cart.updateItem: invoke passes the stored tax rates to CartItem.copy, in the
 * same call shape getSummary uses. clearTaxRates passes an empty list.
 */
package app.cart;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.cart2.CartItem;

import java.util.List;

public final class ItemTaxRatesSetter extends Lambda<CartItem> implements Function1<CartItem, CartItem> {
    public final List<TaxRate> taxRates;

    public ItemTaxRatesSetter(List<TaxRate> taxRates) {
        super(1);
        this.taxRates = taxRates;
    }

    @Override
    public CartItem invoke(CartItem item) {
        return CartItem.copy(item, null, 0, null, null, taxRates, 1023);
    }
}
