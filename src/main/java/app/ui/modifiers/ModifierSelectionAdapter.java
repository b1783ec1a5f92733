/*
 * Shows item modifiers for selection: all rows are radio rows in single-choice mode, otherwise all
 * are checkbox rows. The items list, the selected list and the singleChoice flag are public and
 * mutable. Callers fill them, and this class has no method that notifies the adapter of changes. A
 * row binds as checked when the selected list contains its modifier, which relies on the
 * modifier's equals.
 */
package app.ui.modifiers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierSelectionAdapter extends RecyclerView.Adapter {
    public final ArrayList<ItemModifier> items = new ArrayList<>();
    public final ModifierSelectionListener listener;
    /**
     * Read for every position, so one flag decides the layout of all rows. After changing it, the
     * whole list must be rebound for the new view types to take effect.
     */
    public boolean singleChoice;
    public final ArrayList<ItemModifier> selected = new ArrayList<>();

    public ModifierSelectionAdapter(ModifierSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the enum ordinal, 0 for single choice and 1 for multiple choice, which
        // onCreateViewHolder maps back to a layout.
        return (this.singleChoice ? ModifierSelectionType.SINGLE_CHOICE : ModifierSelectionType.MULTIPLE_CHOICE).ordinal();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // View type 0 is single choice; any other value is multiple choice.
        int ordinal = (viewType == 0 ? ModifierSelectionType.SINGLE_CHOICE : ModifierSelectionType.MULTIPLE_CHOICE).ordinal();
        if (ordinal == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_item_modifier_selection_single_choice, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new RadioModifierViewHolder(view, this.listener);
        } else if (ordinal == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_item_modifier_selection_multiple_choice, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new CheckboxModifierViewHolder(view, this.listener);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ModifierViewHolder modifierViewHolder = (ModifierViewHolder) viewHolder;
        ItemModifier itemModifier = this.items.get(position);
        // Selection is by list membership, so a duplicate in selected still counts once, and an
        // equal but distinct modifier object also counts as selected.
        modifierViewHolder.bind(itemModifier, this.selected.contains(itemModifier));
    }
}
