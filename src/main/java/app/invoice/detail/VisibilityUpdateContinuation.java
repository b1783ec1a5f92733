/*
 * Coroutine body that writes true into a Boolean visibility state, making the bound content
 * visible once the coroutine runs. create makes a fresh instance per launch bound to the same
 * state, invoke runs it, and invokeSuspend finishes in one step because it never suspends.
 * DismissAndHideAction does the reverse, writing false to such a state.
 */
package app.invoice.detail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.valvonix.swipesimple.ui.invoices.detail.InvoiceDetailsScreenKt$InvoiceDetailsContent$4$1", f = "InvoiceDetailsScreen.kt", l = {}, m = "invokeSuspend")
public final class VisibilityUpdateContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MutableState<Boolean> visibleState;

    public VisibilityUpdateContinuation(MutableState<Boolean> mutableState, Continuation<? super VisibilityUpdateContinuation> $completion) {
        super(2, (Continuation) $completion);
        this.visibleState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // A new instance per call keeps separate launches from sharing coroutine state.
        return (Continuation<Unit>) (Continuation) new VisibilityUpdateContinuation(this.visibleState, (Continuation) $completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((VisibilityUpdateContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure passed into the resume instead of showing the content.
        ResultKt.throwOnFailure($result);
        MutableState<Boolean> visibleState = this.visibleState;
        visibleState.setValue(true);
        return Unit.INSTANCE;
    }
}
