package app.ui2;

/**
 * Recompose callback holding every argument of one AppAlertDialog call, with dismissButtonTitle
 * and containerColor already resolved.
 */
public final class RecomposeLambda extends ml.k_2 implements ll.p {
    public final ll.a_2<al.n_2> onCancel;
    public final long containerColor;
    public final String confirmButtonTitle;
    public final String dismissButtonTitle;
    public final String rationale;
    public final String title;
    public final int changed;
    public final int defaults;
    public final ll.a_2<al.n_2> onConfirmed;
    public final ll.a_2<al.n_2> onDismissRequest;

    public RecomposeLambda(ll.a_2<al.n_2> onDismissRequest, ll.a_2<al.n_2> onCancel, ll.a_2<al.n_2> onConfirmed, String title, String rationale, String confirmButtonTitle, String dismissButtonTitle, long containerColor, int changed, int defaults) {
        super(2);
        this.onDismissRequest = onDismissRequest;
        this.onCancel = onCancel;
        this.onConfirmed = onConfirmed;
        this.title = title;
        this.rationale = rationale;
        this.confirmButtonTitle = confirmButtonTitle;
        this.dismissButtonTitle = dismissButtonTitle;
        this.containerColor = containerColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        s0.j_2 composer = (s0.j_2) obj;
        ((Number) obj2).intValue();
        // changed | 1 marks this as a re-entry; defaults stays the same, so a defaulted dismiss
        // title keeps the captured value unless a0() returns true.
        AppAlertDialogKt.AppAlertDialog(this.onDismissRequest, this.onCancel, this.onConfirmed, this.title, this.rationale, this.confirmButtonTitle, this.dismissButtonTitle, this.containerColor, composer, ac.d_2.j0(this.changed | 1), this.defaults);
        return al.n_2.a;
    }
}
