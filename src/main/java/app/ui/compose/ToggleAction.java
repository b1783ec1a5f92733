package app.ui.compose;

import al.n_2;

import ll.l_2;

import ml.k_2;

public final class ToggleAction extends k_2 implements ll.a_2 {
    public final l_2<Boolean, n_2> onCheckedChange;
    public final boolean checked;

    public ToggleAction(final l_2<? super Boolean, n_2> onCheckedChange, final boolean checked) {
        super(0);
        this.onCheckedChange = (l_2<Boolean, n_2>) onCheckedChange;
        this.checked = checked;
    }

    @Override
    public final Object c() {
        // Sends the inverse of the checked value fixed at construction: checked true sends false.
        // An instance keeps sending that same value.
        Boolean toggled = !this.checked;
        this.onCheckedChange.i(toggled);
        return n_2.a;
    }
}
