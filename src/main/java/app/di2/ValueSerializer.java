/*
 * Converts several model types to JSON for Gson, choosing the conversion from the integer given at
 * construction. Codes 0 and 4 write enums as snake-case strings, code 1 merges an applied discount
 * into its discount's object, and code 2 scales a BigDecimal to hundredths. Code 3 writes a
 * signature mode as the integer that SignatureModeDeserializer reads back. Any other code passes a
 * BigDecimal to CurrencyFormatter.
 */
package app.di2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentMode;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;

import app.util2.CurrencyFormatter;

public final class ValueSerializer implements JsonSerializer {
  /**
   * Selects the branch; a mismatch with the registered type throws ClassCastException on
   * serialize.
   */
  public final int type;

  public ValueSerializer(int type) {
    this.type = type;
  }

  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    switch (type) {
      case 0:
        AutomaticAdjustmentMode mode = (AutomaticAdjustmentMode) src;
        String status2;
        if (mode == AutomaticAdjustmentMode.CARD) {
            status2 = "card";
        } else if (mode == AutomaticAdjustmentMode.CASH) {
            status2 = "cash";
        } else if (mode == AutomaticAdjustmentMode.BOTH) {
            status2 = "both";
        } else {
            // Any mode other than CARD, CASH and BOTH is written as "unknown" rather than failing.
            status2 = "unknown";
        }
        return new JsonPrimitive(status2);
      case 1:
        AppliedDiscount discount = (AppliedDiscount) src;

        JsonObject discountObj = context.serialize(discount.getDiscount()).getAsJsonObject();
        // The discount must serialize to a JSON object, or getAsJsonObject throws. The amount is
        // added beside its fields.
        discountObj.addProperty("amount", discount.getAmount());

        return discountObj;
      case 2:
          // Scale to hundredths and round to a whole number
          int bdInt = ((BigDecimal) src).multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_EVEN).intValue();
          return new JsonPrimitive(bdInt);
        case 3:
          Settings.SignatureMode mode2 = (Settings.SignatureMode) src;
          // NEVER gives 0 and ALWAYS gives 1. Every other mode, ABOVE_25 and UNKNOWN included,
          // gives 2, so an UNKNOWN value is written back as 2.
          int modeVal = (mode2 == Settings.SignatureMode.NEVER) ? 0 : (mode2 == Settings.SignatureMode.ALWAYS) ? 1 : 2;
          return new JsonPrimitive(modeVal);
        case 4:
          com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item.TaxableAssignment assignment = (com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item.TaxableAssignment) src;
          String status;
          if (assignment == com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item.TaxableAssignment.NONTAXABLE) {
              status = "non_taxable";
          } else if (assignment == com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item.TaxableAssignment.PROMPT) {
              status = "prompt_for_tax";
          } else {
              // Every assignment other than NONTAXABLE and PROMPT falls through to "taxable".
              status = "taxable";
          }
          return new JsonPrimitive(status);
        default:
          BigDecimal cents = (BigDecimal) src;
          // The conversion to an integer is left entirely to CurrencyFormatter.toInteger.
          return new JsonPrimitive(CurrencyFormatter.toInteger(cents));
    }
  }
}
