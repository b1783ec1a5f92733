/*
 * User roles. Gson maps the prefixed wire names to shorter constants, for example
 * "merchant_charge_only" to CHARGE_ONLY and "merchant_admin" to ADMIN.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum UserRole {
    @SerializedName("unknown")
    UNKNOWN,
    @SerializedName("merchant_user")
    USER,
    @SerializedName("merchant_admin")
    ADMIN,
    @SerializedName("merchant_charge_only")
    CHARGE_ONLY,
    @SerializedName("merchant_terminal_test")
    TERMINAL_TEST,
    @SerializedName("demo")
    DEMO;


}
