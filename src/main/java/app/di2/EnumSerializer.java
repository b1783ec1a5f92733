/*
 * Converts several model types to JSON for Gson, choosing the conversion from the integer given at
 * construction rather than from the runtime type. Each instance must therefore be registered only
 * for the type its code expects. Codes 0, 1 and 3 write enums as lowercase strings. Code 2 merges
 * an applied tax rate into its rate's JSON object. Any other code writes a Money value as text.
 */
package app.di2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentPlacement;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.AppliedTaxRate;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.model2.Money;

import java.lang.reflect.Type;

public final class EnumSerializer implements JsonSerializer {
  /**
   * Selects the switch branch; if it does not match the type the instance is registered for, the
   * cast throws ClassCastException on serialize.
   */
  public final int type;

  public EnumSerializer(int type) {
    this.type = type;
  }

  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    switch (type) {
      case 0:
        FavoritesPage.ContentType type = (FavoritesPage.ContentType) src;
        // Every constant other than ITEM is written as "discount".
        return new JsonPrimitive((type == FavoritesPage.ContentType.ITEM) ? "item" : "discount");
      case 1:
        AutomaticAdjustmentPlacement placement = (AutomaticAdjustmentPlacement) src;
        return new JsonPrimitive((placement == AutomaticAdjustmentPlacement.AFTER_TAX) ? "after_tax" : "before_tax");
      case 2: {
        AppliedTaxRate appliedTaxRate = (AppliedTaxRate) src;
        // The rate goes through the context, so any adapter registered for its type applies. The
        // result must be a JSON object, or getAsJsonObject throws. The applied amount is then
        // added beside the rate's fields.
        JsonObject taxRate = context.serialize(appliedTaxRate.getTaxRate()).getAsJsonObject();
        taxRate.addProperty("amount", appliedTaxRate.getAmount());

        return taxRate;
      }
      case 3:
        Item.ItemStatus status = (Item.ItemStatus) src;
        return new JsonPrimitive((status == Item.ItemStatus.ACTIVE) ? "active" : "removed");
      default:
        Money amount = (Money) src;
        // Every code outside 0 to 3 lands here, so the source must be a Money.
        return new JsonPrimitive(amount.toString());
    }
  }
}
