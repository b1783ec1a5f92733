/*
 * Base data binding class for the modify-customer screen. It holds the located input fields, the
 * name label, the state spinner and the three state layouts. Binding the view model is left to the
 * subclass through setViewModel.
 */
package modifycustomer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.ui.customer_detail.modify.ModifyCustomerViewModel;

/**
 * Base for the modify-customer layout. The views come in from the subclass, already located,
 * in the order of the field names; the view model is its one observed variable.
 */
public abstract class ModifyCustomerBindingBase extends ViewDataBinding {
    /**
     * Each view is final and set once in the constructor with no null check, so a null passed by
     * the subclass stays null.
     */
    public final AppCompatEditText cityField;
    public final AppCompatEditText emailField;
    public final ConstraintLayout emptyLayout;
    public final TextView nameLabel;
    public final AppCompatEditText nameField;
    public final AppCompatEditText phoneField;
    public final ConstraintLayout loadedLayout;
    public final AppCompatSpinner stateSpinner;
    public final AppCompatEditText streetAddressField;
    public final ConstraintLayout unloadedLayout;
    public final AppCompatEditText zipField;
    /**
     * This class never assigns viewModel, so it stays null until a subclass stores one.
     */
    public ModifyCustomerViewModel viewModel;

    public ModifyCustomerBindingBase(Object bindingComponent, View view, AppCompatEditText cityField, AppCompatEditText emailField, ConstraintLayout emptyLayout, TextView nameLabel, AppCompatEditText nameField, AppCompatEditText phoneField, ConstraintLayout loadedLayout, AppCompatSpinner stateSpinner, AppCompatEditText streetAddressField, ConstraintLayout unloadedLayout, AppCompatEditText zipField) {
        // The 1 is ViewDataBinding's count of local fields that this binding observes for changes.
        super(bindingComponent, view, 1);
        this.cityField = cityField;
        this.emailField = emailField;
        this.emptyLayout = emptyLayout;
        this.nameLabel = nameLabel;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.loadedLayout = loadedLayout;
        this.stateSpinner = stateSpinner;
        this.streetAddressField = streetAddressField;
        this.unloadedLayout = unloadedLayout;
        this.zipField = zipField;
    }

    /**
     * Supplied by the subclass; nothing in this base class reads viewModel.
     */
    public abstract void setViewModel(ModifyCustomerViewModel viewModel);
}
