package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices

import bl.s_2

/**
 * Server error body as a list of strings. firstErrorMessage may return null, so callers need a
 * fallback message.
 */
data class ApiErrors(
  val errors: List<String>
) {
  fun firstErrorMessage(): String? = s_2.R0(errors)
}
