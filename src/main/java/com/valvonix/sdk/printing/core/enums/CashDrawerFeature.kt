package com.valvonix.sdk.printing.core.enums

/**
 * Whether a printer can pop open a cash drawer.
 */
enum class CashDrawerFeature {
    BUILT_IN,
    OPTIONAL_EXTERNAL,
    NONE
}
