/*
 * Fills the item form views from an existing Item when editing. Name, SKU, price, the taxable and
 * track-inventory switches, and quantity are copied to the matching fields; the price goes through
 * the shared currency formatter. When the item already has an image URL, the image subtitle
 * switches to the "update image" label.
 */
package app.itemform;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;

import app.binding.ItemFormBinding;
import app.currency.CurrencyUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemFormBinder extends Lambda implements Function1 {
    public final ItemFormActivity activity;

    @Override
    public final Object invoke(Object o) {
        Item item = (Item) o;
        Intrinsics.checkNotNullParameter(item, "it");
        ItemFormActivity activity = this.activity;

        ItemFormBinding binding = activity.binding;

        // The binding is created with the activity's view; invoking this earlier throws
        // UninitializedPropertyAccessException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.nameText.setText(item.getName());
        binding.skuText.setText(item.getSku());

        // The false argument goes to the formatter's sign handling; the formatted text is what the
        // user sees and edits.
        String moneyDisplay = CurrencyUtils.formatSignedCurrency(CurrencyUtils.INSTANCE, item.getPrice(), false, 6);
        binding.priceText.setText(moneyDisplay);

        binding.taxableSwitch.setChecked(item.isTaxable());
        // String.valueOf prints the int plainly, so 12 shows as "12" with no grouping or currency.
        String quantity = String.valueOf(item.getQuantity());
        binding.quantityText.setText(quantity);
        binding.trackInventorySwitch.setChecked(item.isTracked());

        // Without an image URL the subtitle keeps its layout text, so a form reused for another
        // item may keep an earlier label.
        if (item.getImageUrl() != null) {
            String str = activity.getString(R.string.lbl_update_image);
            binding.itemImageSubtext.setText(str);
        }
        return Unit.INSTANCE;
    }

    public ItemFormBinder(ItemFormActivity activity) {
        super(1);
        this.activity = activity;
    }

}
