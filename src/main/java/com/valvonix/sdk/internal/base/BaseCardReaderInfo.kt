/*
 * Holds what the SDK knows about one card reader and decides from its model, firmware version,
 * hardware variant and offered firmware update whether new firmware is needed and which version to
 * target. The companion builds instances from a model alone, or from a data map whose keys match
 * those that generateData writes, so a map produced by one instance can be read back into another.
 * When an instance is passed in, fromActiveCardReader rewrites its fields in place instead of
 * creating a new one. Equality and hashing look only at name, reader type and model.
 */
package com.valvonix.sdk.internal.base

import android.bluetooth.BluetoothDevice
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.enums.BatteryStatus
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.CardReaderType
import com.valvonix.sdk.core.interfaces.FirmwareUpdate
import com.valvonix.sdk.internal.cardreaders.BaseCardReader
import com.valvonix.sdk.internal.serialization.BaseCardReaderInfoTypeAdapter
import com.valvonix.sdk.internal.utils.BaseBluetoothCardReaderHelper
import com.google.gson.annotations.JsonAdapter

/**
 * Gson serializes and deserializes this class through BaseCardReaderInfoTypeAdapter instead of
 * reading its fields by reflection.
 */
@JsonAdapter(BaseCardReaderInfoTypeAdapter::class)
class BaseCardReaderInfo constructor(
    name: String?,
    override val cardReaderType: CardReaderType?,
    cardReaderModel: CardReaderModel?,
    metadata: Map<String, Any?>? = null,
    batteryStatus: BatteryStatus? = null,
    bluetoothDevice: BluetoothDevice? = null,
    firmwareVersion: String? = null,
    firmwareUpdate: FirmwareUpdate? = null,
    hardwareVariant: String? = null,
    serialNumber: String? = null,
) : CardReaderInfo {

    /**
     * Public callers can only read these properties; code in this module rewrites them, as
     * fromActiveCardReader does when it refreshes an existing instance.
     */
    override var name: String? = name
        internal set

    override var cardReaderModel: CardReaderModel? = cardReaderModel
        internal set

    override var metadata: Map<String, Any?>? = metadata
        internal set

    override var batteryStatus: BatteryStatus? = batteryStatus
        internal set

    override var bluetoothDevice: BluetoothDevice? = bluetoothDevice
        internal set

    override var firmwareVersion: String? = firmwareVersion
        internal set

    override var hardwareVariant: String? = hardwareVariant
        internal set

    override var serialNumber: String? = serialNumber
        internal set

    override var firmwareUpdate: FirmwareUpdate? = firmwareUpdate
        internal set

    /**
     * Not copied by the secondary constructor and not included in generateData, toString, equals
     * or hashCode; every assignment logs the old and new values.
     */
    internal var cardReaderManager: BaseCardReader? = null
        set(value) {
            Logger.d("setting cardReaderManager: current=${field?.let { "\"$it\"" }} new=${value?.let { "\"$it\"" }}")
            field = value
        }

    /**
     * Copies every CardReaderInfo property into a new instance, so cardReaderManager starts out
     * null on the copy.
     */
    constructor(cardReaderInfo: CardReaderInfo) : this(
        name = cardReaderInfo.name,
        cardReaderType = cardReaderInfo.cardReaderType,
        cardReaderModel = cardReaderInfo.cardReaderModel,
        metadata = cardReaderInfo.metadata,
        batteryStatus = cardReaderInfo.batteryStatus,
        bluetoothDevice = cardReaderInfo.bluetoothDevice,
        firmwareVersion = cardReaderInfo.firmwareVersion,
        firmwareUpdate = cardReaderInfo.firmwareUpdate,
        hardwareVariant = cardReaderInfo.hardwareVariant,
        serialNumber = cardReaderInfo.serialNumber,
    )

    /**
     * Worked out again on each read from the current model and firmware fields, so it follows any
     * in-place update; any model other than B200, B250 or B350 never needs an update.
     */
    override val firmwareNeedsUpdate: Boolean
        get() {
            when (cardReaderModel) {
                CardReaderModel.B200 -> {
                    return b200FirmwareNeedsUpdate()
                }

                CardReaderModel.B250 -> {
                    return b250FirmwareNeedsUpdate()
                }

                CardReaderModel.B350 -> {
                    return b350FirmwareNeedsUpdate()
                }

                else -> {
                    return false
                }
            }
        }

    /**
     * B200 and B250 return their target only while firmwareNeedsUpdate is true and null otherwise;
     * models without a branch here return null.
     */
    val targetFirmwareVersion: String?
        get() {
            return when (cardReaderModel) {
                CardReaderModel.B200 -> b200TargetFirmwareVersion()
                CardReaderModel.B250 -> b250TargetFirmwareVersion()
                CardReaderModel.B350 -> ""
                else -> null
            }
        }


    private fun b200FirmwareNeedsUpdate(): Boolean {
        val firmwareNumericalValue = firmwareVersion?.replace(".", "")?.takeLast(7)?.toDoubleOrNull()
        return if (firmwareNumericalValue != null) {
            when {
                firmwareNumericalValue < 1000227.0 || firmwareNumericalValue == 1000227.0 && firmwareVersion != "1.00.02.27.f976e5dd" || 1000300.0 <= firmwareNumericalValue && firmwareNumericalValue < 1000335.0 -> true
                else -> false
            }
        } else false
    }

    private fun b200TargetFirmwareVersion(): String? {
        // Reads firmwareNeedsUpdate rather than the B200 check directly, so it depends on the
        // model still being B200.
        return if (firmwareNeedsUpdate) "1.00.02.27.f976e5dd" else null
    }

    private fun b250FirmwareNeedsUpdate(): Boolean {
        // This local copy shadows the property; the next lines use it for the number and
        // this.firmwareVersion for the exact string comparison, and both hold the same value.
        val firmwareVersion = firmwareVersion
        val firmwareNumericalValue = firmwareNumericalValue(firmwareVersion)
        return if (firmwareNumericalValue != null) {
            val targetFirmwareNumericalValue = firmwareNumericalValue("2.00.00.06") ?: 0
            when {
                // The CHB20F variant is checked first, so any version below 2000006 needs an
                // update, including 1000347, which the general rule below would accept.
                hardwareVariant == "CHB20F" && firmwareNumericalValue < targetFirmwareNumericalValue -> true
                firmwareNumericalValue < 1000224 || firmwareNumericalValue == 1000224 && this.firmwareVersion != "1.00.02.24.97c2dde6" || 1000300 <= firmwareNumericalValue && firmwareNumericalValue < 1000347 -> true
                else -> false
            }
        } else false
    }

    private fun b250TargetFirmwareVersion(): String? {
        return if (firmwareNeedsUpdate) {
            // Matches the choice made by b250FirmwareNeedsUpdate: CHB20F readers target the 2.x
            // build and all other variants target the 1.x build.
            if (hardwareVariant == "CHB20F") "2.00.00.06" else "1.00.02.24.97c2dde6"
        } else null
    }

    private fun b350FirmwareNeedsUpdate(): Boolean {
        // B350 has no version ranges; it needs an update only when an update is offered, that
        // update has a version, and that version differs from the installed one. A missing update
        // or a missing version gives false.
        return firmwareUpdate?.let {
            it.version?.let { version ->
                version != firmwareVersion
            }
        } ?: false
    }

    // Drops the dots and reads the last seven digits as a number
    private fun firmwareNumericalValue(firmwareVersion: String?): Int? {
        // Returns an Int, whereas the B200 check parses a Double from the same seven characters.
        return firmwareVersion?.replace(".", "")?.takeLast(7)?.toIntOrNull()
    }


    /**
     * Uses the same keys that the companion getters read, so fromActiveCardReader can rebuild an
     * instance from this map; name and bluetoothDevice are left out because the name is derived
     * again.
     */
    fun generateData(): Map<String, Any?> {
        return mapOf(
            "card_reader_type" to cardReaderType,
            "card_reader_model" to cardReaderModel,
            "card_reader_metadata" to metadata,
            "card_reader_battery_status" to batteryStatus,
            "card_reader_firmware_version" to firmwareVersion,
            "card_reader_firmware_update" to firmwareUpdate,
            "card_reader_hardware_variant" to hardwareVariant,
            "card_reader_serial_number" to serialNumber,
        )
    }

    /**
     * Includes the computed firmwareNeedsUpdate, so printing an instance runs the model-specific
     * version check.
     */
    override fun toString(): String {
        return mapOf(
            "name" to name,
            "cardReaderType" to cardReaderType,
            "cardReaderModel" to cardReaderModel,
            "batteryStatus" to batteryStatus,
            "metadata" to metadata,
            "bluetoothDevice" to bluetoothDevice,
            "firmwareVersion" to firmwareVersion,
            "firmwareNeedsUpdate" to firmwareNeedsUpdate,
            "firmwareUpdate" to firmwareUpdate,
            "hardwareVariant" to hardwareVariant,
            "serialNumber" to serialNumber,
        ).toString()
    }

    /**
     * Any CardReaderInfo implementation can compare equal to this one if name, type and model
     * match, even when firmware, battery or serial details differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is CardReaderInfo &&
                other.name == name &&
                other.cardReaderType == this.cardReaderType &&
                other.cardReaderModel == this.cardReaderModel
    }

    /**
     * Uses the same three fields as equals; a null field hashes to 0 through Kotlin's nullable
     * hashCode.
     */
    override fun hashCode(): Int {
        return name.hashCode().times(31)
            .plus(cardReaderType.hashCode()).times(31)
            .plus(cardReaderModel.hashCode())
    }

    internal companion object {

        /**
         * When data is null or a key is missing, the model defaults to UNKNOWN, battery defaults
         * to UNKNOWN, the type falls back to the model's own type, and the other fields become
         * null.
         */
        fun fromActiveCardReader(cardReaderInfo: BaseCardReaderInfo?, data: Map<String, Any?>?): BaseCardReaderInfo {
            Logger.v("data=$data")
            val cardReaderModel = data?.let { getCardReaderModel(it) } ?: CardReaderModel.UNKNOWN
            val cardReaderType = data?.let { getCardReaderType(it) } ?: cardReaderModel.cardReaderType
            // The Bluetooth device can only come from an existing instance; a newly built instance
            // has no device, so a Bluetooth reader falls back to the model name.
            val cardReaderName = getCardReaderName(cardReaderType, cardReaderModel, cardReaderInfo?.bluetoothDevice)
            val cardReaderMetadata = data?.let { getMetadata(it) } as? Map<String, Any>
            val batteryStatus = data?.let { getBatteryStatus(it) } ?: BatteryStatus.UNKNOWN
            val firmwareVersion = data?.let { getFirmwareVersion(it) }
            val firmwareUpdate = data?.let { getFirmwareUpdate(it) }
            val hardwareVariant = data?.let { getHardwareVariant(it) }
            val serialNumber = data?.let { getSerialNumber(it) }

            // An existing instance is updated and returned, which keeps its reader type, Bluetooth
            // device and cardReaderManager; the type read from data is applied only when a new
            // instance is built.
            return cardReaderInfo?.apply {
                name = cardReaderName
                this.cardReaderModel = cardReaderModel
                metadata = cardReaderMetadata
                this.batteryStatus = batteryStatus
                this.firmwareVersion = firmwareVersion
                this.firmwareUpdate = firmwareUpdate
                this.hardwareVariant = hardwareVariant
                this.serialNumber = serialNumber
            } ?: BaseCardReaderInfo(
                name = cardReaderName,
                cardReaderType = cardReaderType,
                cardReaderModel = cardReaderModel,
                metadata = cardReaderMetadata,
                batteryStatus = batteryStatus,
                firmwareVersion = firmwareVersion,
                firmwareUpdate = firmwareUpdate,
                hardwareVariant = hardwareVariant,
                serialNumber = serialNumber,
            )
        }

        /**
         * Used when no reader data is available; the name never comes from a Bluetooth device
         * here.
         */
        fun fromCardReaderModel(cardReaderModel: CardReaderModel): BaseCardReaderInfo {
            val cardReaderType = cardReaderModel.cardReaderType
            val cardReaderName = getCardReaderName(cardReaderType, cardReaderModel, null)
            return BaseCardReaderInfo(
                name = cardReaderName, cardReaderType = cardReaderType, cardReaderModel = cardReaderModel
            )
        }

        @Suppress("UNCHECKED_CAST")
        private fun getMetadata(data: Map<String, Any?>): Map<String, Any?>? =
            data["card_reader_metadata"]?.let { cardReaderModel ->
                cardReaderModel as? Map<String, Any?>
            }

        private fun getBatteryStatus(data: Map<String, Any?>): BatteryStatus? =
            data["card_reader_battery_status"] as? BatteryStatus

        private fun getCardReaderModel(data: Map<String, Any?>): CardReaderModel? =
            data["card_reader_model"] as? CardReaderModel

        /**
         * UNKNOWN readers get no name; for Bluetooth readers the device-derived name wins and the
         * model name is the fallback.
         */
        private fun getCardReaderName(
            cardReaderType: CardReaderType, cardReaderModel: CardReaderModel, bluetoothDevice: BluetoothDevice?
        ): String? {
            return when (cardReaderType) {
                CardReaderType.UNKNOWN -> null
                CardReaderType.BUILT_IN, CardReaderType.AUDIO_JACK -> cardReaderModel.getCardReaderModelName()
                CardReaderType.BLUETOOTH -> BaseBluetoothCardReaderHelper.getCardReaderName(bluetoothDevice)
                    ?: cardReaderModel.getCardReaderModelName()
            }
        }

        private fun getCardReaderType(data: Map<String, Any?>): CardReaderType? {
            return data["card_reader_type"] as? CardReaderType
        }

        private fun getFirmwareUpdate(data: Map<String, Any?>): FirmwareUpdate? {
            return data["card_reader_firmware_update"] as? FirmwareUpdate
        }

        private fun getFirmwareVersion(data: Map<String, Any?>): String? {
            return data["card_reader_firmware_version"] as? String
        }

        private fun getHardwareVariant(data: Map<String, Any?>): String? {
            return data["card_reader_hardware_variant"] as? String
        }

        private fun getSerialNumber(data: Map<String, Any?>): String? {
            return data["card_reader_serial_number"] as? String
        }
    }
}
