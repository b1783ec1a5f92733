/*
 * Binds a sales tax settings screen to SalesTaxSettingsViewModel. The view model is observed as
 * field 0. Its property changes set bits in dirtyFlags, and each rebind runs executeBindings,
 * which takes the bits and refreshes only the views whose mask they touch. The screen has a tax
 * switch, a tax rate list fed to a TaxRateAdapter, and content, header, bottom bar and loading
 * layouts whose visibility follows the view model's state. Toggling the switch runs
 * CollectTaxListener, which updates the view model, notifies the properties behind the switch,
 * bottom bar and header, and stores the setting.
 */
package app.salestax.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.currency.BindingAdapters
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsFragment.TaxRateAdapter
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsViewModel

/**
 * os holds the 14 views found by mapBindings. Indices 1 to 6 become the base binding's named
 * views, and 7 to 13 are the views listed in viewIds.
 */
class SalesTaxSettingsBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
): SalesTaxSettingsBinding(bindingComponent, view, os[1] as Switch,os[4] as RecyclerView,os[5] as ConstraintLayout,os[6] as TextView,os[3] as ConstraintLayout,os[2] as ConstraintLayout) {

    /**
     * Created once per binding and attached to the switch only on a full rebind (bit 0x80).
     */
    val taxCheckedListener = CollectTaxListener()

    override fun setViewModel(viewModel: SalesTaxSettingsViewModel?) {
        // Registers the view model as local field 0, so its notifications reach onFieldChange. Bit
        // 0x1 is in every mask below, so a new model refreshes every bound view.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(77)
        requestRebind()
    }

    // Each bit marks bindings to refresh; 0x80 refreshes everything.
    var dirtyFlags = -1L

    /**
     * dirtyFlags starts at -1, so every bit is set until invalidateAll below narrows it to 0x80.
     */
    init {
        (os[0] as ConstraintLayout).tag = null
        taxEnabledSwitch.tag = null
        taxRateList.tag = null
        contentLayout.tag = null
        headerText.tag = null
        bottomBar.tag = null
        loadingLayout.tag = null
        // Stores this binding on the root view so the data binding library can find it from the
        // view.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        @JvmField
        val viewIds: SparseIntArray = SparseIntArray()
        init {
            // Values 7 to 13 are slots in the mapBindings array for views that have IDs but no
            // bound expressions.
            viewIds.put(R.id.tax_enabled_layout, 7)
            viewIds.put(R.id.tax_enabled_layout_divider, 8)
            viewIds.put(R.id.tax_rate_list_loading_spinner, 9)
            viewIds.put(R.id.tax_rate_list_loading_label, 10)
            viewIds.put(R.id.tax_rate_list_label, 11)
            viewIds.put(R.id.tax_rate_list_deleting_spinner, 12)
            viewIds.put(R.id.tax_rate_list_deleting_label, 13)
        }
    }

    /**
     * Scans root for 14 views (indices 0 to 13) and passes the array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as a pending binding.
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the bits. 0x80 alone still matches every mask in
            // executeBindings.
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    // Variable 77 is the view model, the only one the layout declares
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 77) {
            setViewModel(variable as SalesTaxSettingsViewModel?)
            return true
        }
        return false
    }

    // localFieldId 0 is the view model; fieldId tells which of its properties changed
    override fun onFieldChange(localFieldId: Int, fieldValue: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(fieldValue as SalesTaxSettingsViewModel?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModel(viewModel: SalesTaxSettingsViewModel?, fieldId: Int): Boolean {
        // Maps each view-model property id to its own bit: 49 to 0x2 (switch), 40 to 0x4
        // (loading), 51 to 0x8 (bottom bar), 52 to 0x10 (rate list), 22 to 0x20 (content) and 23
        // to 0x40 (header). 0 sets 0x1, which refreshes them all.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            49 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            40 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            51 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            52 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            22 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            23 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
        }
        // Unknown property ids mark nothing and report no change.
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Takes and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var headerVisible = false
        var taxRates: List<TaxRateApiModel>? = null
        var bottomBarVisible = false
        var taxEnabled = false
        var contentVisible = false
        var loadingVisible = false
        val viewModel = this.viewModel
        // Each value is computed only when its mask matches. Otherwise it keeps a default, and the
        // view update that uses the same mask is skipped too.
        if ((dirtyFlags and 0xffL) != 0L) {
            bottomBarVisible = true

            // Example: taxEnabled true with a Loaded state whose taxRates is empty gives
            // headerVisible true. A Loaded list of two rates, or any other state, hides the
            // header.
            if ((dirtyFlags and 0xc1L) != 0L && viewModel != null) {
                val loaded = viewModel.state as? SalesTaxSettingsViewModel.ViewState.Loaded
                val empty = loaded?.taxRates?.isEmpty() ?: false
                headerVisible = viewModel.taxEnabled &&
                        viewModel.state is SalesTaxSettingsViewModel.ViewState.Loaded && empty
            } else {
                headerVisible = false
            }
            if ((dirtyFlags and 0x91L) != 0L && viewModel != null) {
                val loaded = viewModel.state as? SalesTaxSettingsViewModel.ViewState.Loaded
                // Any state other than Loaded yields an empty list, so the adapter is cleared
                // rather than left with old rates.
                taxRates = loaded?.taxRates ?: emptyList()
            } else {
                taxRates = null
            }
            // The bottom bar shows only when tax is enabled and the state is Loaded.
            if ((dirtyFlags and 0x89L) == 0L || viewModel == null || !viewModel.taxEnabled ||
                viewModel.state !is SalesTaxSettingsViewModel.ViewState.Loaded) {
                bottomBarVisible = false
            }
            contentVisible = if ((dirtyFlags and 0xa1L) != 0L && viewModel != null) {
                // The content layout is visible only for the Empty state.
                viewModel.state is SalesTaxSettingsViewModel.ViewState.Empty
            } else {
                false
            }
            taxEnabled = if ((dirtyFlags and 0x83L) != 0L && viewModel != null) {
                viewModel.taxEnabled
            } else {
                false
            }
            loadingVisible = if ((dirtyFlags and 0x85L) != 0L && viewModel != null) {
                viewModel.state is SalesTaxSettingsViewModel.ViewState.Loading
            } else {
                false
            }
        }
        if ((dirtyFlags and 0x83L) != 0L) {
            // Comparing first avoids re-setting the switch to its current state. Setting it to a
            // new value fires the checked listener, which writes back to the view model and the
            // stored settings.
            if (this.taxEnabledSwitch.isChecked != taxEnabled) {
                this.taxEnabledSwitch.isChecked = taxEnabled
            }
        }
        if ((dirtyFlags and 0x80L) != 0L) {
            if (this.taxCheckedListener == null) {
                this.taxEnabledSwitch.setOnCheckedChangeListener(null)
            } else {
                // Every check change, whether by the user or by the update above, runs
                // CollectTaxListener.
                this.taxEnabledSwitch.setOnCheckedChangeListener { _, _ -> this.taxCheckedListener.onChange() }
            }
        }
        if ((dirtyFlags and 0x91L) != 0L) {
            val items = taxRates ?: emptyList()
            // The list must already hold a TaxRateAdapter. If it has no adapter or one of another
            // type, binding throws.
            val adapter = this.taxRateList.adapter as? TaxRateAdapter
            if (adapter != null) {
                adapter.items = items
                // Replaces all items and redraws the whole list.
                adapter.notifyDataSetChanged()
            } else {
                throw RuntimeException("Use " + TaxRateAdapter::class.java.name + " with custom 'items' BindingAdapter")
            }
        }
        if ((dirtyFlags and 0xa1L) != 0L) {
            BindingAdapters.setVisible(this.contentLayout, contentVisible)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            BindingAdapters.setVisible(this.headerText, headerVisible)
        }
        if ((dirtyFlags and 0x89L) != 0L) {
            BindingAdapters.setVisible(this.bottomBar, bottomBarVisible)
        }
        if ((dirtyFlags and 0x85L) != 0L) {
            BindingAdapters.setVisible(this.loadingLayout, loadingVisible)
        }
    }

    // Listener Stub Implementations
    inner class CollectTaxListener: InverseBindingListener {
        override fun onChange() {
            // Writes the switch state back to the view model and the stored settings
            val isChecked = this@SalesTaxSettingsBinding2.taxEnabledSwitch.isChecked

            // With no view model set, nothing is written back or stored; the switch simply keeps
            // its new position.
            this@SalesTaxSettingsBinding2.viewModel?.let {

                val isCollectingTax = isChecked
                it.taxEnabled = isCollectingTax
                it.menuInvalidated.value = isCollectingTax
                // Ids 49, 51 and 23 set bits 0x2, 0x8 and 0x40. The next pass refreshes the
                // switch, bottom bar and header, and leaves the rate list, loading and content
                // views alone.
                it.notifyPropertyChanged(49)
                it.notifyPropertyChanged(51)
                it.notifyPropertyChanged(23)

                val settingsService = it.settingsService
                // Reads the stored settings and caches a copy with only isCollectTaxEnabled
                // changed, keeping all other fields.
                val existingSettings = settingsService.loadSettings()
                val updatedSettings = existingSettings.copy(isCollectTaxEnabled = isChecked)
                settingsService.cacheSettings(updatedSettings)

                // Logs the new value after it has been cached.
                settingsService.loggingService.info("SETTING UPDATE: collectTax = $isCollectingTax")
            }
        }
    }
}
