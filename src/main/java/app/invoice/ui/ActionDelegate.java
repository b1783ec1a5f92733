/*
 * Wraps a zero-argument callback as a Kotlin Function0, so each invoke() runs $onAction once and
 * returns Unit.INSTANCE without passing any value back.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionDelegate extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $onAction;

    public ActionDelegate(Function0<Unit> onAction) {
        super(0);
        this.$onAction = onAction;
    }

    @Override
    public final Unit invoke() {
        this.$onAction.invoke();
        return Unit.INSTANCE;
    }
}
