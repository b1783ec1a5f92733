/*
 * Holds the already-located views of the account overview screen and the view model they show, as
 * an abstract base that a generated subclass completes.
 */
package app.accountoverview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvonix.swipesimple.ui.accountoverview.AccountOverviewViewModel;

/**
 * Base for the account overview layout (fragment_account_overview). The views come in from the
 * subclass, already located, in the order of the field names; the view model is its one observed
 * variable.
 */
public abstract class AccountOverviewBinding extends ViewDataBinding {
    /**
     * The ten view fields are final and fixed at construction, one per constructor parameter after
     * the root view, in the same order.
     */
    public final TextView averageChargeText;
    public final AppCompatSpinner dateSpinner;
    public final ProgressBar loadingIndicator;
    public final ImageView offlineIcon;
    public final TextView offlineMessageText;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView salesCountText;
    public final TextView taxAmountText;
    public final TextView tipAmountText;
    public final TextView totalChargeText;
    /**
     * The constructor leaves this null; because the field is not final, it can be assigned after
     * construction.
     */
    public AccountOverviewViewModel viewModel;

    public AccountOverviewBinding(Object bindingComponent, View view, TextView averageChargeText, AppCompatSpinner dateSpinner, ProgressBar loadingIndicator, ImageView offlineIcon, TextView offlineMessageText, SwipeRefreshLayout swipeRefreshLayout, TextView salesCountText, TextView taxAmountText, TextView tipAmountText, TextView totalChargeText) {
        // The third argument is the number of observable local fields that ViewDataBinding tracks
        // for change notifications, here one.
        super(bindingComponent, view, 1);
        this.averageChargeText = averageChargeText;
        this.dateSpinner = dateSpinner;
        this.loadingIndicator = loadingIndicator;
        this.offlineIcon = offlineIcon;
        this.offlineMessageText = offlineMessageText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.salesCountText = salesCountText;
        this.taxAmountText = taxAmountText;
        this.tipAmountText = tipAmountText;
        this.totalChargeText = totalChargeText;
    }

    /**
     * Left to the subclass; unlike the view fields, the view model can change after construction.
     */
    public abstract void setViewModel(AccountOverviewViewModel viewModel);
}
