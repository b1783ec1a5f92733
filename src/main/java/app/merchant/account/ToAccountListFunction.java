/*
 * Turns a list of stored entities into an Observable that emits each one in list order, so later
 * steps handle them one by one. An empty list gives an Observable that completes at once.
 */
package app.merchant.account;

import java.util.List;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToAccountListFunction extends Lambda implements Function1 {
    public static final ToAccountListFunction INSTANCE = new ToAccountListFunction();

    public ToAccountListFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List merchantAccountEntities = (List) o;
        Intrinsics.checkNotNullParameter(merchantAccountEntities, "merchantAccountEntities");
        return Observable.fromIterable(merchantAccountEntities);
    }
}
