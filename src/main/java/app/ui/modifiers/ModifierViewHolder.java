/*
 * Common base for the radio and checkbox modifier rows, letting the selection adapter bind either
 * kind with a modifier and its selected state.
 */
package app.ui.modifiers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;

public abstract class ModifierViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(ItemModifier itemModifier, boolean selected);

    public ModifierViewHolder(View view) {
        super(view);
    }
}
