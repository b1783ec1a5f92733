/*
 * No-argument check that returns true only when the held PickMethod's choice is Skipped, the
 * choice HideDialogLambda sets; a ContactAction of any other kind throws ClassCastException at the
 * cast.
 */
package app.invoice.detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsOtherDialogOpenLambda extends Lambda implements Function0 {
    public final ContactAction action;

    public IsOtherDialogOpenLambda(ContactAction contactAction) {
        super(0);
        this.action = contactAction;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((ContactAction.PickMethod) this.action).choice instanceof ContactChoice.Skipped);
    }
}
