package app.ui.customers;

/**
 * Its only effect is printing a fixed line to standard output.
 */
public final class AddCustomerClickLambda extends ml.k_2 implements ll.a_2 {
    public static final AddCustomerClickLambda INSTANCE = new AddCustomerClickLambda();

    public AddCustomerClickLambda() {
        super(0);
    }

    @Override
    public final Object c() {
        System.out.println((Object) "navigate to add customer screen");
        return al.n_2.a;
    }
}
