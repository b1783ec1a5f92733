package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearSearchAction extends Lambda implements Function0
{
    public final Function1<String, Unit> onTextChanged;
    public final m2.f0_2 searchTerm;

    public ClearSearchAction(m2.f0_2 searchTerm, Function1 onTextChanged) {
        super(0);
        this.onTextChanged = onTextChanged;
        this.searchTerm = searchTerm;
    }

    /**
     * Hands the current search text, read when clicked, to onTextChanged. searchTerm itself is not
     * modified.
     */
    @Override
    public final Object invoke() {
        String text = this.searchTerm.a_5.a;
        this.onTextChanged.invoke(text);
        return Unit.INSTANCE;
    }
}
