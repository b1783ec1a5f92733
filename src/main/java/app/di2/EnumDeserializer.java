package app.di2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentPlacement;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.AppliedTaxRate;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.math.BigDecimal;

import app.model2.Money;

/**
 * Reads what EnumSerializer writes, one type per code (0 money in cents, 1 placement, 2 applied
 * tax rate, 3 item status, 4 favorites content type). The code must match the registered type.
 */
public final class EnumDeserializer implements JsonDeserializer {
  public final int type;

  public EnumDeserializer(int type) {
    this.type = type;
  }

  @Override
  public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    switch (type) {
      case 0:
        // Whole cents become an amount with two decimals, so 1250 reads as 12.50.
        return BigDecimal.valueOf(json.getAsLong(), 2);
      case 1:
        // Anything other than "after_tax" reads as BEFORE_TAX.
        return "after_tax".equals(json.getAsString()) ? AutomaticAdjustmentPlacement.AFTER_TAX
            : AutomaticAdjustmentPlacement.BEFORE_TAX;
      case 2: {
        // The tax rate's own fields plus "amount".
        JsonObject object = json.getAsJsonObject();
        TaxRate taxRate = context.deserialize(object, TaxRate.class);
        return new AppliedTaxRate(taxRate, object.get("amount").getAsInt());
      }
      case 3: {
        String status = json.getAsString();
        if ("active".equals(status)) {
          return Item.ItemStatus.ACTIVE;
        }
        return "removed".equals(status) ? Item.ItemStatus.REMOVED : Item.ItemStatus.UNKNOWN;
      }
      case 5:
        // Money is stored as its string form, as EnumSerializer writes it.
        return new Money(json.getAsString());
      default: {
        String contentType = json.getAsString();
        if ("item".equals(contentType)) {
          return FavoritesPage.ContentType.ITEM;
        }
        return "discount".equals(contentType) ? FavoritesPage.ContentType.DISCOUNT
            : FavoritesPage.ContentType.UNKNOWN;
      }
    }
  }
}
