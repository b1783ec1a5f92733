/*
 * No-argument check that returns true when the held action's choice is NoContact; the action must
 * be a PickMethod, because any other ContactAction fails the cast with ClassCastException.
 */
package app.invoice.detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsDialogOpenLambda extends Lambda implements Function0 {
    public final ContactAction action;

    public IsDialogOpenLambda(ContactAction contactAction) {
        super(0);
        this.action = contactAction;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((ContactAction.PickMethod) this.action).choice instanceof ContactChoice.NoContact);
    }
}
