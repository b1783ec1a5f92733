/*
 * Shows a modal dialog that lists tax choices for an item, with an unset entry first, and pushes
 * the user's pick into a fragment-scoped view model. onCreateDialog obtains the view model,
 * inflates the list layout and builds the alert dialog; onCreateView then wires an adapter and
 * three LiveData observers to that list and dialog. Tax rates from the view model rebuild the
 * adapter items, the selected choice sets the adapter's selected entry, and whether a selection
 * exists enables or disables the Done button. Taps flow back the other way: the adapter's listener
 * writes the choice to selectedTaxes, which its observer then reflects.
 */
package app.ui.taxes

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.currentbatch.DialogClickHandler
import app.newcharge2.TaxChoice
import app.ui.common.ViewModelFragment
import app.viewmodel.OwnerType
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.ui.new_charge.item_level_taxes.NewChargeItemTaxSelectionViewModel
import listeners.DialogClickListener

/**
 * Both lateinit fields are set in onCreateDialog() and read in onCreateView(), so
 * onCreateDialog() must run first or the
 * reads throw.
 */
public class TaxSelectionDialogFragment : ViewModelFragment() {

    public lateinit var viewModel: NewChargeItemTaxSelectionViewModel
    public lateinit var recyclerView: RecyclerView

    // Builds the selection dialog around the taxes recycler view.
    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel = getViewModel(
            NewChargeItemTaxSelectionViewModel::class.java,
            OwnerType.FRAGMENT
        )
        // Starts the view model once the dialog is created, which loads the tax rates.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModel.start()
            }
        })

        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.fragment_item_taxes_selection_dialog, null, false
        )
        // The non-null assertion throws during dialog creation if the inflated layout lacks this
        // id.
        recyclerView = view.findViewById<RecyclerView>(R.id.item_taxes_selection_recycler_view)!!

        // Back presses and outside taps are turned off below, so the dialog is meant to close
        // through its two buttons.
        val dialog = AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.lbl_done, DialogClickHandler(4, this))
            .setView(view)
            .setNegativeButton(R.string.lbl_cancel, DialogClickListener(7, this))
            .setOnCancelListener(TaxSelectionCancelListener(this))
            .setCancelable(false)
            .create()

        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val adapter = TaxSelectionAdapter(object : TaxChoiceListener {
            public override fun onChoice(choice: TaxChoice) {
                // Writing the value here triggers the selectedTaxes observer below, which updates
                // the adapter and refreshes it.
                viewModel.selectedTaxes.value = choice
            }
        })

        run {
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        }
        recyclerView.setAdapter(adapter)

        // Each emission clears and refills the list, so Unset.instance always leads it; an empty
        // rate list leaves only that entry.
        viewModel.taxRates.observe(this) { taxRates ->
            val items = adapter.items
            items.clear()
            items.add(TaxChoice.Unset.instance)
            val mapped: List<TaxChoice> = taxRates.map { TaxChoice.Tax(it) }
            items.addAll(mapped)
            adapter.refresh()
        }

        val selectedTaxes = viewModel.selectedTaxes
        selectedTaxes.observe(this) { choice ->
            adapter.selected = choice as TaxChoice?
            adapter.refresh()
        }

        // The cast holds because onCreateDialog returns an AlertDialog built by
        // AlertDialog.Builder.
        viewModel.hasSelection.observe(this) { canProceed ->
            val button = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            button.isEnabled = canProceed as Boolean
        }

        // Returning null leaves the dialog view from onCreateDialog() as the only content.
        return null
    }

    companion object {
        @JvmField
        public val DEFAULT_ARG: Int = 0
    }
}
