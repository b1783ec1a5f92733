/*
 * Filter over settlement group ids; the single-id constructor wraps one id in a list.
 */
package com.valvonix.sdk.core.enums

data class SettlementGroupIdFilter (val ids: List<String>) : Filter(null) {
    constructor(id: String) : this(listOf(id))
}
