package app.merchant.account;

import java.util.List;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

/**
 * Replaces every stored account with the given list by running DispatchTask kind 1 on xk.a_2.c.
 * The repository is cleared before the save.
 */
public final class SaveAccountsFunction extends ml.k_2 implements ll.l_2 {
    public final MerchantAccountService service;

    public SaveAccountsFunction(MerchantAccountService merchantAccountService) {
        super(1);
        this.service = merchantAccountService;
    }

    @Override
    public final Object i(Object o) {
        List merchantAccountEntities = (List) o;
        ml.j_2.f(merchantAccountEntities, "merchantAccountEntities");
        DispatchTask task = new DispatchTask(this.service, 1, merchantAccountEntities);
        return new CompletableFromAction(task).subscribeOn(Schedulers.io());
    }
}
