package app.customersearch;

public final class DismissibleContent extends ml.k_2 implements ll.p {
    public final ll.a_2<al.n_2> onDismiss;

    public DismissibleContent(int changed, ll.a_2 onDismiss) {
        super(2);
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object r(Object o, Object o1) {
        s0.j_2 composer = (s0.j_2) o;
        if ((((Number) o1).intValue() & 11) != 2 || !composer.t()) {
            composer.e(1157296644);
            ll.a_2<al.n_2> onDismiss = this.onDismiss;
            // DismissAction is rebuilt only when onDismiss changes. Otherwise the stored action is
            // passed again.
            boolean dismissChanged = composer.I(onDismiss);
            Object action = composer.f();
            if (dismissChanged || action == s0.j_2.a_2.a) {
                action = new DismissAction(onDismiss);
                composer.C(action);
            }
            composer.G();
            // The icon is SearchBarComposableSingletons.dismissIcon, and pressing it runs the
            // stored action.
            o0.e6_2.a((ll.a_2) action, null, false, null, null, SearchBarComposableSingletons.dismissIcon, composer, 196608, 30);
            return al.n_2.a;
        }
        composer.y();
        return al.n_2.a;
    }
}
