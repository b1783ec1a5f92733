/*
 * Abstract row binding that holds the five row views and the current tax rate. Subclasses
 * implement setTaxRate to store the model and mark it dirty, and they read the taxRate field
 * during their binding pass. The constructor reserves no observed-field slots, so changes inside
 * the model itself are not watched.
 */
package app.salestax.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

public abstract class TaxRateRowBindingBase extends ViewDataBinding {
    public final CheckBox bulkEditCheckbox;
    public final ConstraintLayout clickableLayout;
    public final ImageView dragIcon;
    public final TextView nameText;
    public final TextView rateText;

    /**
     * Set by setTaxRate and read once at the start of each pass; when it is null, both texts are
     * set to null.
     */
    public TaxRateApiModel taxRate;

    public TaxRateRowBindingBase(
        Object component,
        View view,
        CheckBox bulkEditCheckbox,
        ConstraintLayout clickableLayout,
        ImageView dragIcon,
        TextView nameText,
        TextView rateText
    ) {
        super(component, view, 0);
        this.bulkEditCheckbox = bulkEditCheckbox;
        this.clickableLayout = clickableLayout;
        this.dragIcon = dragIcon;
        this.nameText = nameText;
        this.rateText = rateText;
    }

    public abstract void setTaxRate(TaxRateApiModel taxRate);
}
