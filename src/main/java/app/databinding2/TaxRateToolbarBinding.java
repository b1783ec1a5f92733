/*
 * Holds the coordinator and toolbar as final fields for the activity layout. The 1 passed to
 * ViewDataBinding makes room for one observable field, and the subclass decides what setViewModel
 * does with the model.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.ui.settings.sales_tax.create.CreateTaxRateViewModel;

/**
 * Base data binding for activity_create_tax_rate: the root coordinator and the toolbar.
 */
public abstract class TaxRateToolbarBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinator;
    public final Toolbar toolbar;

    public TaxRateToolbarBinding(Object bindingComponent, View view, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
        super(bindingComponent, view, 1);
        this.coordinator = coordinatorLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(CreateTaxRateViewModel createTaxRateViewModel);
}
