package app.ui.taxes

import app.newcharge2.TaxChoice

/**
 * Told which row of the tax selection list was tapped.
 */
interface TaxChoiceListener {
    fun onChoice(choice: TaxChoice)
}
