/*
 * Reads a signature mode from a JSON integer, mapping 0, 1 and 2 to NEVER, ALWAYS and ABOVE_25.
 * Any other integer maps to UNKNOWN.
 */
package app.di2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class SignatureModeDeserializer implements JsonDeserializer<Settings.SignatureMode> {

    @Override
    public Settings.SignatureMode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Throws if the element is an object, an array or a non-numeric string.
        int val = json.getAsInt();
        return switch (val) {
            case 0 -> Settings.SignatureMode.NEVER;
            case 1 -> Settings.SignatureMode.ALWAYS;
            case 2 -> Settings.SignatureMode.ABOVE_25;
            default -> Settings.SignatureMode.UNKNOWN;
        };
    }
}
