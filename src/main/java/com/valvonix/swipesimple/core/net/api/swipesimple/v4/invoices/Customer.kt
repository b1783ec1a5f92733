/*
 * Customer record with required id and name, optional email and phone.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices

data class Customer(
  val id: String,
  val name: String,
  val email: String?,
  val phone: String?
)
