/*
 * Supplies a new CurrentBatchFragment per call for the CURRENT_BATCH drawer entry, through a
 * single stateless INSTANCE.
 */
package app.navdrawer;

import app.batch.tip.CurrentBatchFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentBatchFragmentFactory extends Lambda implements Function0 {
    public static final CurrentBatchFragmentFactory INSTANCE = new CurrentBatchFragmentFactory();

    public CurrentBatchFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // No state is kept, so repeated calls never share a fragment.
        return new CurrentBatchFragment();
    }
}
