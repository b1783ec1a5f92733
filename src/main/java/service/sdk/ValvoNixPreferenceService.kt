package service.sdk

import android.content.Context
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore
import sessions.LazyValvoNixSessionProvider
import sessions.SessionProvider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Preferences kept by the ValvoNix SDK session (its PreferenceStore), such as printing the batch
 * report.
 */
class ValvoNixPreferenceService(
    @JvmField val context: Context,
    @JvmField val featureFlagStore: FeatureFlagStore,
) {
    /**
     * With no dispatcher in this context, rxSingle runs its block on Dispatchers.Default.
     */
    @JvmField val dispatcher: CoroutineContext = EmptyCoroutineContext
    @JvmField val sessionProvider: SessionProvider = LazyValvoNixSessionProvider

    /**
     * Stores the flag in the session's preference store; callers map the Unit it gives.
     */
    suspend fun setPrintBatchReport(printBatchReport: Boolean) {
        sessionProvider.getValvoNixSession(context, featureFlagStore).preferenceStore.printBatchReport = printBatchReport
    }
}
