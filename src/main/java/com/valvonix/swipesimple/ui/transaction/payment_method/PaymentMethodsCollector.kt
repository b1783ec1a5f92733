/*
 * Writes each combined list of buttons into the view model's UI state; update derives the new
 * state from the current one atomically, so concurrent updates are not lost.
 */
package com.valvonix.swipesimple.ui.transaction.payment_method

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import app.payment.PaymentMethodButton
import app.payment.PaymentMethodsUiState

internal class PaymentMethodsCollector(
    val model: TransactionPaymentMethodViewModel,
) : FlowCollector<List<PaymentMethodButton>> {

    override suspend fun emit(value: List<PaymentMethodButton>) {
        model.mutableUiState.update {
            PaymentMethodsUiState.copy(
                it, value, null, false, null, 14
            )
        }
    }
}
