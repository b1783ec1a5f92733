/*
 * Connects a layout made of a root ConstraintLayout and one RecyclerView to the data binding
 * runtime, with no variables and no observed fields. The public constructor maps the views once
 * and passes the list to the superclass. The private constructor clears the root's binding tag,
 * registers the binding on its view and asks for a first pass. invalidateAll sets a single pending
 * flag, and executeBindings only clears it, because no view takes a value.
 */
package app.categories.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.R;

import app.binding.RecyclerBinding;

public final class CategoryListBinding extends RecyclerBinding {
    /**
     * Maps the list's id to slot 1 of the mapped view array; slot 0 holds the root.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_ID_MAP = viewIds;
        viewIds.put(R.id.mCategoryList, 1);
    }

    public CategoryListBinding(DataBindingComponent bindings, View view) {
        // mapBindings fills a two-slot array, so the casts in the private constructor must use
        // exactly these indexes.
        this(
                bindings,
                view,
                ViewDataBinding.mapBindings(
                        bindings,
                        view,
                        2,
                        null,
                        VIEW_ID_MAP
                )
        );
    }

    // The layout's views are mapped once and shared by the superclass and this constructor.
    private CategoryListBinding(DataBindingComponent bindings, View view, Object[] views) {
        super(
                bindings,
                view,
                (RecyclerView) views[1]
        );

        ((ConstraintLayout) views[0]).setTag(null);

        // Storing the binding under R.id.dataBinding lets the data binding runtime find it again
        // from the root view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-bits starting value of dirtyFlags with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object observed,
            int field
    ) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }
}
