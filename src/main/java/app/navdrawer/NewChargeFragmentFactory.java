/*
 * Fragment builder for the NEW_CHARGE drawer entry; the stateless shared INSTANCE returns a new
 * NewChargeFragment from every invoke call.
 */
package app.navdrawer;

import com.valvonix.swipesimple.ui.new_charge.NewChargeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewChargeFragmentFactory extends Lambda implements Function0 {

    public static final NewChargeFragmentFactory INSTANCE = new NewChargeFragmentFactory();

    public NewChargeFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NewChargeFragment();
    }
}
