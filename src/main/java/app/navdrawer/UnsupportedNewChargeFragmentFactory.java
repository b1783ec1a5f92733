/*
 * Fragment builder for UNSUPPORTED_NEW_CHARGE, the entry DrawerItemsCombiner adds when its first
 * input is false; each invoke returns a new UnsupportedNewChargeFragment from the shared INSTANCE.
 */
package app.navdrawer;

import com.valvonix.swipesimple.ui.unsupported_new_charge.UnsupportedNewChargeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnsupportedNewChargeFragmentFactory extends Lambda implements Function0 {
    public static final UnsupportedNewChargeFragmentFactory INSTANCE = new UnsupportedNewChargeFragmentFactory();

    public UnsupportedNewChargeFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new UnsupportedNewChargeFragment();
    }
}
