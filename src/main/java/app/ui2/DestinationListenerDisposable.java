/*
 * Disposal handle for a DisposableEffect: dispose removes the fragment's destinationListener from
 * the captured NavHostController. After that, the listener gets no more destination changes once
 * the effect ends or its key changes.
 */
package app.ui2;

import androidx.navigation.NavController;
import androidx.navigation.NavController.OnDestinationChangedListener;
import androidx.navigation.NavHostController;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.DisposableEffectResult;

public final class DestinationListenerDisposable implements DisposableEffectResult {
    public final NavHostController navController;
    public final ResponsiveDrawerFragment fragment;

    public DestinationListenerDisposable(NavHostController navController, ResponsiveDrawerFragment fragment) {
        this.navController = navController;
        this.fragment = fragment;
    }

    @Override
    public final void dispose() {
        OnDestinationChangedListener destinationListener = this.fragment.destinationListener;
        NavController controller = this.navController;
        // getClass() throws a NullPointerException when navController is null, before the listener
        // is read by the controller.
        controller.getClass();
        Intrinsics.checkNotNullParameter(destinationListener, "listener");
        controller.removeOnDestinationChangedListener(destinationListener);
    }
}
