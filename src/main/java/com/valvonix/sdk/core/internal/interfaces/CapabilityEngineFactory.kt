/*
 * Declares how a CapabilityEngine is built from device info, an optional feature flag store, a
 * logger, a merchant account manager and a transaction manager.
 */
package com.valvonix.sdk.core.internal.interfaces

import com.valvonix.sdk.common.DeviceInfo
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.CapabilityEngine
import com.valvonix.sdk.core.TransactionManager
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore

internal interface CapabilityEngineFactory {
    fun create(
        deviceInfo: DeviceInfo,
        store: FeatureFlagStore? = null,
        logger: Logger,
        merchantAccountManager: MerchantAccountManager,
        transactionManager: TransactionManager
    ): CapabilityEngine
}
