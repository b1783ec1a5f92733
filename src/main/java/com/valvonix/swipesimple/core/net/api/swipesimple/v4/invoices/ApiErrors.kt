/*
 * Holds error messages; firstErrorMessage returns the first, or null if none.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices

data class ApiErrors(
  val errors: List<String>
) {
  fun firstErrorMessage(): String? = errors.firstOrNull()
}
