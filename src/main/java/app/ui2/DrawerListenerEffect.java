package app.ui2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavController.OnDestinationChangedListener;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

@gl.e(c = "com.valvonix.swipesimple.ui.compose.ComposeDrawerFragment$onCreateView$1$1$2", f = "ComposeDrawerFragment.kt", l = {}, m = "invokeSuspend")
public final class DrawerListenerEffect extends gl.i_2 implements ll.p {
    public final NavHostController host;
    public final ResponsiveDrawerFragment target;

    public DrawerListenerEffect(NavHostController navigator, ResponsiveDrawerFragment responsiveDrawerFragment,
            el.d_2<? super DrawerListenerEffect> continuation) {
        super(2, (el.d_2) continuation);
        this.host = navigator;
        this.target = responsiveDrawerFragment;
    }

    @Override
    public final Object r(Object scope, Object continuation) {
        // Each invocation runs on a fresh copy made by a(), which carries the same host and
        // target.
        return ((DrawerListenerEffect) (Object) a((xl.c0_2) scope, (el.d_2) continuation)).y(al.n_2.a);
    }

    @Override
    public final el.d_2<al.n_2> a(Object value, el.d_2<?> continuation) {
        return (el.d_2<al.n_2>) (el.d_2) new DrawerListenerEffect(this.host, this.target, (el.d_2) continuation);
    }

    // Registers target.destinationListener on the controller. If the back stack g has entries, the
    // listener is then called once with the last entry's destination, so it starts from the
    // current screen instead of waiting for the next change. With an empty stack the method only
    // registers.
    @Override
    public final Object y(Object result) {
        a0.p.a0(result);
        OnDestinationChangedListener onDestinationChangedListener = this.target.destinationListener;
        NavController navController = this.host;
        navController.getClass();
        ml.j_2.f(onDestinationChangedListener, "listener");
        navController.r.add(onDestinationChangedListener);
        bl.j_2<NavBackStackEntry> arrayDeque = navController.g;
        if (!arrayDeque.isEmpty()) {
            NavBackStackEntry last = arrayDeque.last();
            NavDestination navDestination = last.getDestination();
            last.getArguments();
            onDestinationChangedListener.a(navController, navDestination);
        }
        return al.n_2.a;
    }
}
