/*
 * Hands out one shared SDK session, creating it on first request, and forwards the SDK's log
 * messages to every added log tree. The unlocked check is a fast path once a session exists. The
 * mutex and the second check inside it stop two coroutines from both creating a session.
 */
package sessions

import android.content.Context
import app.di.SdkLogTree
import app.sdk.log.LogRecord
import com.valvonix.sdk.SessionFactory
import com.valvonix.sdk.common.enums.LoggerLevel
import com.valvonix.sdk.common.interfaces.LoggerHandler
import com.valvonix.sdk.core.Session
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CopyOnWriteArrayList

object LazyValvoNixSessionProvider : SessionProvider {
    private val mutex = Mutex()

    override suspend fun getValvoNixSession(context: Context, featureFlagStore: FeatureFlagStore): Session {
        SessionFactory.activeSession?.let { return it }

        val session = mutex.withLock {
            SessionFactory.activeSession ?: run {
                val newSession = SessionFactory.create(context, featureFlagStore, true, SessionCallback())

                return@withLock newSession
            }
        }

        return session
    }

    override fun addListener( valvoNixLogTree: SdkLogTree ) {
        listeners.add( valvoNixLogTree )
    }

    /**
     * Trees can be added from any thread while onLog is iterating; the copy-on-write list gives
     * each iteration a stable snapshot.
     */
    private val listeners = CopyOnWriteArrayList<SdkLogTree>()

    // Passes every SDK log message on to the added log trees.
    private class SessionCallback : LoggerHandler {
        override fun getApplicationId(): String = "com.valvonix.swipesimple"

        override fun onLog(loggerLevel: LoggerLevel, message: String) {
            listeners.forEach { it.log(LogRecord(loggerLevel, message)) }
        }
    }
}
