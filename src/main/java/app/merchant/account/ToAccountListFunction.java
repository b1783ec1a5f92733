package app.merchant.account;

import java.util.List;
import io.reactivex.Observable;

/**
 * Holds no state, so the shared INSTANCE is reused. fetchAccountsFromRepository applies it to the
 * entity list read from the repository.
 */
public final class ToAccountListFunction extends ml.k_2 implements ll.l_2 {
    public static final ToAccountListFunction INSTANCE = new ToAccountListFunction();

    public ToAccountListFunction() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        List merchantAccountEntities = (List) o;
        ml.j_2.f(merchantAccountEntities, "merchantAccountEntities");
        return Observable.fromIterable(merchantAccountEntities);
    }
}
