/*
 * Data-binding base for one drawer row: icon, label and root views plus the DrawerItem variable.
 * Only the label is bound by the layout; DrawerItemAdapter sets the icon and background itself.
 */
package app.navdrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NavDrawerItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelView;
    public final ConstraintLayout rootLayout;
    public DrawerItem mDrawerItem;

    public NavDrawerItemBinding(Object obj, View view, ImageView imageView, TextView textView, ConstraintLayout constraintLayout) {
        // Zero observable fields, so nothing is registered for change callbacks.
        super(obj, view, 0);
        this.iconView = imageView;
        this.labelView = textView;
        this.rootLayout = constraintLayout;
    }

    public abstract void setDrawerItem(DrawerItem drawerItem);
}
