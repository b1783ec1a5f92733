/*
 * Handles a dismiss that may run a caller callback and then starts a coroutine, built by
 * SheetStateTask.sheetStateTask over a pager state, in the given scope.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DismissAndLaunch extends Lambda<Unit> implements Function0<Unit> {
    public final int $$changed;
    /**
     * When true, onDismiss is not called here. When false, it runs synchronously before the
     * coroutine is launched.
     */
    public final boolean $notifyOnDismiss;
    public final Function0<Unit> $onDismiss;
    public final CoroutineScope $scope;
    public final androidx.compose.foundation.pager.PagerState $state;

    public DismissAndLaunch(boolean notifyOnDismiss, Function0<Unit> onDismiss, CoroutineScope scope, androidx.compose.foundation.pager.PagerState state, int changed) {
        super(0);
        this.$notifyOnDismiss = notifyOnDismiss;
        this.$onDismiss = onDismiss;
        this.$scope = scope;
        this.$state = state;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke() {
        if (!this.$notifyOnDismiss) {
            this.$onDismiss.invoke();
        }
        // The SheetStateTask goes to BuildersKt.launch in both cases, after any onDismiss call.
        BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, SheetStateTask.sheetStateTask(this.$state, this.$$changed));
        return Unit.INSTANCE;
    }
}
