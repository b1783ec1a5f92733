/*
 * Abstract data-binding holder for the sub-detail layout: it exposes the banner layout, title
 * text, coordinator and toolbar views plus the bound view model, and implementations supply
 * setViewModel.
 */
package ui.transactions;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.ui.transaction_list.sub_detail.TransactionHistorySubDetailViewModel;

public abstract class TransactionHistorySubDetailBinding extends ViewDataBinding {
    public TransactionHistorySubDetailViewModel viewModel;
    public final ConstraintLayout layout;
    public final TextView title;
    public final CoordinatorLayout coordinator;
    public final Toolbar toolbar;

    public TransactionHistorySubDetailBinding(Object bindingComponent, View root, ConstraintLayout layout, TextView title, CoordinatorLayout coordinator, Toolbar toolbar) {
        // The 1 is the count of observed fields, matching the single view model slot that the
        // implementation registers as local field 0.
        super(bindingComponent, root, 1);
        this.layout = layout;
        this.title = title;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(TransactionHistorySubDetailViewModel viewModel);
}
