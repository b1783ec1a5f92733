/*
 * Abstract data-binding holder for a summary row with a status icon, a label and an arrow icon; it
 * uses the sub-detail view model type, and implementations provide setViewModel.
 */
package ui.transactions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.ui.transaction_list.sub_detail.TransactionHistorySubDetailViewModel;

public abstract class TransactionHistorySummaryBinding extends ViewDataBinding {
    public TransactionHistorySubDetailViewModel viewModel;
    public final ImageView statusIcon;
    public final TextView label;
    public final ImageView arrowIcon;

    public TransactionHistorySummaryBinding(Object bindingComponent, View root, ImageView statusIcon, TextView label, ImageView arrowIcon) {
        super(bindingComponent, root, 1);
        this.statusIcon = statusIcon;
        this.label = label;
        this.arrowIcon = arrowIcon;
    }

    public abstract void setViewModel(TransactionHistorySubDetailViewModel viewModel);
}
