/*
 * Holds the inflated view of one modifier group row so ModifierGroupAdapter can look up its text
 * views when binding.
 */
package app.transaction.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ModifierGroupViewHolder extends RecyclerView.ViewHolder {
    public final View view;


    public ModifierGroupViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
