/*
 * Keeps one integer code and chooses the conversion with a switch on each call, so a single class
 * serves several Gson registrations. Each registration must pair its code with the matching target
 * type, because Gson hands the result back as whatever type it asked for. The string-to-enum
 * branches fall back to a catch-all value (UNKNOWN, PAYMENTS_OR_TERMINAL or TAXABLE) for unknown
 * text instead of failing.
 */
package app.di2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentMode;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.time.ZonedDateTime;

/**
 * Reads what ValueSerializer and ZonedDateTimeSerializer write, one type per code (0 adjustment
 * mode, 1 applied discount, 2 date-time, 3 software package, 4 taxable assignment).
 */
public final class ValueDeserializer implements JsonDeserializer {
  public final int type;

  public ValueDeserializer(int type) {
    this.type = type;
  }

  @Override
  public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    // Codes other than 0 to 3 all fall to the taxable-assignment branch.
    switch (type) {
      case 0: {
        String mode = json.getAsString();
        // The match is case-sensitive, so "Card" reads as UNKNOWN.
        if ("card".equals(mode)) {
          return AutomaticAdjustmentMode.CARD;
        }
        if ("cash".equals(mode)) {
          return AutomaticAdjustmentMode.CASH;
        }
        return "both".equals(mode) ? AutomaticAdjustmentMode.BOTH : AutomaticAdjustmentMode.UNKNOWN;
      }
      case 1: {
        // The discount's own fields plus "amount".
        JsonObject object = json.getAsJsonObject();
        Discount discount = context.deserialize(object, Discount.class);
        // If the "amount" key is missing, get returns null and the getAsInt call throws.
        return new AppliedDiscount(discount, object.get("amount").getAsInt());
      }
      case 2:
        // The text must be an ISO-8601 date-time with an offset or zone; any other text throws
        // DateTimeParseException.
        return ZonedDateTime.parse(json.getAsString());
      // Unlike the other branches, this one ignores case, so "REGISTER" also matches.
      case 3:
        // Only "register" is the register package; anything else is payments or terminal.
        return "register".equalsIgnoreCase(json.getAsString()) ? Settings.SoftwarePackage.REGISTER
            : Settings.SoftwarePackage.PAYMENTS_OR_TERMINAL;
      default: {
        String assignment = json.getAsString();
        if ("non_taxable".equals(assignment)) {
          return Item.TaxableAssignment.NONTAXABLE;
        }
        // Any text other than the two known strings reads as TAXABLE, whatever its value.
        return "prompt_for_tax".equals(assignment) ? Item.TaxableAssignment.PROMPT : Item.TaxableAssignment.TAXABLE;
      }
    }
  }
}
