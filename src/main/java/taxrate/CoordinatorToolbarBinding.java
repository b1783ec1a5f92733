/*
 * Abstract data binding base for a layout with a CoordinatorLayout root and a Toolbar; the
 * subclass passes both views in and they are kept in final fields.
 */
package taxrate;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorToolbarBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;

    public CoordinatorToolbarBinding(Object obj, View view, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
        // The 1 is ViewDataBinding's local field count, leaving room for one observed object per
        // instance.
        super(obj, view, 1);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }
}
