package app.invoice.detail;

public final class IsOtherDialogOpenLambda extends ml.k_2 implements ll.a_2 {
    public final ContactAction action;

    public IsOtherDialogOpenLambda(ContactAction contactAction) {
        super(0);
        this.action = contactAction;
    }

    @Override
    public final Object c() {
        return Boolean.valueOf(((ContactAction.PickMethod) this.action).choice instanceof ContactChoice.Skipped);
    }
}
