/*
 * Holds the coordinator layout and toolbar views for toolbar layout bindings; both are set once in
 * the constructor.
 */
package modifycustomer.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorToolbarBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;

    public CoordinatorToolbarBinding(Object bindingComponent, View view, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
        // The 1 tells ViewDataBinding to reserve one observable local field slot.
        super(bindingComponent, view, 1);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }
}
