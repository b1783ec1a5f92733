/*
 * Edits one tax rate, whose id comes from the "_initial_tax_rate_id_" extra that the settings
 * fragment sets. The id is handed to the view model only if it holds none yet, and the view
 * model's errorMessage and Finished event are shown as snackbars and close the screen. The delete
 * and update menu actions work only with the rate held while the view model's state is Loaded.
 * Update builds a copy with the entered name and parsed rate, sends it with a PUT, and writes the
 * response into rateStore.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.modify

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel
import com.valvonix.swipesimple.core.ui.BaseActivity
import com.google.android.material.snackbar.Snackbar
import app.taxrate2.valueIfSucceeded
import taxrate.CoordinatorToolbarBinding
import app.ui.dialog2.GreenKeyDialogListener
import app.databinding.DialogColorListener

class ModifyTaxRateActivity : BaseActivity() {

    lateinit var viewModel: ModifyTaxRateViewModel
    lateinit var binding: CoordinatorToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = initViewModel()
        binding = initBinding(R.layout.activity_modify_tax_rate)
        // With no id extra the activity throws and crashes, so it can only be opened with that
        // extra set.
        val taxRateId = intent?.extras?.getString("_initial_tax_rate_id_")
            ?: throw RuntimeException("This activity must be created via buildIntent()")
        viewModel.run {
            // An id the view model already holds is kept rather than replaced by the intent's id.
            if (this.taxRateId == null) {
                this.taxRateId = taxRateId
            }
            errorMessage.observe(this@ModifyTaxRateActivity) { message ->
                if (message != null) {
                    Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
                }
            }
            events.observe(this@ModifyTaxRateActivity) { event ->
                when (event) {
                    is ModifyTaxRateViewModel.Event.Finished -> finish()
                    else -> {/* ignore */}
                }
            }
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            title = getString(R.string.edit_tax_rate)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_modify_tax_rate, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The keyboard is hidden before any item is handled, the up button included.
        hideKeyboard()
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return when (item.itemId) {
            R.id.action_delete_tax_rate -> {
                // If the state is not Loaded, the prompt's name and percentage fall back to the
                // "unknown" string.
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.ask_delete_tax_rate))
                    .setMessage(
                        viewModel.getApp().getString(
                            R.string.template_delete_tax_rate_prompt,
                            (viewModel.state as? ModifyTaxRateViewModel.LoadState.Loaded)?.taxRate?.name
                                ?: viewModel.getApp().getString(R.string.unknown),
                            (viewModel.state as? ModifyTaxRateViewModel.LoadState.Loaded)?.taxRate?.ratePercentageString
                                ?: viewModel.getApp().getString(R.string.unknown)
                        )
                    )
                    .setPositiveButton(getString(R.string.delete)) { _, _ ->
                        viewModel.deleteTaxRate((viewModel.state as? ModifyTaxRateViewModel.LoadState.Loaded)?.taxRate)
                    }
                    .setNegativeButton(getString(R.string.lbl_cancel)) { _, _ -> }
                    .apply {
                        setOnKeyListener(GreenKeyDialogListener())
                    }
                    .create()
                    .apply {
                        setOnShowListener(DialogColorListener(this@ModifyTaxRateActivity, this, 3))
                        show()
                    }
                true
            }
            R.id.action_update_tax_rate -> {
                // With no Loaded rate, the press is consumed and nothing is sent.
                val taxRate = (viewModel.state as? ModifyTaxRateViewModel.LoadState.Loaded)
                    ?.taxRate
                    ?: return true
                val modifiedTaxRate = taxRate.copy(
                    name = viewModel.name,
                    rateValue = try {
                        TaxRateApiModel
                            .getRateValueFromPercentageString(
                                viewModel.ratePercentage
                            )
                    } catch (e: Exception) {
                        viewModel.showMessage(R.string.error_invalid_tax_rate_entry)
                        return true
                    }
                )
                val repository = viewModel.taxRateService
                // Order of the chain: the PUT and valueIfSucceeded, then the store write in
                // doOnSuccess, both subscribed on io; then delivery on the main thread;
                // onUpdateStarted runs when subscribed.
                val updateRequest = io.reactivex.internal.operators.single.SingleDoOnSubscribe(
                    io.reactivex.internal.operators.single.SingleObserveOn(
                        io.reactivex.internal.operators.single.SingleDoOnSuccess(
                            repository.api.updateTaxRate(
                                modifiedTaxRate.id,
                                TaxRateApiModel.PUT(modifiedTaxRate)
                            ).valueIfSucceeded(),
                            { updated -> repository.rateStore.update(with(repository) { updated.toStoreModel() }) }
                        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                    ),
                    viewModel::onUpdateStarted
                )
                viewModel.subscribeSingle(
                    updateRequest,
                    {
                        // The success callback receives the locally built modifiedTaxRate, not the
                        // server's response.
                        viewModel.onTaxRateUpdated(modifiedTaxRate)
                    },
                    viewModel::onTaxRateUpdateFailed
                )
                true
            }
            else -> {
                // Items not handled here are passed to the base class.
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }

}
