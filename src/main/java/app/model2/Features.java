/*
 * Holds an optional customers flag that Gson reads from and writes to JSON. Equality and hash code
 * depend only on that nullable value, and toString returns the JSON form.
 */
package app.model2;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class Features {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("customers")
    private final Boolean customers;

    public Features(Boolean bool) {
        this.customers = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        Object ownCustomers = this.customers;
        Boolean otherCustomers = null;
        Features features = obj instanceof Features ? (Features) obj : null;
        if (features != null) {
            otherCustomers = features.customers;
        }
        // areEqual is null-safe, so two Features with null flags are equal.
        return Intrinsics.areEqual(ownCustomers, otherCustomers);
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.customers;
        // A null flag hashes to 0, in step with equals treating two nulls as equal.
        return bool != null ? bool.hashCode() : 0;
    }

    @Override
    public final String toString() {
        Gson gson = com.valvonix.swipesimple.util.Gson.prettyGson;
        // The JSON comes from gsonWithoutStatic, not from prettyGson.
        String json = com.valvonix.swipesimple.util.Gson.gsonWithoutStatic.toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "Gson.serializeInstance.toJson(this)");
        return json;
    }
}
