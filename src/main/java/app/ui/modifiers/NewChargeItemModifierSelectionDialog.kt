/*
 * A modal dialog that lets the user pick modifiers from one item modifier group, backed by a
 * fragment-scoped view model. onCreateDialog obtains the view model, inflates the layout, binds
 * the title and subtitle, and builds a non-cancelable AlertDialog. onCreateView then attaches the
 * list adapter to the RecyclerView that onCreateDialog looked up, and observes view model data to
 * refresh rows and the positive button. Taps change viewModel.selectedModifiers in place, then
 * publish it through modifierOptions, which feeds the adapter's selection back.
 */
package app.ui.modifiers

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ViewModelFragment
import app.viewmodel.OwnerType
import categoryform.DialogClickListener as CategoryFormDialogClickListener
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier
import com.valvonix.swipesimple.ui.new_charge.item_modifier_group.NewChargeItemModifierSelectionDialogViewModel
import listeners.DialogClickListener

class NewChargeItemModifierSelectionDialog : ViewModelFragment() {

    lateinit var viewModel: NewChargeItemModifierSelectionDialogViewModel
    lateinit var modifierSelectionRecyclerView: RecyclerView

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * The view model is fetched first because the lifecycle observer and the LiveData bindings
     * below both read it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel = getViewModel(
            NewChargeItemModifierSelectionDialogViewModel::class.java,
            OwnerType.FRAGMENT
        )

        // viewModel.start() is deferred until the fragment reaches ON_CREATE instead of being
        // called immediately.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                viewModel.start()
            }
        })
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_item_modifier_selection_dialog, null, false)

        val modifierGroupTitle = view.findViewById<TextView>(R.id.item_modifier_selection_dialog_title)
        val modifierGroupSubTitle = view.findViewById<TextView>(R.id.item_modifier_selection_dialog_subtitle)

        // The !! throws if the layout lacks this id. onCreateView reads this lateinit field, so
        // this method must have run first.
        modifierSelectionRecyclerView = view.findViewById<RecyclerView>(R.id.item_modifier_selection_recycler_view)!!

        val modifierRequiredLabelUpdater = PairTextBinder(
            modifierGroupTitle,
            modifierGroupSubTitle
        )

        viewModel.groupTitleAndSummary.observe(this, Observer(modifierRequiredLabelUpdater::invoke))

        // Outside touches, back presses and cancel calls cannot dismiss the dialog. Only the two
        // buttons close it.
        return AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.lbl_done, DialogClickListener(8, this))
            .setView(view)
            .setNegativeButton(R.string.lbl_cancel, CategoryFormDialogClickListener(2, this))
            .setOnCancelListener(ModifierDialogCancelListener(this))
            .setCancelable(false)
            .create()
            .apply { setCanceledOnTouchOutside(false) }
    }

    /**
     * Returns null, so the dialog content is only the view built in onCreateDialog. This method
     * only wires up the adapter and the observers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val onItemSelectedListener = object : ModifierSelectionListener {
            override fun onItemModifierSelected(item: ItemModifier) {
                val isSingleChoice = viewModel.isSingleChoiceRequired()
                val selectedModifiersList = viewModel.selectedModifiers

                // In single-choice mode, a tap replaces the whole selection. Tapping an item that
                // is already selected keeps it selected instead of toggling it off.
                if (isSingleChoice) {
                    selectedModifiersList.clear()
                    selectedModifiersList.add(item)
                } else {
                    val modifierGroup = viewModel.itemModifierGroup
                    val maxAllowed = modifierGroup.maximumAllowed
                    if (selectedModifiersList.contains(item)) {
                        selectedModifiersList.remove(item) // if already selected then toggle it
                    } else {
                        // A maximumAllowed of 0 means no limit. For example, with a maximum of 2
                        // and [a, b] selected, tapping c does nothing, while tapping a removes it.
                        if (maxAllowed == ZERO_INDEX || selectedModifiersList.size < maxAllowed) {
                            selectedModifiersList.add(item)
                        }
                    }
                }
                // The same mutable list is reassigned to modifierOptions so its observers fire and
                // copy it into adapter.selected.
                viewModel.modifierOptions.value = selectedModifiersList
                viewModel.updateSelectionValidity()
            }
        }

        val adapter = ModifierSelectionAdapter(onItemSelectedListener)
        val context = modifierSelectionRecyclerView.context
        modifierSelectionRecyclerView.layoutManager = LinearLayoutManager(context)
        modifierSelectionRecyclerView.adapter = adapter

        viewModel.isSingleRequiredChoice.observe(this, Observer { isSingleRequiredChoice: Boolean ->
            adapter.singleChoice = isSingleRequiredChoice
            adapter.notifyDataSetChanged()
        })

        viewModel.modifierList.observe(this, Observer { modifierList: List<ItemModifier> ->
            adapter.items.clear()
            adapter.items.addAll(modifierList)
            adapter.notifyDataSetChanged()
        })

        // The positive button reads Done when the group is required and Next otherwise. The cast
        // assumes the dialog built in onCreateDialog already exists.
        viewModel.showRequiredLabel.observe(this, Observer { isRequired: Boolean ->
            (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).text =
                getString(if (isRequired) R.string.lbl_done else R.string.lbl_next_all_caps)
        })


        // Notify the adapter when the list of selected modifiers is modified
        viewModel.modifierOptions.observe(this, Observer { selectedModifiers: List<ItemModifier> ->
            adapter.selected.clear()
            adapter.selected.addAll(selectedModifiers)
            adapter.notifyDataSetChanged()
        })

        // The positive button stays disabled until the view model reports a valid selection, which
        // updateSelectionValidity recalculates after each tap.
        viewModel.isSelectionValid.observe(this, Observer { isValid: Boolean ->
            (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = isValid
        })

        return null
    }
}
