/*
 * Abstract data-binding holder for the list-detail layout, holding its banner layout, title text,
 * coordinator and toolbar views; it declares no view model variable.
 */
package ui.transactions;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionListDetailBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final TextView title;
    public final CoordinatorLayout coordinator;
    public final Toolbar toolbar;

    public TransactionListDetailBinding(Object bindingComponent, View root, ConstraintLayout layout, TextView title, CoordinatorLayout coordinator, Toolbar toolbar) {
        // The 1 reserves one observed-field slot in the base binding.
        super(bindingComponent, root, 1);
        this.layout = layout;
        this.title = title;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }
}
