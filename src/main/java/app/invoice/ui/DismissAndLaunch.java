package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAndLaunch extends Lambda<Unit> implements Function0<Unit> {
    public final int $$changed;
    public final boolean $notifyOnDismiss;
    public final Function0<Unit> $onDismiss;
    public final xl.c0_2 $scope;
    public final d0.h0_2 $state;

    public DismissAndLaunch(boolean notifyOnDismiss, Function0<Unit> onDismiss, xl.c0_2 scope, d0.h0_2 state, int changed) {
        super(0);
        this.$notifyOnDismiss = notifyOnDismiss;
        this.$onDismiss = onDismiss;
        this.$scope = scope;
        this.$state = state;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke() {
        // onDismiss runs here only when notifyOnDismiss is false.
        if (!this.$notifyOnDismiss) {
            this.$onDismiss.invoke();
        }
        // The SheetStateTask goes to b9.t_2.C in both cases, after any onDismiss call.
        b9.t_2.C(this.$scope, null, 0, new SheetStateTask(this.$state, this.$$changed, null), 3);
        return Unit.INSTANCE;
    }
}
