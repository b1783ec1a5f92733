/*
 * Concrete binding for one drawer row with two dirty bits under this object's lock: bit 1 when
 * setDrawerItem runs and bit 2 from invalidateAll. executeBindings takes and clears them and, if
 * either was set, sets the label text from the item's label resource; the icon is left to
 * DrawerItemAdapter.
 */
package app.navdrawer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.valvonix.swipesimple.R;

public final class NavDrawerItemBindingImpl extends NavDrawerItemBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, in slot 2; the label in slot 1 and the root in slot 0 come
        // from binding tags.
        sViewsWithIds.put(R.id.nav_drawer_item_icon, 2);
    }

    public long mDirtyFlags;

    public NavDrawerItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private NavDrawerItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[0]);
        // All bits set until invalidateAll below replaces them with 2.
        this.mDirtyFlags = -1;
        this.labelView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int labelRes = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DrawerItem drawerItem = this.mDrawerItem;
        // 3 covers both bits: after construction the flags are 2, after setDrawerItem 1, and
        // either makes flags & 3 nonzero.
        if ((dirtyFlags & 3L) != 0L && drawerItem != null) {
            labelRes = drawerItem.getLabel();
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.labelView.setText(labelRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields exist, so there is never a change callback to handle.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 24 is accepted and routed to setDrawerItem.
        if (24 == variableId) {
            setDrawerItem((DrawerItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setDrawerItem(DrawerItem drawerItem) {
        this.mDrawerItem = drawerItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
}
