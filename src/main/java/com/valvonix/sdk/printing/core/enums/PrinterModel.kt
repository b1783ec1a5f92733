package com.valvonix.sdk.printing.core.enums

/**
 * A printer model. paperWidth is the printable width in dots.
 */
sealed class PrinterModel(
    val paperWidth: Int,
    val connectionType: PrinterConnectionType,
    val cashDrawerFeature: CashDrawerFeature
) {
    companion object {
        /**
         * Picks the model from a printer name such as "TSP143IIIU", "TSP654" or "mPOP".
         */
        @JvmStatic
        fun identifyPrinterModel(name: String): PrinterModel = when {
            name.contains("L200", ignoreCase = true) -> L200
            name.contains("mPOP", ignoreCase = true) -> MPOP
            name.startsWith("TSP143", ignoreCase = true) && name.endsWith("U", ignoreCase = true) -> TSP143U
            name.startsWith("TSP1", ignoreCase = true) -> TSP100
            else -> UnknownPrinterModel
        }
    }
}

/** Integrated 58 mm printer. */
object L200 : PrinterModel(384, PrinterConnectionType.INTEGRATED, CashDrawerFeature.NONE)

/** Star mPOP, 58 mm, with its own cash drawer. */
object MPOP : PrinterModel(384, PrinterConnectionType.BLUETOOTH, CashDrawerFeature.BUILT_IN)

/** Star TSP100 series on Bluetooth, 80 mm. */
object TSP100 : PrinterModel(576, PrinterConnectionType.BLUETOOTH, CashDrawerFeature.OPTIONAL_EXTERNAL)

/** Star TSP143 on USB, 80 mm. */
object TSP143U : PrinterModel(576, PrinterConnectionType.USB, CashDrawerFeature.OPTIONAL_EXTERNAL)

/** Any other Star printer, 80 mm. */
object UnknownPrinterModel : PrinterModel(576, PrinterConnectionType.BLUETOOTH, CashDrawerFeature.NONE)
