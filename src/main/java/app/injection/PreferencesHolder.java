/*
 * Wraps a SharedPreferences instance so it can be injected as its own type.
 */
package app.injection;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final SharedPreferences preferences;

    public PreferencesHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
