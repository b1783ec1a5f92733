/*
 * Pairs a flag key with its status, and predefines one completed flag.
 */
package com.valvonix.sdk.core.featureFlag

data class FeatureFlag(
    val key: String,
    val status: FeatureStatus
) {
    companion object {
        val b350Emv: FeatureFlag = FeatureFlag("b350-emv", FeatureStatus.COMPLETE)
    }
}
