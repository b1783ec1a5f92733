/*
 * Top-bar back action: it calls the fragment's backCallback directly, so the button removes the
 * fragment just as a system back press does.
 */
package app.savecard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissBackLambda extends Lambda implements Function0 {
    public final SaveCardFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.backCallback.handleOnBackPressed();
        return Unit.INSTANCE;
    }

    public DismissBackLambda(SaveCardFragment saveCardFragment) {
        super(0);
        this.fragment = saveCardFragment;
    }
}
