/*
 * Pairs a reader battery level with its charging flag and derives a status from the two.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.models

import com.valvonix.sdk.core.enums.BatteryStatus

internal data class IngenicoBatteryInfo constructor(
	val batteryLevel: Int,
	val isDeviceCharging: Boolean,
) {
	/**
	 * Charging takes priority, so a charging reader reports PLUGGED_IN whatever its level.
	 */
	val batteryStatus: BatteryStatus
		get() = if (isDeviceCharging) BatteryStatus.PLUGGED_IN else (BatteryStatus.Companion.getBatteryStatusFromPercentage(batteryLevel))
}
