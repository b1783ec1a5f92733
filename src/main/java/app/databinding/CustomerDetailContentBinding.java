package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.ui.customer_detail.CustomerDetailViewModel;

/**
 * Holds the customer detail views, passed in by position and never replaced.
 */
public abstract class CustomerDetailContentBinding extends ViewDataBinding {
    /**
     * Arguments are positional: swapping two views of the same type still compiles but binds the
     * wrong view.
     */
    public CustomerDetailContentBinding(Object obj, View view, ConstraintLayout rootLayout, TextView nameText, TextView emailText, ConstraintLayout nameRow, ConstraintLayout emailRow,
                                        ConstraintLayout phoneRow, ConstraintLayout addressRow, TextView phoneText, ConstraintLayout notesRow, ConstraintLayout tagsRow, TextView notesText,
                                        ConstraintLayout birthdayRow, TextView birthdayText, ConstraintLayout spendRow, ConstraintLayout lastVisitRow) {
        super(1, view, obj);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.emailText = emailText;
        this.nameRow = nameRow;
        this.emailRow = emailRow;
        this.phoneRow = phoneRow;
        this.addressRow = addressRow;
        this.phoneText = phoneText;
        this.notesRow = notesRow;
        this.tagsRow = tagsRow;
        this.notesText = notesText;
        this.birthdayRow = birthdayRow;
        this.birthdayText = birthdayText;
        this.spendRow = spendRow;
        this.lastVisitRow = lastVisitRow;
    }

    /**
     * Implemented by subclasses; this class only declares the model field.
     */
    public abstract void setModel(CustomerDetailViewModel customerDetailViewModel);

    public final ConstraintLayout rootLayout;

    public final TextView nameText;

    public final TextView emailText;

    public final ConstraintLayout nameRow;

    public final ConstraintLayout emailRow;

    public final ConstraintLayout phoneRow;

    public final ConstraintLayout addressRow;

    public final TextView phoneText;

    public final ConstraintLayout notesRow;

    public final ConstraintLayout tagsRow;

    public final TextView notesText;

    public final ConstraintLayout birthdayRow;

    public final TextView birthdayText;

    public final ConstraintLayout spendRow;

    public final ConstraintLayout lastVisitRow;

    /**
     * The only mutable field; null until a model is assigned.
     */
    public CustomerDetailViewModel model;
}
