/*
 * Abstract binding for the tax rate editing layout: four ConstraintLayout panels for loading,
 * content, updating and deleting, plus edit texts for the name and the percentage. The subclass
 * supplies the views through the constructor and stores the model through setViewModel, so
 * viewModel stays null until that call.
 */
package taxrate;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateViewModel;

public abstract class ModifyTaxRateBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout deletingLayout;
    public final ConstraintLayout loadingLayout;
    public final AppCompatEditText nameEditText;
    public final AppCompatEditText percentageEditText;
    public ModifyTaxRateViewModel viewModel;
    public final ConstraintLayout updatingLayout;

    public ModifyTaxRateBinding(
            Object obj,
            View view,
            ConstraintLayout deletingLayout,
            ConstraintLayout contentLayout,
            ConstraintLayout loadingLayout,
            ConstraintLayout updatingLayout,
            AppCompatEditText nameEditText,
            AppCompatEditText percentageEditText) {
        // One local observed field is reserved; ModifyTaxRateBindingImpl registers the view model
        // in it.
        super(obj, view, 1);
        this.deletingLayout = deletingLayout;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.updatingLayout = updatingLayout;
        this.nameEditText = nameEditText;
        this.percentageEditText = percentageEditText;
    }

    /**
     * ModifyTaxRateBindingImpl implements this by registering the model for change callbacks and
     * scheduling a rebind.
     */
    public abstract void setViewModel(ModifyTaxRateViewModel modifyTaxRateViewModel);
}
