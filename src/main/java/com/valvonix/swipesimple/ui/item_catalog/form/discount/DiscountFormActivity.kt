/*
 * Runs the screen for creating or editing one discount. onCreate reads the mode from the intent
 * and sets up the toolbar, the amount fields and the unit toggle. It also registers the view model
 * observers. In edit mode it starts a fetch, and the discountResult observer fills the form when
 * the data arrives. Menu actions read the form back through currentUnit and currentAmount and pass
 * create, update or delete work to the view model as disposables. viewState switches between a
 * loading panel and the form, dialogEvent opens an error dialog, and dismissEvent closes the
 * screen.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.discount

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CoordinatorFormBinding
import app.discount.CreateDiscountFlow
import app.discount.DialogShowListener
import app.discount.DiscountUpdateAction
import app.discount.FetchDiscountFlow
import app.model.DiscountType
import app.request.PercentUtils
import app.request.LifecycleExtKt
import app.ui.common.ErrorDialogs
import app.ui.common.ViewActionListener
import app.ui.dialog2.GreenKeyDialogListener
import app.util2.CurrencyFormatter
import app.util2.CurrencyTextWatcher
import app.viewmodel.ErrorInfo
import app.util2.PercentTextWatcher
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount
import com.valvonix.swipesimple.core.ui.BaseActivity
import com.valvonix.swipesimple.views.Toggle
import com.google.android.material.textfield.TextInputLayout
import itemcatalog.EditMode
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class DiscountFormActivity : BaseActivity() {
    /**
     * Set first in onCreate, and every observer and menu action reaches the view model through
     * this field.
     */
    lateinit var viewModel: DiscountFormViewModel
    lateinit var binding: CoordinatorFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model and binding are created before anything else because the fetch flow and
        // the error dialog both use them.
        viewModel = initViewModel()
        binding = initBinding(R.layout.activity_discount_form)

        // Throws before any view is set up if the mode extra is missing or not recognised.
        val mode = editMode()

        if (mode == EditMode.EDIT) {
            // Edit mode needs the discount id extra, and without it the screen fails at once with
            // NoSuchElementException.
            val id = intent?.extras?.getString("initial.discount.id.extra") ?: throw NoSuchElementException("discount id not found")
            // The form fields are filled only by the discountResult observer registered below, not
            // here.
            viewModel.addDisposable(FetchDiscountFlow(viewModel, id))
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.apply {
            val titleResId = when (mode) {
                EditMode.CREATE -> R.string.lbl_create_discount
                EditMode.EDIT -> R.string.lbl_edit_discount
            }
            title = getString(titleResId)
            setDisplayHomeAsUpEnabled(true)
        }

        val formLayout = findViewById<ConstraintLayout>(R.id.discount_form_layout)!!
        val nameText = findViewById<TextView>(R.id.discount_form_name_text)!!
        val percentText = findViewById<EditText>(R.id.discount_form_amount_percent_text)!!
        // Both amount fields get watchers, so each field keeps its own formatting while the user
        // types.
        percentText.addTextChangedListener(PercentTextWatcher(percentText, null))
        val currencyText = findViewById<EditText>(R.id.discount_form_amount_currency_text)!!
        currencyText.addTextChangedListener(CurrencyTextWatcher(currencyText))

        val percentLayout = findViewById<TextInputLayout>(R.id.discount_form_amount_percent_layout)!!
        val currencyLayout = findViewById<TextInputLayout>(R.id.discount_form_amount_currency_layout)!!

        val unitToggle = findViewById<Toggle>(R.id.discount_form_unit_toggle)!!
        // Switching the unit shows only the matching amount field and resets the other one.
        unitToggle.listener = UnitToggleListener(percentLayout, currencyLayout, currencyText, this, percentText)

        val discountPopulator = DiscountPopulator(nameText, percentText, unitToggle, currencyText)
        // Observers use this activity as their lifecycle owner, so LiveData stops delivering to
        // them once it is destroyed.
        viewModel.discountResult.observe(this, LiveDataObserverWrapper(discountPopulator))

        val loadingLayout = findViewById<ConstraintLayout>(R.id.discount_form_loading_layout)!!
        val loadingLabel = findViewById<TextView>(R.id.discount_form_loading_label)!!
        viewModel.viewState.observe(this, LiveDataObserverWrapper(
            ErrorStateHandler(loadingLabel, loadingLayout, formLayout)
        ))

        // Every dialogEvent value must be an ErrorInfo, and the cast throws ClassCastException for
        // anything else.
        LifecycleExtKt.observeWithLifecycle(viewModel.dialogEvent, this) {
            it as ErrorInfo
            ErrorDialogs.showError(
                applicationContext,
                binding,
                true,
                it.error,
                it.errorDisplayMessage,
                supportFragmentManager,
                UnitProvider.INSTANCE,
                66
            )
        }
        viewModel.dismissEvent.observe(this, LiveDataObserverWrapper {
            finish()
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The keyboard is hidden for every menu item, including home.
        hideKeyboard()
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            // Create builds its fields straight from the form, and a parse failure in
            // currentAmount propagates out of this handler.
            R.id.action_create -> {
                val name = findViewById<TextView>(R.id.discount_form_name_text)!!.text.toString()
                val amount = currentAmount()
                val unit = currentUnit()
                val createFields = Discount.CreateFields(name, unit, amount)
                viewModel.addDisposable(CreateDiscountFlow(viewModel, createFields))
                true
            }
            // Delete only asks for confirmation here; the positive button hands the work to
            // ViewActionListener, and cancel just dismisses.
            R.id.action_delete -> {
                val askCreateNewPopup = AlertDialog.Builder(this)
                    .setTitle(getString(R.string.ask_delete_discount))
                    .setPositiveButton(
                        getString(R.string.delete),
                        ViewActionListener(1, this)
                    )
                    .setNegativeButton(getString(R.string.lbl_cancel), null)
                askCreateNewPopup.setOnKeyListener(GreenKeyDialogListener())
                val dialog = askCreateNewPopup.create()
                dialog.setOnShowListener(DialogShowListener(this, dialog, 0))
                dialog.show()
                true
            }
            R.id.action_update -> {
                val name = findViewById<TextView>(R.id.discount_form_name_text)!!.text.toString()
                val amount = currentAmount()
                val unit = currentUnit()
                // Update needs the discount already stored in viewModel.discount, so before the
                // fetch finishes the tap does nothing but still returns true.
                viewModel.discount?.let {
                    // copy keeps every other property of the loaded discount, and the update
                    // action gets both the original and the edited copy.
                    val modifiedDiscount = it.copy(name = name, value = amount, unit = unit)
                    viewModel.addDisposable(DiscountUpdateAction(viewModel, it, modifiedDiscount))
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A checked toggle means percent, the same mapping that DiscountPopulator and
     * UnitToggleListener use.
     */
    fun currentUnit(): DiscountType {
        val isPercentage = findViewById<Toggle>(R.id.discount_form_unit_toggle)!!.checked
        return if (isPercentage) DiscountType.PERCENT else DiscountType.CENTS
    }

    /**
     * Percent is scaled by 100 and rounded to the nearest whole number, the inverse of the /100 in
     * DiscountPopulator. For example, 12.5 gives 1250. Currency text must parse as US currency,
     * such as "$12.34", or NumberFormat throws ParseException. The result is held at scale 2
     * before toCents.
     */
    fun currentAmount(): Int {
        return when (currentUnit()) {
            DiscountType.PERCENT -> Math.round(PercentUtils.parsePercent(findViewById<TextView>(R.id.discount_form_amount_percent_text)!!.text.toString()) * 100f).toInt()
            DiscountType.CENTS -> CurrencyFormatter.toCents(CurrencyFormatter.scale(2, BigDecimal(NumberFormat.getCurrencyInstance(Locale.US).parse(findViewById<TextView>(R.id.discount_form_amount_currency_text)!!.text.toString()).toString())))
        }
    }

    /**
     * Called from both onCreate and onCreateOptionsMenu, and a missing or unknown mode extra
     * throws IllegalArgumentException that names EditMode.
     */
    fun editMode(): EditMode {
        val modeString = intent?.extras?.getString("discount.form.mode")
        val mode = EditMode.Lookup.find(modeString)
        return mode ?: throw IllegalArgumentException("${EditMode::class.java.simpleName} not found")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val mode = editMode()
        // The menu follows the same mode as the toolbar title, with CREATE and EDIT each choosing
        // their own menu resource.
        val menuResId = when (mode) {
            EditMode.CREATE -> R.menu.menu_item_catalog_create
            EditMode.EDIT -> R.menu.menu_item_catalog_modify
        }
        menuInflater.inflate(menuResId, menu)
        return true
    }

    companion object {
        const val FLAGS: Int = 0b0000000

    }
}
