package app.invoice.ui2;

import al.n_2;

import ll.p;

import ml.k_2;

/**
 * Restart callback that reruns SubtotalRow.showSubtotal with the captured text, after adding bit 1
 * to the stored flags.
 */
public final class NotesSectionLambda extends k_2 implements p {
    public final String note;
    public final int changedFlags;

    @Override
    public final Object r(Object composerArg, Object forceArg) {
        s0.j_2 composer = (s0.j_2) composerArg;
        ((Number) forceArg).intValue();
        SubtotalRow.showSubtotal(ac.d_2.j0(changedFlags | 1), composer, note);
        return n_2.a;
    }

    public NotesSectionLambda(String note, int changedFlags) {
        super(2);
        this.note = note;
        this.changedFlags = changedFlags;
    }
}
