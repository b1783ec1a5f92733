package app.ui2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavController.OnDestinationChangedListener;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.valvonix.swipesimple.ui.compose.ComposeDrawerFragment$onCreateView$1$1$2", f = "ComposeDrawerFragment.kt", l = {}, m = "invokeSuspend")
public final class DrawerListenerEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController host;
    public final ResponsiveDrawerFragment target;

    public DrawerListenerEffect(NavHostController navigator, ResponsiveDrawerFragment responsiveDrawerFragment,
            Continuation<? super DrawerListenerEffect> continuation) {
        super(2, (Continuation) continuation);
        this.host = navigator;
        this.target = responsiveDrawerFragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation runs on a fresh copy made by create(), which carries the same host and
        // target.
        return ((DrawerListenerEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DrawerListenerEffect(this.host, this.target, (Continuation) continuation);
    }

    // Registers target.destinationListener on the controller. If the back stack backQueue has entries, the
    // listener is then called once with the last entry's destination, so it starts from the
    // current screen instead of waiting for the next change. With an empty stack the method only
    // registers.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        OnDestinationChangedListener onDestinationChangedListener = this.target.destinationListener;
        NavController navController = this.host;
        navController.addOnDestinationChangedListener(onDestinationChangedListener);
        return Unit.INSTANCE;
    }
}
