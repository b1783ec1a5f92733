/*
 * Shows one form that either creates a new item catalog category or edits an existing one,
 * depending on a mode string in the launching intent. In EDIT mode it starts loading the category
 * by id, and the mode also picks the toolbar title and the menu. The view model's streams fill the
 * name field, switch between the loading layout and the form, show error dialogs and close the
 * screen. Menu actions read the name field at click time and give create or update actions to the
 * view model as disposables. Delete first asks for confirmation in a dialog whose positive button
 * uses DialogClickListener.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.category

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.binding.CoordinatorContentBinding
import categoryform.CategoryUpdate
import categoryform.CreateCategoryAction
import categoryform.DialogClickListener
import categoryform.LoadCategoryAction
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.ui.BaseActivity
import app.ui.common.ErrorDialogs
import app.ui.dialog2.GreenKeyDialogListener
import itemcatalog.EditMode
import itemcatalog.ItemCatalogAction
import java.util.NoSuchElementException
import app.request.LifecycleExtKt
import app.viewmodel.ErrorInfo
import app.databinding.DialogColorListener

class CategoryFormActivity : BaseActivity() {

    lateinit var viewModel: CategoryFormViewModel
    lateinit var binding: CoordinatorContentBinding

    /**
     * The mode is read from the intent on every access, in both onCreate and onCreateOptionsMenu,
     * and a missing or unknown mode string throws IllegalArgumentException.
     */
    val formMode: EditMode
        get() {
            val mode = intent?.extras?.getString("category.form.mode")
            return EditMode.Lookup.find(mode)
                    ?: throw IllegalArgumentException("${EditMode::class.java.simpleName} not found")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = initViewModel()
        binding = initBinding(R.layout.activity_category_form)

        val mode = formMode
        if (mode == EditMode.EDIT) {
            // Only EDIT mode needs a category id, and a missing one throws before the toolbar is
            // set up.
            val categoryId = intent?.extras?.getString("initial.category.id.extra")
                    ?: throw NoSuchElementException("category id not found")
            // The load action is registered with the view model's disposables rather than held by
            // the activity.
            viewModel.addDisposable(LoadCategoryAction(viewModel, categoryId))
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let { s ->
            s.title = when (mode) {
                EditMode.CREATE -> getString(R.string.lbl_create_category)
                EditMode.EDIT -> getString(R.string.edit_category)
            }
            s.setDisplayHomeAsUpEnabled(true)
        }

        val formLayout = findViewById<ConstraintLayout>(R.id.category_form_layout)!!
        val nameText = findViewById<TextView>(R.id.category_form_name_text)!!
        // Each saved category's name is written back into the name field.
        viewModel.savedCategoryEvent.observe(this, Observer { category ->
            nameText.text = category.name
        })

        val loadingLayout = findViewById<ConstraintLayout>(R.id.category_form_loading_layout)!!
        val loadingLabel = findViewById<TextView>(R.id.category_form_loading_label)!!
        // A Search state shows its text in the loading layout and hides the form, while any other
        // state shows the form, so the two layouts are never visible together.
        viewModel.formState.observe(this, Observer { state ->
            if (state is ItemCatalogAction.Search) {
                loadingLabel.text = state.text
                loadingLayout.visibility = View.VISIBLE
                formLayout.visibility = View.GONE

            } else {
                loadingLayout.visibility = View.GONE
                formLayout.visibility = View.VISIBLE
            }
        })


        // Every dialog event is cast to ErrorInfo, so any other payload type throws here.
        LifecycleExtKt.observeWithLifecycle(viewModel.dialogEvent, this) { info ->
            info as ErrorInfo
            ErrorDialogs.showError(applicationContext, binding, true, info.error, info.errorDisplayMessage, supportFragmentManager, {}, 0)
        }

        // Any close event finishes the screen, whatever its value.
        viewModel.closeEvent.observe(this, Observer {
            finish()
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return with(item) {

            // The keyboard is hidden before any branch runs, including Home and items passed on to
            // super.
            hideKeyboard()

            when (itemId) {
                android.R.id.home -> {
                    finish()
                    true
                }

                // The name is taken exactly as typed, with no blank check in this method.
                R.id.action_create -> {
                    viewModel.addDisposable(CreateCategoryAction(viewModel,
                            findViewById<TextView>(R.id.category_form_name_text)!!.text.toString()))
                    true
                }

                R.id.action_update -> {
                    // If no category has been selected yet, for example while it is still loading,
                    // update sends nothing but still consumes the click.
                    val categoryToUpdate = viewModel.selectedCategory
                    val updatedName = findViewById<TextView>(R.id.category_form_name_text)!!.text.toString()
                    categoryToUpdate?.let {
                        viewModel.addDisposable(CategoryUpdate(viewModel, it.copy(name = updatedName)))
                    }
                    true
                }

                R.id.action_delete -> {
                    // Deletion can only start from the positive button's listener, and Cancel has
                    // no listener, so it just dismisses the dialog.
                    val dialogBuilder = AlertDialog.Builder(this@CategoryFormActivity)
                            .setTitle(getString(R.string.ask_delete_category))
                            .setMessage(getString(R.string.ask_delete_category_description))
                            .setPositiveButton(getString(R.string.delete), DialogClickListener(0, this@CategoryFormActivity))
                            .setNegativeButton(getString(R.string.lbl_cancel), null)
                    dialogBuilder.setOnKeyListener(GreenKeyDialogListener())
                    val dialog = dialogBuilder.create()
                    // The show listener is attached before show() so that it runs on the first
                    // display.
                    dialog.setOnShowListener(DialogColorListener(this@CategoryFormActivity, dialog, 1))
                    dialog.show()
                    true
                }

                else -> super.onOptionsItemSelected(this)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu set follows the mode, with create actions for CREATE and update and delete
        // actions for EDIT.
        val menuId = when (formMode) {
            EditMode.CREATE -> R.menu.menu_item_catalog_create
            EditMode.EDIT -> R.menu.menu_item_catalog_modify
        }
        menuInflater.inflate(menuId, menu)
        return true
    }

    companion object {
        const val requestCode = 0
    }
}
