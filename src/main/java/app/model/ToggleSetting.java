/*
 * Two-valued setting, serialized as "always" or "never", whose toString gives the capitalized
 * display text.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.NoWhenBranchMatchedException;

public enum ToggleSetting {
    @SerializedName("always")
    ALWAYS,

    @SerializedName("never")
    NEVER;

    @Override
    public String toString() {
        String data;
        switch (this) {
            case ALWAYS:
                data = "Always";
                break;
            case NEVER:
                data = "Never";
                break;
            // Cannot be reached with the two constants shown; it throws if a constant is added
            // without a matching case.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return data;
    }
}
