/*
 * Shows the drawer entries as RecyclerView rows. The items list and selectedItem are public and
 * set from outside; this adapter calls no notify method, so a change appears only when the
 * RecyclerView rebinds rows. Each row gets its label from NavDrawerItemBinding, while icon,
 * background and click listener are set by hand in onBindViewHolder.
 */
package app.navdrawer;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.itemcatalog.ui.DialogClickListener;

public final class DrawerItemAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Stored as given, without a null check.
     */
    public final DrawerNavigationListener listener;

    public DrawerItem selectedItem;
    /**
     * Holds DrawerItem values in display order; an empty list shows no rows.
     */
    public final ArrayList items;

    public DrawerItemAdapter(Context context, DrawerNavigationListener drawerNavigationListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.listener = drawerNavigationListener;
        this.items = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawerItemViewHolder viewHolder = (DrawerItemViewHolder) holder;
        DrawerItem drawerItem = (DrawerItem) this.items.get(position);
        // Enum constants are singletons, so identity comparison matches equality; a null
        // selectedItem leaves every row unselected.
        boolean selected = drawerItem == this.selectedItem;
        Intrinsics.checkNotNullParameter(drawerItem, "drawerItem");
        NavDrawerItemBinding navDrawerItemBinding = viewHolder.binding;
        navDrawerItemBinding.setDrawerItem(drawerItem);
        // Runs the pending label binding now, so a recycled row does not briefly show the previous
        // item's label.
        navDrawerItemBinding.executePendingBindings();
        int icon = selected ? drawerItem.getSelectedIcon() : drawerItem.getIcon();
        navDrawerItemBinding.iconView.setImageResource(icon);
        ConstraintLayout constraintLayout = navDrawerItemBinding.rootLayout;
        int background;
        if (selected) {
            background = R.drawable.selected_drawer_item;
        } else {
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true the attribute resolves to the theme's selectable background
            // drawable, whose id becomes the unselected background.
            constraintLayout.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            background = typedValue.resourceId;
        }
        constraintLayout.setBackgroundResource(background);
        // A new listener per bind carries the row's current item, since rows are recycled across
        // positions.
        constraintLayout.setOnClickListener(new DialogClickListener(this, 1, drawerItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        NavDrawerItemBinding binding = (NavDrawerItemBinding) DataBindingUtil.inflate(
                LayoutInflater.from(this.context), R.layout.item_nav_drawer, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new DrawerItemViewHolder(binding);
    }

    public final class DrawerItemViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final NavDrawerItemBinding binding;

        public DrawerItemViewHolder(NavDrawerItemBinding navDrawerItemBinding) {
            super(navDrawerItemBinding.getRoot());
            this.binding = navDrawerItemBinding;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
