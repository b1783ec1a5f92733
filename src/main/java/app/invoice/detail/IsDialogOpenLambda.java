package app.invoice.detail;

/**
 * Reports whether the picked choice is ContactChoice.NoContact, the value ShowDialogLambda stores.
 */
public final class IsDialogOpenLambda extends ml.k_2 implements ll.a_2 {
    public final ContactAction action;

    public IsDialogOpenLambda(ContactAction contactAction) {
        super(0);
        this.action = contactAction;
    }

    @Override
    public final Object c() {
        // action must be a ContactAction.PickMethod; any other type makes this cast throw
        // ClassCastException.
        return Boolean.valueOf(((ContactAction.PickMethod) this.action).choice instanceof ContactChoice.NoContact);
    }
}
