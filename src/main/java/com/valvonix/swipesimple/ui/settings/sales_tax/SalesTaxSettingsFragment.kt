/*
 * Lists the tax rates in a RecyclerView and draws each row in one of two modes, chosen by the
 * adapter's isEditing flag. In normal mode, an admin's tap opens ModifyTaxRateActivity with that
 * rate's id. In bulk edit mode, a tap adds the rate to the fragment's taxRates selection or
 * removes it, matched by id. For admins, an ItemTouchHelper built on TaxRateDragCallback is
 * attached over the adapter, and saveTaxRateOrder sends every rate's list position as its sort
 * order in one bulk update, then caches the returned list. When the view model's editMode turns
 * false, any open action mode is finished.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax

import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel
import com.valvonix.swipesimple.core.ui.BaseFragment
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateActivity
import session.SessionRepository
import app.taxrate2.valueIfSucceeded
import app.request.LifecycleExtKt
import app.salestax.databinding.SalesTaxSettingsBinding
import app.salestax.databinding.TaxRateRowBindingBase
import raldavik.ReorderableAdapter
import raldavik.TaxRateDragCallback

/*
* Shows the sales tax rates. Admins can reorder them by drag and drop
* and edit them.
* */
class SalesTaxSettingsFragment : BaseFragment() {

    // Tax rates selected while bulk editing.
    @JvmField
    val taxRates: ArrayList<TaxRateApiModel> = ArrayList()
    /**
     * Set when the edit menu item starts bulk editing, and kept so the editMode observer can close
     * it later.
     */
    var actionMode: ActionMode? = null
    lateinit var viewModel: SalesTaxSettingsViewModel
    lateinit var binding: SalesTaxSettingsBinding
    lateinit var taxRateAdapter: TaxRateAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws here if no view model comes back, so the view is never built without one.
        viewModel = getActivityViewModel(this, SalesTaxSettingsViewModel::class.java)!!
        binding = initBinding(
            inflater,
            R.layout.fragment_sales_tax_settings,
            container,
            false
        )
        binding.setViewModel(viewModel)

        // Admin status is read once, when the view is created, to decide whether rows can be
        // dragged and the switch stays enabled.
        val isAdmin = SessionRepository.isAdmin()
        taxRateAdapter = TaxRateAdapter()
        binding.taxRateList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = taxRateAdapter
        }

        if (isAdmin) {
            binding.taxRateList.run {
                // The adapter set just above is a TaxRateAdapter, which extends
                // ReorderableAdapter, so this cast succeeds unless the adapter is swapped before
                // this point.
                val dragAdapter = adapter as? ReorderableAdapter
                    ?: throw RuntimeException("The RecyclerView must use an instanceof ${ReorderableAdapter::class.java.simpleName}")
                ItemTouchHelper(TaxRateDragCallback(dragAdapter)).attachToRecyclerView(this)
            }
        } else {
            binding.taxEnabledSwitch.isEnabled = false
        }

        // Values arrive untyped and are cast, so a non-Boolean value would throw
        // ClassCastException; a true value does nothing here, because the action mode is started
        // from the menu instead.
        LifecycleExtKt.observeWithLifecycle(viewModel.editMode, this) { isEditMode ->
            if (!(isEditMode as Boolean)) {
                actionMode?.finish()
            }
        }

        // Without this call the fragment gets no onPrepareOptionsMenu or onOptionsItemSelected
        // callbacks.
        setHasOptionsMenu(true)
        return binding.root
    }


    /**
     * Both items are shown only when tax is enabled and the user is an admin; for example, an
     * enabled tax seen by a non-admin hides both.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val taxEnabled = viewModel.taxEnabled
        val isAdmin = SessionRepository.isAdmin()
        val visible = taxEnabled && isAdmin
        menu.findItem(R.id.action_new_tax_rate).isVisible = visible
        menu.findItem(R.id.action_edit_tax_rates).isVisible = visible
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit_tax_rates -> {
                // If the fragment has no activity, actionMode stays null and there is nothing for
                // the editMode observer to finish.
                actionMode = activity?.startActionMode(BulkEditActionModeCallback(this))
            }
            else -> {
                // Returning false passes items this fragment does not handle on to other handlers.
                return false
            }
        }
        return true
    }


    companion object {
        /**
         * Selection is tested by id, not by object equality, so a different instance of the same
         * rate still counts as selected.
         */
        @JvmStatic
        fun SalesTaxSettingsFragment.isTaxRateSelected(id: String) =
            id in taxRates.map { it.id }
    }

    /**
     * Declared inner so rows can reach the fragment's taxRates, viewModel, activity and
     * startActivity.
     */
    inner class TaxRateAdapter : ReorderableAdapter(null) {
        var isEditing = false

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<TaxRateRowBindingBase>(
                LayoutInflater.from(activity),
                R.layout.item_tax_rate,
                parent,
                false,
                null
            )
            return TaxRateViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as TaxRateViewHolder
            val taxRate = items[position]
            val editing = isEditing
            with(viewHolder.binding) {
                setTaxRate(taxRate)
                val dragIcon = this.dragIcon
                val rateText = this.rateText
                val clickTarget = clickableLayout
                val bulkEditCheckbox = this.bulkEditCheckbox
                if (editing) {
                    clickTarget.setOnClickListener {
                        // The tap toggles selection: removeAll drops every entry with this id,
                        // duplicates included, and the checkbox is then read back from the list.
                        if (isTaxRateSelected(taxRate.id)) {
                            taxRates.removeAll { it.id == taxRate.id }
                        } else {
                            taxRates.add(taxRate)
                        }
                        bulkEditCheckbox.isChecked = isTaxRateSelected(taxRate.id)
                    }
                    bulkEditCheckbox.run {
                        isChecked = isTaxRateSelected(taxRate.id)
                        isVisible = true
                    }
                    rateText.isVisible = false
                    dragIcon.isVisible = true
                } else {
                    // The listener is set again on every bind because holders are recycled;
                    // passing null for non-admins clears a listener left from an earlier bind.
                    clickTarget.setOnClickListener(
                        if (SessionRepository.isAdmin()) {
                            View.OnClickListener { view ->
                                startActivity(
                                    Intent(view.context, ModifyTaxRateActivity::class.java)
                                        .putExtra("_initial_tax_rate_id_", taxRate.id)
                                )
                            }
                        } else {
                            null
                        }
                    )
                    bulkEditCheckbox.isVisible = false
                    rateText.isVisible = true
                    dragIcon.isVisible = false
                }
                // Applies the binding at once, so a recycled row does not show the previous rate's
                // data during layout.
                executePendingBindings()
            }
        }

        /**
         * For example, items [A, B, C] are sent with sort orders 0, 1 and 2.
         */
        override fun saveTaxRateOrder() {
            // Each tax rate's position in the list becomes its sort order.
            val sortedTaxRates = items.mapIndexed { index, taxRateApiModel ->
                taxRateApiModel.copy(sortOrder = index)
            }
            val repository = viewModel.taxRateService
            val updateRequest = repository.api.updateTaxRates(TaxRateApiModel.BulkPUT(sortedTaxRates))
                .valueIfSucceeded()
                .map { it.listItems }
                .doOnSuccess(repository::cacheTaxRates)
            // Wrapping in a Completable drops the returned list; caching already happened in
            // doOnSuccess, the request runs on the io scheduler and results come back on the main
            // thread.
            viewModel.subscribeTo(
                io.reactivex.internal.operators.completable.CompletableFromSingle(updateRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                {},
                {}
            )
        }
    }

    class TaxRateViewHolder(val binding: TaxRateRowBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            @JvmField
            val DEFAULT_INDEX: Int = 0
        }
    }

}
