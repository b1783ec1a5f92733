package app.ui.taxes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.newcharge2.TaxChoice
import com.valvonix.swipesimple.R

/**
 * One radio row per tax choice; the row equal to [selected] is checked. Tapping a row hands its
 * choice to the listener, which updates the selection.
 */
class TaxSelectionAdapter(val listener: TaxChoiceListener) :
    RecyclerView.Adapter<TaxSelectionAdapter.TaxChoiceViewHolder>() {

    val items: MutableList<TaxChoice> = ArrayList()
    var selected: TaxChoice? = null

    /**
     * Rebinds every row, for a new list or a new selection.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxChoiceViewHolder =
        TaxChoiceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_transaction_sales_tax_option, parent, false)
        )

    override fun onBindViewHolder(holder: TaxChoiceViewHolder, position: Int) {
        val choice = items[position]
        val radioButton: RadioButton =
            holder.itemView.findViewById<RadioButton>(R.id.cell_transaction_sales_tax_option_radio_button)!!
        radioButton.isChecked = choice == selected
        radioButton.text = when (choice) {
            is TaxChoice.Tax -> holder.itemView.context.getString(
                R.string.lbl_tax_rate_display_template,
                choice.taxRate.name,
                choice.taxRate.ratePercentageString
            )
            else -> holder.itemView.context.getString(R.string.lbl_no_tax)
        }
        // The whole row and the radio button both select; the button alone would miss taps on
        // the rest of the row.
        val onClick = View.OnClickListener { listener.onChoice(choice) }
        holder.itemView.setOnClickListener(onClick)
        radioButton.setOnClickListener(onClick)
    }

    class TaxChoiceViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
