package app.invoice.ui;

/**
 * Layout step that puts its single placeable at 0,0, with no offset taken from the content or
 * constraints.
 */
public final class PlaceAtOriginLambda extends ml.k_2 implements ll.l_2 {
    public final x1.w0_2 placeable;

    public PlaceAtOriginLambda(x1.w0_2 placeable) {
        super(1);
        this.placeable = placeable;
    }

    @Override
    public final Object i(Object obj) {
        ml.j_2.f((x1.w0_2.a_2) obj, "$this$layout");
        x1.w0_2.a_2.d(placeable, 0, 0, 0.0f);
        return al.n_2.a;
    }
}
