package sessions

import android.content.Context
import app.di.SdkLogTree
import com.valvonix.sdk.core.Session
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore

/**
 * Hands out the process's ValvoNix SDK session, creating it on first use.
 */
interface SessionProvider {
    suspend fun getValvoNixSession(context: Context, featureFlagStore: FeatureFlagStore): Session

    fun addListener(valvoNixLogTree: SdkLogTree)
}
