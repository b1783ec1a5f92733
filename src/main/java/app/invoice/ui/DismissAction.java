package app.invoice.ui;

public final class DismissAction extends ml.k_2 implements ll.a_2 {
    public final s4.m0_2 $navigator;

    public DismissAction(s4.m0_2 $navigator) {
        this.$navigator = $navigator;
        super(0);
    }

    @Override
    public final Object c() {
        // Makes the same single navigator call as CloseAction and does nothing else.
        this.$navigator.l();
        return al.n_2.a;
    }
}
