/*
 * Base binding for a toolbar layout that keeps the root CoordinatorLayout and the Toolbar in final
 * fields. Subclasses such as CustomerDetailToolbarBinding pass both views in, and the super call
 * declares one locally observed field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinator;

    public final Toolbar toolbar;


    public ToolbarLayoutBinding(Object obj, View view, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
        super(obj, view, 1);
        coordinator = coordinatorLayout;
        this.toolbar = toolbar;
    }

}
