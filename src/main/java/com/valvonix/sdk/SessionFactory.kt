/*
 * Builds one Session and caches it for the process. The public suspend create takes a mutex and
 * returns activeSession when one exists; otherwise the private create configures logging and
 * builds the card reader store, preference store, device info and capability engine. setupManagers
 * then pushes those objects into the merchant account and transaction managers before
 * createSessionWithInterfaces builds the engines, stores and BaseSession.
 * createSessionWithInterfaces also stores the result in activeSession. Only a fresh build updates
 * crash metadata and flushes old logs; a cached session is returned as is, and the arguments of
 * that call are ignored.
 */
package com.valvonix.sdk

import android.content.Context
import android.os.Build
import com.valvonix.sdk.common.ByodDeviceInfo
import com.valvonix.sdk.common.DeviceInfo
import com.valvonix.sdk.common.eventing.base.BaseEventingEngine
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.common.interfaces.LoggerHandler
import com.valvonix.sdk.common.utils.CrashlyticsEngine
import com.valvonix.sdk.core.CapabilityEngine
import com.valvonix.sdk.core.Session
import com.valvonix.sdk.core.TransactionManager
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore
import com.valvonix.sdk.core.interfaces.CardReaderStore
import com.valvonix.sdk.core.interfaces.PreferenceStore
import com.valvonix.sdk.core.internal.base.BaseFeatureFlagStore
import com.valvonix.sdk.core.internal.base.BaseMerchantAccountEngine
import com.valvonix.sdk.core.internal.base.BasePreferenceStore
import com.valvonix.sdk.core.internal.interfaces.LogCollectorFactory
import com.valvonix.sdk.internal.base.BaseCapabilityEngine
import com.valvonix.sdk.internal.base.BaseCardReaderStore
import com.valvonix.sdk.internal.base.BaseMerchantAccountFactory
import com.valvonix.sdk.internal.base.BaseMerchantAccountStore
import com.valvonix.sdk.internal.base.BaseSession
import com.valvonix.sdk.internal.base.BaseSettlementGroupEngine
import com.valvonix.sdk.internal.base.BaseSettlementGroupStore
import com.valvonix.sdk.internal.base.BaseTransactionEngine
import com.valvonix.sdk.internal.base.BaseTransactionFactory
import com.valvonix.sdk.internal.base.BaseTransactionRecordStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SessionFactory {

    /**
     * A coroutine Mutex makes the check-then-build in create atomic. A second caller suspends
     * rather than blocking a thread, and once it gets the lock it finds the session the first
     * caller built.
     */
    private val mutex = Mutex()

    /**
     * The current session associated with the current configuration.
     */
    var activeSession: Session? = null

    /**
     * The crash reporting engine to send crash reports to.
     */
    private var crashReportingEngine: CrashlyticsEngine = CrashlyticsEngine.INSTANCE

    /**
     * Creates [Session] object with provided configuration parameters.
     * @param context The context associated with this session.
     * @param featureFlagStore Localized store for fetching enabled features.
     * @param handler Handler to interact with a calling client.
     */
    private fun create(
        context: Context,
        featureFlagStore: FeatureFlagStore?,
        isLoggingEnabled: Boolean,
        logger: Logger,
        handler: LoggerHandler?,
        merchantAccountManager: com.valvonix.sdk.core.internal.interfaces.MerchantAccountManager,
        transactionManager: TransactionManager?,
    ): Session {
        // Logging is configured before any store or engine is built. The capability engine
        // receives this same logger.
        logger.setLogging(isLoggingEnabled)
        handler?.let { logger.addLoggerHandler(it) }

        // Store Creation
        val cardReaderStore = BaseCardReaderStore(context = context)
        val preferenceStore = BasePreferenceStore(context = context)

        // One ByodDeviceInfo instance is shared by the capability engine, the merchant account
        // manager and the session, which reads it through deviceInfo.
        val deviceInfo = ByodDeviceInfo(Build.MODEL, Build.SERIAL)
        val capabilityEngine = BaseCapabilityEngine(
            deviceInfo,
            logger,
            merchantAccountManager
        )

        // This runs before the engines and factories receive transactionManager and
        // merchantAccountManager. At that point those managers already hold the capability engine,
        // the card reader store and the device info.
        setupManagers(
            capabilityEngine,
            cardReaderStore,
            deviceInfo,
            merchantAccountManager,
            transactionManager,
        )

        return createSessionWithInterfaces(
            capabilityEngine,
            cardReaderStore,
            deviceInfo,
            featureFlagStore,
            merchantAccountManager,
            preferenceStore,
            transactionManager
        )
    }

    suspend fun create(
        context: Context,
        featureFlagStore: FeatureFlagStore? = BaseFeatureFlagStore.INSTANCE,
        isLoggingEnabled: Boolean = true,
        handler: LoggerHandler? = null,
        logCollectorFactory: LogCollectorFactory = com.valvonix.sdk.core.utils.LoggerHandler,
        merchantAccountManager: com.valvonix.sdk.core.internal.interfaces.MerchantAccountManager = MerchantAccountManager,
        transactionManager: TransactionManager? = BaseTransactionManager
    ): Session {
        return mutex.withLock {
            // The .also block binds to create(...), not to the elvis expression. Metadata and log
            // flushing therefore run only when a new session is built.
            activeSession ?: create(
                context,
                featureFlagStore,
                isLoggingEnabled,
                com.valvonix.sdk.common.Logger,
                handler,
                merchantAccountManager,
                transactionManager,
            ).also {
                // The crash reports are tagged with the map form of the new session's device info.
                crashReportingEngine.updateMetadata(it.deviceInfo.toMap())

                // Old logs are flushed with the new session's device info, while the mutex is
                // still held.
                logCollectorFactory.flushOldLogs(
                    context,
                    deviceInfo = it.deviceInfo
                )
            }

        }
    }

    /**
     * @return [Session] object
     */
    private fun createSessionWithInterfaces(
        capabilityEngine: CapabilityEngine,
        cardReaderStore: CardReaderStore,
        deviceInfo: DeviceInfo,
        featureFlagStore: FeatureFlagStore?,
        merchantAccountManager: com.valvonix.sdk.core.internal.interfaces.MerchantAccountManager,
        preferenceStore: PreferenceStore,
        transactionManager: com.valvonix.sdk.core.TransactionManager?,
    ): Session {
        val merchantAccountFactory = BaseMerchantAccountFactory(
            merchantAccountManager
        )
        val merchantAccountStore = BaseMerchantAccountStore(
            merchantAccountManager = merchantAccountManager
        )
        val settlementGroupStore = BaseSettlementGroupStore()
        val settlementGroupEngine = BaseSettlementGroupEngine(
            capabilityEngine = capabilityEngine,
            settlementGroupStore = settlementGroupStore,
        )
        val transactionEngine = BaseTransactionEngine(transactionManager)
        val transactionFactory = BaseTransactionFactory(transactionManager)
        // This receives the BaseTransactionManager object directly as well as the
        // transactionManager argument, and that argument may be a different object or null.
        val transactionRecordStore = BaseTransactionRecordStore(
            BaseTransactionManager,
            com.valvonix.sdk.common.Logger,
            transactionManager,
        )

        // The arguments are positional, so their order must match the BaseSession constructor. The
        // eventing engine instance and a new BaseMerchantAccountEngine are supplied here and do
        // not come from the parameters.
        return BaseSession(
            capabilityEngine,
            cardReaderStore,
            deviceInfo,
            BaseEventingEngine.INSTANCE,
            featureFlagStore,
            BaseMerchantAccountEngine(),
            merchantAccountFactory,
            merchantAccountStore,
            preferenceStore,
            settlementGroupEngine,
            settlementGroupStore,
            transactionEngine,
            transactionFactory,
            transactionManager,
            transactionRecordStore
        ).also {
            crashReportingEngine.updateMetadata(it.deviceInfo.toMap())
        }.also {
            // Assigning activeSession here caches the session. When reached from the public
            // create, this runs while the mutex is held.
            activeSession = it
        }

    }

    private fun setupManagers(
        capabilityEngine: CapabilityEngine,
        cardReaderStore: CardReaderStore,
        deviceInfo: ByodDeviceInfo,
        merchantAccountManager: com.valvonix.sdk.core.internal.interfaces.MerchantAccountManager?,
        transactionManager: com.valvonix.sdk.core.TransactionManager?,
    ) {
        setupMerchantAccountManager(deviceInfo, merchantAccountManager)
        setupTransactionManager(capabilityEngine, cardReaderStore, transactionManager)
    }

    /**
     * Only the MerchantAccountManager object from this package receives the device info. Any other
     * implementation is left untouched.
     */
    private fun setupMerchantAccountManager(
        deviceInfo: ByodDeviceInfo,
        merchantAccountManager: com.valvonix.sdk.core.internal.interfaces.MerchantAccountManager?,
    ) {
        (merchantAccountManager as? MerchantAccountManager)?.deviceInfo = deviceInfo
    }

    /**
     * Only a BaseTransactionManager is wired up, and any other implementation or null is skipped.
     */
    private fun setupTransactionManager(
        capabilityEngine: CapabilityEngine,
        cardReaderStore: CardReaderStore,
        transactionManager: com.valvonix.sdk.core.TransactionManager?,
    ) {
        (transactionManager as? BaseTransactionManager)?.apply {
            this.capabilityEngine = capabilityEngine
            // This is a hard cast, so a card reader store other than BaseCardReaderStore throws
            // ClassCastException. The create path in this file always passes a
            // BaseCardReaderStore.
            this.cardReaderStore = cardReaderStore as BaseCardReaderStore
        }
    }

    /**
     * Returns null before any session exists, or when the session was built with a null
     * featureFlagStore.
     */
    fun getFeatureFlagStore(): FeatureFlagStore? {
        return activeSession?.featureFlagStore
    }

}
