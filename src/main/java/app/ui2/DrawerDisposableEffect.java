/*
 * Effect body for a Compose DisposableEffect. On each invoke it checks that the
 * DisposableEffectScope is non-null. It then returns a new DestinationListenerDisposable built
 * from the navigation controller and fragment stored at construction, so every run of the effect
 * gets its own disposable.
 */
package app.ui2;

import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.DisposableEffectScope;

public final class DrawerDisposableEffect extends Lambda implements Function1 {
    public final NavHostController host;
    public final ResponsiveDrawerFragment target;

    public DrawerDisposableEffect(NavHostController navigator, ResponsiveDrawerFragment responsiveDrawerFragment) {
        super(1);
        this.host = navigator;
        this.target = responsiveDrawerFragment;
    }

    @Override
    public final Object invoke(Object scope) {
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) scope;
        Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
        return new DestinationListenerDisposable(this.host, this.target);
    }
}
