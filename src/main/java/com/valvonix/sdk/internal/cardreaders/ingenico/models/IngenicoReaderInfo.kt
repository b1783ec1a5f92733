/*
 * Bundles details reported by a reader. Every field is nullable, so any of them may be absent.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.models

internal data class IngenicoReaderInfo internal constructor(
	val batteryInfo: IngenicoBatteryInfo?,
	val firmwareVersion: String?,
	val hardwareVariant: String?,
	val serialNumber: String?,
)
