/*
 * Holds a modifier group row's root view and an optional click callback; ModifierGroupAdapter
 * reads both fields when binding and does all the view work itself.
 */
package app.ui.modifiers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModifierGroupViewHolder extends RecyclerView.ViewHolder {
    public static final int stable;
    public final View rootView;
    public final Function0<Unit> onClick;

    static {
        stable = 0;
    }

    public ModifierGroupViewHolder(View view, Function0<Unit> function0) {
        super(view);
        this.rootView = view;
        this.onClick = function0;
    }
}
