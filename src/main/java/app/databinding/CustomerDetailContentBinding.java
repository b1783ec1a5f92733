/*
 * Holds direct references to the views of the customer detail content layout, so callers can reach
 * them without looking them up again. It also holds the view model, which a concrete subclass
 * binds through setModel. The constructor receives every view already resolved and stores each one
 * in a public final field, so no view reference can change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.ui.customer_detail.CustomerDetailViewModel;

public abstract class CustomerDetailContentBinding extends ViewDataBinding {
    /**
     * Many parameters share a type (ConstraintLayout or TextView), so two arguments passed in
     * swapped order still compile but leave a field pointing at the wrong view; the argument order
     * must match these assignments exactly.
     */
    public CustomerDetailContentBinding(Object obj, View view, ConstraintLayout customerDetailContactDetailsName, TextView customerDetailContactDetailsEmail, TextView customerDetailEmailAddressDisplay, ConstraintLayout customerDetailEmailPhoneDisplay, ConstraintLayout customerDetailNoAddressTitle,
                                        ConstraintLayout customerDetailNoContactMethodsTitle, ConstraintLayout customerDetailPhoneNumberDisplay, TextView customerDetailTagList, ConstraintLayout customerDetailTags, ConstraintLayout customerDetailTagsTitle, TextView customerDetails,
                                        ConstraintLayout customerDetailsButtonLabel, TextView customerDetailsButtons, ConstraintLayout customerDetailsLayout, ConstraintLayout customerDetailsNoContacts) {
        // Hands obj to ViewDataBinding as the binding component and declares 1 locally observed
        // field.
        super(obj, view, 1);
        this.customerDetailContactDetailsName = customerDetailContactDetailsName;
        this.customerDetailContactDetailsEmail = customerDetailContactDetailsEmail;
        this.customerDetailEmailAddressDisplay = customerDetailEmailAddressDisplay;
        this.customerDetailEmailPhoneDisplay = customerDetailEmailPhoneDisplay;
        this.customerDetailNoAddressTitle = customerDetailNoAddressTitle;
        this.customerDetailNoContactMethodsTitle = customerDetailNoContactMethodsTitle;
        this.customerDetailPhoneNumberDisplay = customerDetailPhoneNumberDisplay;
        this.customerDetailTagList = customerDetailTagList;
        this.customerDetailTags = customerDetailTags;
        this.customerDetailTagsTitle = customerDetailTagsTitle;
        this.customerDetails = customerDetails;
        this.customerDetailsButtonLabel = customerDetailsButtonLabel;
        this.customerDetailsButtons = customerDetailsButtons;
        this.customerDetailsLayout = customerDetailsLayout;
        this.customerDetailsNoContacts = customerDetailsNoContacts;
    }

    /**
     * Left abstract so the concrete subclass decides how the model is stored and which bindings it
     * refreshes.
     */
    public abstract void setModel(CustomerDetailViewModel customerDetailViewModel);

    public final ConstraintLayout customerDetailContactDetailsName;

    public final TextView customerDetailContactDetailsEmail;

    public final TextView customerDetailEmailAddressDisplay;

    public final ConstraintLayout customerDetailEmailPhoneDisplay;

    public final ConstraintLayout customerDetailNoAddressTitle;

    public final ConstraintLayout customerDetailNoContactMethodsTitle;

    public final ConstraintLayout customerDetailPhoneNumberDisplay;

    public final TextView customerDetailTagList;

    public final ConstraintLayout customerDetailTags;

    public final ConstraintLayout customerDetailTagsTitle;

    public final TextView customerDetails;

    public final ConstraintLayout customerDetailsButtonLabel;

    public final TextView customerDetailsButtons;

    public final ConstraintLayout customerDetailsLayout;

    public final ConstraintLayout customerDetailsNoContacts;

    /**
     * Unlike the view fields, this one is neither final nor set by the constructor, so it stays
     * null until something assigns it and can be replaced later.
     */
    public CustomerDetailViewModel mModel;
}
