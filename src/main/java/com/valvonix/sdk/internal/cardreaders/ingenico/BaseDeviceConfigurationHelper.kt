/*
 * Drives reader setup through a nullable ConfigurationManager and turns its callback-based
 * commands into suspend functions. Each device command wraps a BaseDeviceResponseHandler around a
 * continuation, so the caller suspends until the reader answers and then gets a typed result or an
 * exception. configure runs in a fixed order. First it compares the reader's dynamic-configuration
 * version with the recommended one and pushes the JSON config when they differ. Then, once across
 * all instances, it sets the EMV DOL lists and selects the E2E key, tracked by the shared
 * companion flag isReaderConfigured.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico

import android.content.Context
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.common.Logger as ValvoNixLogger
import com.valvonix.sdk.internal.ExtensionsKt
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.FirmwareVersionResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.JsonProvisioningResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.ReadCapabilitiesResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.ReaderVersionResult
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.SelectE2EKeyResult
import com.valvonix.sdk.internal.cardreaders.ingenico.interfaces.DeviceConfigurationHelper
import com.valvonix.sdk.internal.cardreaders.ingenico.interfaces.JsonConfigFileRepository
import com.valvonix.sdk.internal.cardreaders.ingenico.interfaces.ProvisioningHandler
import com.valvonix.sdk.internal.cardreaders.ingenico.models.ProvisioningError
import com.valnetia.roamreaderunifiedapi.ConfigurationManager
import com.valnetia.roamreaderunifiedapi.constants.FirmwareComponentType
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage
import com.valnetia.roamreaderunifiedapi.data.Device
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class BaseDeviceConfigurationHelper(
    private val context: Context,
    private val configurationManager: ConfigurationManager?,
    private val jsonConfigFileRepository: JsonConfigFileRepository =
        BaseJsonConfigFileRepository(context),
    private val logger: Logger = ValvoNixLogger
) : DeviceConfigurationHelper {
    companion object {
        /**
         * Set only after configureEMV and selectE2EKey both return. Because it lives in the
         * companion, any new helper instance skips that step while it is true, and code in the
         * module can reset it.
         */
        internal var isReaderConfigured = false

        private const val PREFERRED_KEY_SLOT = 1
    }

    /**
     * Returns false when there is no ConfigurationManager; otherwise it returns whatever the
     * manager reports.
     */
    override fun activateDevice(device: Device): Boolean =
        (configurationManager?.activateDevice(device) ?: false)

    override suspend fun configure(provisioningHandler: ProvisioningHandler) {
        // An exception from provisioning ends configure before the EMV step and leaves
        // isReaderConfigured unchanged.
        if (isJsonProvisioningRequired()) {
            performJsonProvisioning(provisioningHandler)
        }
        if (!isReaderConfigured) {
            configureEMV()
            selectE2EKey()
            // Set after selectE2EKey resumes, so a key-selection error leaves the flag false and
            // the next configure call repeats EMV and key setup.
            isReaderConfigured = true
        }
    }

    override fun setCommandTimeout(durationInSeconds: Int) {
        configurationManager?.setCommandTimeout(durationInSeconds)
    }

    override suspend fun getReaderCapabilities(): ReadCapabilitiesResult =
        suspendCoroutine { continuation ->
            val deviceResponseHandler =
                BaseDeviceResponseHandler(continuation, resultType = ReadCapabilitiesResult::class)
            // With no manager the continuation is resumed with error 1503 at once. The safe call
            // on the next line then does nothing, so the continuation is resumed only once.
            if (configurationManager == null) continuation.resumeWithException(GeneralError("Reader fatal error.", 1503))
            configurationManager?.getDeviceCapabilities(deviceResponseHandler)
        }

    override suspend fun getReaderVersion(): ReaderVersionResult =
        suspendCoroutine { continuation ->
            val deviceResponseHandler =
                BaseDeviceResponseHandler(continuation, resultType = ReaderVersionResult::class)
            if (configurationManager == null) continuation.resumeWithException(GeneralError("Reader fatal error.", 1503))
            configurationManager?.readVersion(deviceResponseHandler)
        }

    private fun handleProvisioningProgress(
        provisioningHandler: ProvisioningHandler,
        progressMessage: ProgressMessage,
        additionalMessage: String?
    ) {
        // Only CommandSent is expected to carry a percentage in additionalMessage, parsed by
        // getIngenicoProgressPercentage. A null parse result, or any other message type, is logged
        // as an error instead of being forwarded.
        if (progressMessage == ProgressMessage.CommandSent) {
            ExtensionsKt.getIngenicoProgressPercentage(additionalMessage)?.let {
                provisioningHandler.onProvisioningProgress(it)
            } ?: "error evaluating provisioning progress AdditionalMessage: $additionalMessage".let {
                logger.e(it)
            }
        } else {
            "error evaluating provisioning progress ProgressMessage: $progressMessage".let {
                logger.e(it)
            }
        }
    }

    private suspend fun isJsonProvisioningRequired(): Boolean {
        val currentDeviceConfigVersion = getCurrentDeviceConfigVersion()
        val recommendedConfigVersion = jsonConfigFileRepository.getRecommendedConfigVersion()

        // No ordering is applied. Any mismatch returns true, whether the reader's version is older
        // or newer than the recommended one.
        return (currentDeviceConfigVersion != recommendedConfigVersion).also {
            if (it) {
                logger.d(
                    "reader configuration required, currentDeviceConfigVersion=" +
                            "$currentDeviceConfigVersion, recommendedConfigVersion=" +
                            recommendedConfigVersion
                )
            }
        }
    }

    /**
     * Suspends until the reader answers for PREFERRED_KEY_SLOT. A Failure response resumes with
     * its error, which propagates out of configure.
     */
    private suspend fun selectE2EKey(): SelectE2EKeyResult =
        suspendCoroutine { continuation ->
            val deviceResponseHandler =
                BaseDeviceResponseHandler(continuation, resultType = SelectE2EKeyResult::class)
            logger.d("called selectE2EKey")
            configurationManager?.selectE2EKey(PREFERRED_KEY_SLOT, deviceResponseHandler)
        }

    /**
     * Runs synchronously: the DOL lists from the repository are handed to the manager as they are,
     * with no reader round trip. With no manager the lists are read but not applied.
     */
    private fun configureEMV() {
        logger.d("called configureEMV")
        val emvConfigsDOLParameters =
            jsonConfigFileRepository.getEmvConfigsDOLParameters()

        configurationManager?.run {
            setExpectedAmountDOL(emvConfigsDOLParameters.amountDOLs)
            setExpectedOnlineDOL(emvConfigsDOLParameters.onlineDOLs)
            setExpectedResponseDOL(emvConfigsDOLParameters.responseDOLs)
            setExpectedContactlessOnlineDOL(emvConfigsDOLParameters.contactlessOnlineDOLs)
            setExpectedContactlessResponseDOL(emvConfigsDOLParameters.contactlessResponseDOLs)
        }
        logger.d("completed configureEMV")
    }

    /**
     * Reads the version of the DynamicConfiguration firmware component, which is the value
     * isJsonProvisioningRequired compares with the recommended version.
     */
    private suspend fun getCurrentDeviceConfigVersion(): String =
        suspendCoroutine<FirmwareVersionResult> { continuation ->
            val deviceResponseHandler =
                BaseDeviceResponseHandler(continuation, resultType = FirmwareVersionResult::class)
            if (configurationManager == null) continuation.resumeWithException(GeneralError("Reader fatal error.", 1503))
            configurationManager
                ?.getFirmwareVersion(FirmwareComponentType.DynamicConfiguration, deviceResponseHandler)
        }.version

    private suspend fun performJsonProvisioning(
        provisioningHandler: ProvisioningHandler
    ): JsonProvisioningResult {
        // The try covers the start callback, the path lookup and the reader command. A
        // GeneralError from any of them surfaces as ProvisioningError with the same message and
        // code, and other exception types pass through unchanged.
        try {
            provisioningHandler.onProvisioningStarted()
            val filePath = jsonConfigFileRepository.getFilePath()
            // Reader progress events go to handleProvisioningProgress while the coroutine waits
            // for the final response.
            return suspendCoroutine<JsonProvisioningResult> { continuation ->

                val deviceResponseHandler =
                    BaseDeviceResponseHandler(
                        continuation,
                        resultType = JsonProvisioningResult::class
                    ) { progressMessage: ProgressMessage, additionalMessage: String? ->
                        handleProvisioningProgress(
                            provisioningHandler,
                            progressMessage,
                            additionalMessage
                        )
                    }
                logger.d("called performJsonProvisioning")
                configurationManager?.performJsonProvisioning(filePath, deviceResponseHandler)
            }.also {
                // Runs only after a successful result. The local config file is deleted and
                // success is reported, so a failed run leaves the file in place.
                logger.d("completed performJsonProvisioning")
                jsonConfigFileRepository.deleteConfigFileFromLocalStorage()
                provisioningHandler.onProvisioningSuccess()
            }
        } catch (ex: GeneralError) {
            logger.d("throwing ProvisioningError")
            throw ProvisioningError(ex.message, ex.code)
        }
    }
}
