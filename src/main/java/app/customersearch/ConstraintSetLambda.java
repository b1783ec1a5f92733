package app.customersearch;

public final class ConstraintSetLambda extends ml.k_2 implements ll.l_2
{
    /**
     * Stateless, so one shared INSTANCE serves every use.
     */
    public static final ConstraintSetLambda INSTANCE;
    static {
        INSTANCE = new ConstraintSetLambda();
    }

    public ConstraintSetLambda() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        final x2.f_2 $this$constrainAs = (x2.f_2) o;
        ml.j_2.f($this$constrainAs, "$this$constrainAs");
        // Three edges of the constrained item are tied to anchors of component1. Only the last
        // link takes a margin, and it is 0.
        final x2.g_2 component1 = $this$constrainAs.c;
        c1.b_2.k($this$constrainAs.e, component1.c);
        c1.b_2.k($this$constrainAs.g, component1.e);
        a5.a_2.n($this$constrainAs.d, component1.b, 0.0f, 6);
        return al.n_2.a;
    }
}
