package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTermUpdateAction extends Lambda implements Function1
{
    public final Function1<m2.f0_2, Unit> onUpdate;

    public SearchTermUpdateAction(Function1<? super m2.f0_2, Unit> onUpdate) {
        super(1);
        this.onUpdate = (Function1<m2.f0_2, Unit>) onUpdate;
    }

    @Override
    public final Object invoke(Object o) {
        // Forwards each new field value as is. A null value fails the check before the callback
        // runs.
        final m2.f0_2 value = (m2.f0_2) o;
        Intrinsics.checkNotNullParameter(value, "it");
        this.onUpdate.invoke(value);
        return Unit.INSTANCE;
    }
}
