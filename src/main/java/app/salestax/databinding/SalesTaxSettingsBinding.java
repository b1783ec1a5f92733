/*
 * Abstract binding for the sales tax settings layout. It holds the tax-enabled switch, the tax
 * rate list, the content and loading layouts, the header text and the bottom bar. It also keeps
 * the view model variable, which concrete subclasses fill through setViewModel.
 */
package app.salestax.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsViewModel;

public abstract class SalesTaxSettingsBinding extends ViewDataBinding {
    public final Switch taxEnabledSwitch;
    public final RecyclerView taxRateList;
    public final ConstraintLayout contentLayout;
    public final TextView headerText;
    public final ConstraintLayout bottomBar;
    public final ConstraintLayout loadingLayout;

    /**
     * Holds whatever setViewModel was last given; a binding pass reads it from here.
     */
    public SalesTaxSettingsViewModel viewModel;

    public SalesTaxSettingsBinding(
        Object component,
        View view,
        Switch taxEnabledSwitch,
        RecyclerView taxRateList,
        ConstraintLayout contentLayout,
        TextView headerText,
        ConstraintLayout bottomBar,
        ConstraintLayout loadingLayout
    ) {
        // The 1 reserves one observed-field slot, slot 0, for a subclass to watch.
        super(component, view, 1);
        this.taxEnabledSwitch = taxEnabledSwitch;
        this.taxRateList = taxRateList;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.bottomBar = bottomBar;
        this.loadingLayout = loadingLayout;
    }

    public abstract void setViewModel(
        SalesTaxSettingsViewModel viewModel
    );
}
