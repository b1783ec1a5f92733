/*
 * Recomputes the invoice totals after the current item is added. The invoice fields are validated,
 * then every invoice item is turned into a cart line item and passed, with the view model's
 * adjustment, to CartAdjustmentCalculator. The results are written back to view model state in a
 * fixed order: subtotal, applied discount, applied tax, adjustment amount, item summaries, then
 * total. onDone runs only when validation passes.
 */
package app.invoice.ui

import app.cart.CartAdjustmentCalculator
import app.cart2.CartItem
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.AppliedTaxRate
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate

class InvoiceTotalsRecalc(
    private val viewModel: InvoiceViewModel,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.addItem()
        // `and` does not short-circuit, so every validator runs even after an earlier one fails.
        val fieldsValid = viewModel.customerName.validate() and
                viewModel.phoneAndEmail.phoneValidator.validate() and
                viewModel.phoneAndEmail.emailValidator.validate() and
                viewModel.invoiceNumber.validate()
        // Proceeds when the fields are valid and either the current item is valid or the invoice
        // already holds more than one item.
        if (fieldsValid and (viewModel.isValid() or (viewModel.items.size > 1))) {
            val cartItems = ArrayList<CartItem>()
            for (invoiceItem in viewModel.items) {
                val cartItem = with(viewModel) { invoiceItem.toLineItem() }
                cartItems.add(cartItem)
            }
            val cartAdjustmentCalculator = CartAdjustmentCalculator(
                cartItems,
                viewModel.getAdjustment()
            )
            // getTotal is read here, before the discount is applied. The same call at the end sets
            // totalState after the discount and adjustments have been computed.
            viewModel.subtotalState.value = cartAdjustmentCalculator.getTotal()
            val selectedDiscount: Discount? = viewModel.selectedDiscount.value
            val appliedDiscount = if (selectedDiscount != null) {
                // The calculator's discount value is stored as a positive amount whatever its
                // sign.
                val abs = Math.abs(cartAdjustmentCalculator.applyCartDiscount(selectedDiscount))
                AppliedDiscount(selectedDiscount, abs)
            } else {
                null
            }
            viewModel.appliedDiscount.value = appliedDiscount
            val adjustments = cartAdjustmentCalculator.computeAdjustments(
                viewModel.getAdjustment(), true
            )
            val selectedTaxRate: TaxRate? = viewModel.selectedTaxRate.value
            // With no tax rate selected, appliedTaxRate is cleared, as the discount is.
            if (selectedTaxRate != null) {
                viewModel.appliedTaxRate.value = AppliedTaxRate(
                    selectedTaxRate, adjustments.tax
                )
            } else {
                viewModel.appliedTaxRate.value = null
            }
            val currentAdjustment = viewModel.getAdjustment()
            if (currentAdjustment != null) {
                val isDualPricingEnabled =
                    currentAdjustment.adjustmentDisplay.isDualPricingEnabled
                val adjustment = adjustments.adjustment
                // With dual pricing, the discount is folded back into the adjustment. For example,
                // an adjustment of 300 and a discount of 150 give 450.
                val adjustmentAmount = if (isDualPricingEnabled) {
                    adjustment + (appliedDiscount?.amount ?: 0)
                } else {
                    adjustment
                }
                // Copies the current adjustment with only the amount replaced, then publishes the
                // copy.
                val updatedAdjustment = viewModel.getAdjustment()?.copy(
                    amount = adjustmentAmount
                )
                viewModel.adjustmentState.value = updatedAdjustment
            }

            val summaries = viewModel.cartItems
            val editedItems = viewModel.items
            val itemSummaries = editedItems.map {
                val item = with(viewModel) { it.toLineItem() }
                return@map item.summarize(viewModel.getAdjustment())
            }
            // The shared cartItems list is cleared and refilled, so it ends up holding one summary
            // per edited item.
            summaries.clear()
            summaries.addAll(itemSummaries)
            viewModel.totalState.value = cartAdjustmentCalculator.getTotal()
            onDone()
        }
    }
}
