/*
 * Navigation action for the text-blob top bar. It calls the fragment's back callback directly, so
 * tapping it removes the fragment the same way the system Back button does.
 */
package xc;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavigateBackAction extends Lambda implements Function0 {
    public final TextBlobFragment fragment;

    @Override
    public final Object invoke() {
        fragment.backCallback.handleOnBackPressed();
        return Unit.INSTANCE;
    }

    public NavigateBackAction(TextBlobFragment textBlobFragment) {
        super(0);
        fragment = textBlobFragment;
    }
}
