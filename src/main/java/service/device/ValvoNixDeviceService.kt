package service.device

import android.content.Context
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore
import sessions.LazyValvoNixSessionProvider
import sessions.SessionProvider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Device queries against the ValvoNix SDK session (device info, device capabilities); see
 * getDeviceInfo and getDeviceCapabilities.
 */
class ValvoNixDeviceService(
    @JvmField val context: Context,
    @JvmField val featureFlagStore: FeatureFlagStore,
) {
    /**
     * With no dispatcher in this context, rxSingle runs its block on Dispatchers.Default.
     */
    @JvmField val dispatcher: CoroutineContext = EmptyCoroutineContext
    @JvmField val sessionProvider: SessionProvider = LazyValvoNixSessionProvider
}
