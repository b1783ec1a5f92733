/*
 * Describes a payment terminal for the SDK. It reports the BroadPOS manager app version on
 * RapidConnect terminals, decides from debugInfo whether surcharging is on, and flattens its
 * fields plus debugInfo into a string map. Both the surcharge check and the map read the debugInfo
 * map given at construction.
 */
package com.valvonix.sdk.common

import android.content.Context
import android.content.pm.PackageManager

import com.valvonix.sdk.common.enums.DeviceModel
import com.valvonix.sdk.common.utils.CrashlyticsEngine

class TerminalDeviceInfo constructor(
  val debugInfo: Map<String, String>,
  val deviceModel: DeviceModel,
  val deviceOSVersion: String?,
  val isDemoMode: Boolean?,
  val processingApplicationName: String?,
  val processingApplicationVersion: String?,
  serialNumber: String?
) : DeviceInfo("Terminal", null, null, null, serialNumber, 14, null) {

  fun getBroadPOSManagerVersion(context: Context): String? {
    // Stays null for terminals that are not RapidConnect. A missing manager package instead yields
    // the string "null" after the error is logged and reported as non-fatal.
    var version: String? = null

    if (isRapidConnect()) {
      Logger.v("called getBroadPOSManagerVersion for RapidConnect terminal.")
      try {
        version = context.packageManager.getPackageInfo("com.pax.us.pay.manager", 0)
          .versionName.toString()
      } catch (e: PackageManager.NameNotFoundException) {
        val messageText = "A NameNotFoundException was caught while attempting to get the " +
          "BroadPOS Manager Version from the terminal. For more details on this error, please" +
          " refer to this message: " + e.message + "."

        Logger.e("[TerminalDeviceInfo].getBroadPOSManagerVersion: $messageText")
        CrashlyticsEngine.INSTANCE.logNonFatal(PackageManager.NameNotFoundException(messageText))

        version = "null"
      }
    }

    return version
  }

  /**
   * @return true if the device is a RapidConnect terminal.
   */
  fun isRapidConnect(): Boolean =
    processingApplicationName != null &&
      processingApplicationName.compareTo("broadpos rapid connect", ignoreCase = true) == 0

  override fun isSurchargeEnabled(): Boolean {
    // Missing keys count as zero, but a present value that is not a number makes toFloat throw
    // NumberFormatException.
    val mode = debugInfo["surchargeFeeMode"] ?: ""
    val fee = debugInfo["surchargeFee"] ?: ""
    val percentFee = debugInfo["surchargeFeePercentage"] ?: ""
    val feeValue = if (fee.isEmpty()) 0.0F else fee.toFloat()
    val percentFeeValue = if (percentFee.isEmpty()) 0.0F else percentFee.toFloat()

    // D checks the fixed fee, P the percentage and H either one. For example, mode H with an empty
    // fee and a percentage of 3.5 returns true, while N or any other mode returns false.
    return when (mode) {
      "D" -> feeValue > 0.0F
      "H" -> feeValue > 0.0F || percentFeeValue > 0.0F
      "N" -> false
      "P" -> percentFeeValue > 0.0F
      else -> false
    }
  }

  override fun toMap(): HashMap<String, String> {
    val map = HashMap<String, String>()
    map["deviceModel"] = deviceModel.toString()
    // Null fields are written as UNKNOWN, so every value in the map is a non-null string.
    map["deviceOSVersion"] = deviceOSVersion ?: "UNKNOWN"
    map["isDemoMode"] = isDemoMode?.toString() ?: "UNKNOWN"
    map["osPlatform"] = osPlatform
    map["osVersion"] = osVersion
    map["processingApplicationName"] = processingApplicationName ?: "UNKNOWN"
    map["processingApplicationVersion"] = processingApplicationVersion ?: "UNKNOWN"
    map["serialNumber"] = this.serialNumber ?: "UNKNOWN"
    map["appVersionCode"] = appVersionCode
    map["appVersionName"] = appVersionName
    // Copied last, so a debugInfo key such as deviceModel overwrites the value set above.
    debugInfo.entries.forEach {
      map[it.key] = it.value
    }

    return map
  }
}
