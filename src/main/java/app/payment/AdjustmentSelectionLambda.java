package app.payment;

/**
 * Sends the button's selection option to onSelection on every invocation.
 */
public final class AdjustmentSelectionLambda extends ml.k_2 implements ll.a_2 {

    public final ll.l_2<PaymentSelectionOption, al.n_2> onSelection;

    public final PaymentMethodButton button;

    public AdjustmentSelectionLambda(ll.l_2<? super PaymentSelectionOption, al.n_2> function1, PaymentMethodButton button) {
        super(0);
        this.onSelection = (ll.l_2<PaymentSelectionOption, al.n_2>) function1;
        this.button = button;
    }

    @Override
    public final Object c() {
        PaymentSelectionOption option = this.button.paymentSelectionOption;
        this.onSelection.i(option);
        return al.n_2.a;
    }
}
