package app.ui2;

import androidx.navigation.NavHostController;

/**
 * One-argument effect callback. Every call returns a new DestinationListenerDisposable built from
 * the same host and target.
 */
public final class DrawerDisposableEffect extends ml.k_2 implements ll.l_2 {
    public final NavHostController host;
    public final ResponsiveDrawerFragment target;

    public DrawerDisposableEffect(NavHostController navigator, ResponsiveDrawerFragment responsiveDrawerFragment) {
        super(1);
        this.host = navigator;
        this.target = responsiveDrawerFragment;
    }

    @Override
    public final Object i(Object scope) {
        s0.j0_2 disposableEffectScope = (s0.j0_2) scope;
        ml.j_2.f(disposableEffectScope, "$this$DisposableEffect");
        return new DestinationListenerDisposable(this.host, this.target);
    }
}
