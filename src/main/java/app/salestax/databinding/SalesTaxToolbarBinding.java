/*
 * Abstract binding that holds the coordinator root and the toolbar. Its constructor reserves one
 * observed-field slot, which SalesTaxFragmentBinding reads as local field 0 holding the view
 * model.
 */
package app.salestax.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsViewModel;

public abstract class SalesTaxToolbarBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinator;
    public final Toolbar toolbar;

    public SalesTaxToolbarBinding(
        Object component,
        View view,
        CoordinatorLayout coordinator,
        Toolbar toolbar
    ) {
        super(component, view, 1);
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(
        SalesTaxSettingsViewModel viewModel
    );
}
