/*
 * Back-arrow action for the top bar. It runs the fragment's backCallback directly, so the arrow
 * and a system back press remove the fragment the same way.
 */
package veltedex;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BackNavigationAction extends Lambda implements Function0 {
    public final VelteDexFragment this$0;

    public BackNavigationAction(VelteDexFragment velteDexFragment) {
        super(0);
        this.this$0 = velteDexFragment;
    }

    @Override
    public final Object invoke() {
        this.this$0.backCallback.handleOnBackPressed();
        return Unit.INSTANCE;
    }
}
