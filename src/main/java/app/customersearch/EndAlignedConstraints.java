package app.customersearch;

/**
 * Captures nothing, so one shared instance serves every caller. It pins two edges to the parent
 * and one to parent.d with offset 16.
 */
public final class EndAlignedConstraints extends ml.k_2 implements ll.l_2 {
    public static final EndAlignedConstraints instance = new EndAlignedConstraints();

    public EndAlignedConstraints() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        x2.f_2 scope = (x2.f_2) obj;
        ml.j_2.f(scope, "$this$constrainAs");
        x2.g_2 parent = scope.c;
        c1.b_2.k(scope.e, parent.c);
        c1.b_2.k(scope.g, parent.e);
        a5.a_2.n(scope.f, parent.d, 16, 4);
        return al.n_2.a;
    }
}
