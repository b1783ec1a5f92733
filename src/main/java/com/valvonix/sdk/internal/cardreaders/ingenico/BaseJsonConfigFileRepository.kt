/*
 * Supplies card reader configuration from files bundled in the app's assets. getFilePath refreshes
 * a local copy of provisioning.json in the app's files directory by deleting any earlier copy and
 * then copying the asset again, and returns the copy's absolute path. The other two reads go
 * straight to the assets. EMVConfigs.json is parsed with Gson into DOL parameters, and
 * provisioning.json is parsed with JSONObject to pull out a configuration version string.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico

import android.content.Context
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.common.interfaces.Logger as SdkLogger
import com.valvonix.sdk.internal.cardreaders.ingenico.interfaces.JsonConfigFileRepository
import com.valvonix.sdk.internal.cardreaders.ingenico.models.EmvConfigsDOLParameters
import com.google.gson.Gson
import org.json.JSONObject
import java.io.File
import java.io.IOException

internal class BaseJsonConfigFileRepository(
    private val context: Context,
    private val logger: SdkLogger = Logger
) : JsonConfigFileRepository {
    /**
     * Deleting before copying means the returned path points at a fresh copy of the asset, so a
     * stale or edited local file does not survive a call that completes.
     */
    override fun getFilePath() : String {
        deleteConfigFileFromLocalStorage()
        copyConfigFileToLocalStorage()

        val configFile = File(context.filesDir, "provisioning.json")
        return configFile.absolutePath
    }

    /// Reads the given file from the assets folder as text, or returns null if it can't be read
    private fun getJsonConfigFromAssets(fileName: String): String? {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (ex: IOException) {
            logger.e("error reading json config object from assets file, fileName=$fileName: error=${ex.message}")
            null
        }
    }

    // copy the provisioning config from assets into local storage
    private fun copyConfigFileToLocalStorage() {
        val configFile = File(context.filesDir, "provisioning.json")

        // Unlike getJsonConfigFromAssets, an IOException raised while opening or copying the asset
        // is not caught here and propagates out of getFilePath.
        val iptt = context.assets.open("provisioning.json")
        iptt.use { configInputStream ->
            configFile.outputStream().use { configOutputStream ->
                configInputStream.copyTo(configOutputStream, 1024)
            }
        }
    }

    override fun deleteConfigFileFromLocalStorage() {
        val configFile = File(context.filesDir, "provisioning.json")

        if (configFile.exists()) {
            configFile.delete()
        }
    }

    /**
     * A new Gson instance parses the asset text on every call, and nothing is cached between
     * calls.
     */
    override fun getEmvConfigsDOLParameters(): EmvConfigsDOLParameters {
        val text = getJsonConfigFromAssets("EMVConfigs.json")
        val gson = Gson()
        return gson.fromJson(text, EmvConfigsDOLParameters::class.java)
    }

    /**
     * Reads dynamic_conf_cust_str_ver from the first entry of processor_profile_config_list. The
     * result is null only when the asset can't be read; a missing key or an empty list makes the
     * JSON calls throw a JSONException instead.
     */
    override fun getRecommendedConfigVersion(): String? {
        val json = getJsonConfigFromAssets("provisioning.json")
        val jsonConfig = if (json != null) JSONObject(json) else null
        val processorProfile = jsonConfig?.getJSONArray("processor_profile_config_list")
        val configVersion = processorProfile?.getJSONObject(0)?.getString("dynamic_conf_cust_str_ver")
        return configVersion
    }
}
