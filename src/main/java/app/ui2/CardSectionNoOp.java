package app.ui2;

/**
 * Do-nothing dismiss callback. There is one shared INSTANCE, so the identical object reaches
 * CardSection's stored-handler check on every run.
 */
public final class CardSectionNoOp extends ml.k_2 implements ll.a_2 {
    public static final CardSectionNoOp INSTANCE = new CardSectionNoOp();

    public CardSectionNoOp() {
        super(0);
    }

    @Override
    public final Object c() {
        return al.n_2.a;
    }
}
