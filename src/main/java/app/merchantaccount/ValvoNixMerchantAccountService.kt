/*
 * Holds the Android context and feature-flag store needed to get a session from a provider, and
 * offers suspend getters for the session's merchant account engine, store and capability engine.
 * The extension functions in this package call these getters inside Rx builders that run on
 * coroutineContext.
 */
package app.merchantaccount

import android.content.Context
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore
import kotlinx.coroutines.rx2.rxSingle
import sessions.LazyValvoNixSessionProvider
import sessions.SessionProvider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Exposes the ValvoNix session's engines and stores as Rx types; each getter asks
 * sessionProvider for the session on every call.
 */
class ValvoNixMerchantAccountService(
    internal val context: Context,
    featureFlagStore: FeatureFlagStore,
) {
    internal val featureFlagStore: FeatureFlagStore = featureFlagStore
    /**
     * Fixed to the lazy provider object; it is not a constructor parameter, so callers cannot
     * supply another provider.
     */
    internal val sessionProvider: SessionProvider = LazyValvoNixSessionProvider
    /**
     * EmptyCoroutineContext adds nothing, so the Rx builders fall back to their default
     * dispatcher, Dispatchers.Default.
     */
    internal val coroutineContext: CoroutineContext = EmptyCoroutineContext

    internal suspend fun getMerchantAccountEngine() = sessionProvider
        .getValvoNixSession(context, featureFlagStore)
        .merchantAccountEngine

    internal suspend fun getMerchantAccountStore() = sessionProvider
        .getValvoNixSession(context, featureFlagStore)
        .merchantAccountStore

    internal suspend fun getCapabilityEngine() = sessionProvider
        .getValvoNixSession(context, featureFlagStore)
        .capabilityEngine

    /**
     * Emits the capabilities that the capability engine determines for the account, passing it the
     * Android context.
     */
    fun getMerchantAccountCapabilities(merchantAccount: MerchantAccount) =
        rxSingle(coroutineContext) {
            getCapabilityEngine().determineMerchantAccountCapabilities(context, merchantAccount)
        }
}
