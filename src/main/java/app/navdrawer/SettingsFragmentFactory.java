/*
 * Fragment builder for the SETTINGS drawer entry; the single stateless INSTANCE hands out a new
 * SettingsFragment on each call.
 */
package app.navdrawer;

import com.valvonix.swipesimple.ui.settings.SettingsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsFragmentFactory extends Lambda implements Function0 {
    public static final SettingsFragmentFactory INSTANCE = new SettingsFragmentFactory();

    public SettingsFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SettingsFragment();
    }
}
