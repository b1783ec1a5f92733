/*
 * Shows every ReceiptAction value as a list row and reuses recycled rows through a
 * ReceiptOptionsHolder kept in each view's tag. Each getView call rebinds the row's click handler
 * so it reports that row's action to the listener. It also sets the label for that action.
 */
package app.receipt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvonix.swipesimple.R

class ReceiptOptionAdapter(
    context: Context,
    listener: ReceiptOptionSelectionListener,
) : ArrayAdapter<ReceiptAction>(
    context, R.layout.item_receipt_option, ReceiptAction.values()
) {
    private val listener: ReceiptOptionSelectionListener = listener

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ReceiptOptionsHolder
        if (convertView == null) {
            val from = LayoutInflater.from(getContext())
            val inflate = from.inflate(R.layout.item_receipt_option, parent, false)
            val context = getContext()
            val holderView = ReceiptOptionsHolder(context, inflate, listener)
            inflate.tag = holderView
            holder = holderView
        } else {
            // A recycled view must carry the holder set as its tag when it was inflated.
            holder = convertView.tag as ReceiptOptionsHolder
        }
        // Position indexes the same values() array given to the superclass, so row order matches
        // the adapter's data.
        val receiptOption = ReceiptAction.values()[position]
        val optionLayout: ConstraintLayout = holder.view.findViewById<ConstraintLayout>(R.id.receipt_option_layout)!!
        // The handler is replaced on each bind, so a recycled row reports the action it now shows.
        optionLayout.setOnClickListener {
            holder.listener.onOptionSelected(receiptOption)
        }
        val optionText: TextView = holder.view.findViewById<TextView>(R.id.receipt_option_text)!!
        // The when is exhaustive, so any new ReceiptAction value needs a label here to compile.
        val labelRes = when (receiptOption) {
            ReceiptAction.PRINT_RECEIPT -> R.string.lbl_print_receipt
            ReceiptAction.EMAIL_RECEIPT -> R.string.lbl_email_receipt
            ReceiptAction.SEND_SMS_RECEIPT -> R.string.lbl_send_sms_with_receipt
        }
        optionText.text = holder.context.getString(labelRes)
        return holder.view
    }
}
