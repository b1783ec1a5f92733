package app.merchant.account;

import java.util.List;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Replaces every stored account with the given list by running DispatchTask kind 1 on Schedulers.IO.
 * The repository is cleared before the save.
 */
public final class SaveAccountsFunction extends Lambda implements Function1 {
    public final MerchantAccountService service;

    public SaveAccountsFunction(MerchantAccountService merchantAccountService) {
        super(1);
        this.service = merchantAccountService;
    }

    @Override
    public final Object invoke(Object o) {
        List merchantAccountEntities = (List) o;
        Intrinsics.checkNotNullParameter(merchantAccountEntities, "merchantAccountEntities");
        DispatchTask task = new DispatchTask(this.service, 1, merchantAccountEntities);
        return new CompletableFromAction(task).subscribeOn(Schedulers.io());
    }
}
