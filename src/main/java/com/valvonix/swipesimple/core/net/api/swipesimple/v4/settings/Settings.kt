/*
 * Describes the settings payload exchanged with the v4 API as a Gson-mapped data class, where each
 * SerializedName gives the JSON key, which differs from the Kotlin name for several fields such as
 * signatureCode mapping to signatureMode. PUT wraps a Settings under a top-level settings key for
 * sending it back, and the nested enums give the allowed signature and package values.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings

import app.model.ToggleSetting
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings
import com.google.gson.annotations.SerializedName

/**
 * Only automaticAdjustment, offlineModeMaxAmount and softwarePackageDisplay are declared nullable;
 * the quick-item tax rates arrive as a list of objects, each carrying just an id.
 */
data class Settings(
    @SerializedName("automaticAdjustment") val automaticAdjustment: AutomaticAdjustmentSettings?,
    @SerializedName("signatureCode") val signatureMode: SignatureMode,
    @SerializedName("collectTax") val isCollectTaxEnabled: Boolean,
    @SerializedName("promptForTip") val isPromptForTipEnabled: Boolean,
    @SerializedName("tipLevel1") val tipLevel1: Float,
    @SerializedName("tipLevel2") val tipLevel2: Float,
    @SerializedName("tipLevel3") val tipLevel3: Float,
    @SerializedName("offlineModeActive") val isOfflineModeEnabled: Boolean,
    @SerializedName("offlineModeMaximumValue") val offlineModeMaxAmount: Int?,
    @SerializedName("askToSaveCard") val saveCardMode: ToggleSetting,
    @SerializedName("askToUseSavedCard") val canUseSavedCard: Boolean,
    @SerializedName("receiptCount") val receiptCount: Int,
    @SerializedName("receiptHeader") val receiptHeader: String,
    @SerializedName("receiptFooter") val receiptFooter: String,
    @SerializedName("softwarePackage") val softwarePackage: SoftwarePackage,
    @SerializedName("softwarePackageDisplay") val softwarePackageDisplay: String?,
    @SerializedName("printBatchReport") val isPrintBatchReportEnabled: Boolean,
    @SerializedName("quickItemTaxable") val isQuickItemTaxable: Boolean,
    @SerializedName("quickItemTaxRates") val quickItemTaxRateIds: List<QuickItemTaxRateId>,
) {
    data class QuickItemTaxRateId(
        @SerializedName("id") val id: String
    )

    data class PUT(
        @SerializedName("settings") val settings: Settings,
    )

    /**
     * Gson writes and reads these constants by name, so the toString text is for display only; for
     * example, ABOVE_25 shows as Above $25.
     */
    enum class SignatureMode {
        UNKNOWN, NEVER, ALWAYS, ABOVE_25;

        override fun toString() = when (this) {
            UNKNOWN -> "Unknown"
            NEVER -> "Never"
            ALWAYS -> "Always"
            ABOVE_25 -> "Above \$25"
        }
    }

    enum class SoftwarePackage {
        PAYMENTS_OR_TERMINAL, REGISTER
    }
}
