/*
 * Holds two composable slots built once from the stateless singletons, so the limit field and the
 * list reuse the same objects on every composition.
 */
package app.offlinemode;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class OfflineSettingsComposables {
    public static final ComposableLambdaImpl maxOfflineValueSlot = new ComposableLambdaImpl(1208052962, false, MaxOfflineValueComposable.INSTANCE);
    public static final ComposableLambdaImpl offlineIconSlot = new ComposableLambdaImpl(927218203, false, OfflineIconComposable.INSTANCE);
}
