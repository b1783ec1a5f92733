/*
 * Connects a header layout, a root ConstraintLayout holding a name TextView, to the data binding
 * runtime without variables or observed fields. The constructor maps both views, gives the root to
 * the superclass and clears its binding tag. It then registers the binding on the view and calls
 * invalidateAll. A pass has nothing to write, so executeBindings only resets the pending flag that
 * hasPendingBindings reports.
 */
package app.categories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.R;

import app.binding.ConstraintRootBinding;

public final class CategorySelectionHeaderBinding extends ConstraintRootBinding {
    /**
     * Only the header name's id is mapped, to slot 1; the root takes slot 0.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_ID_MAP = viewIds;
        viewIds.put(R.id.item_category_selection_header_name, 1);
    }

    public CategorySelectionHeaderBinding(DataBindingComponent bindings, View view) {
        // The two-slot count must cover the highest index used in VIEW_ID_MAP.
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
    private CategorySelectionHeaderBinding(DataBindingComponent bindings, View view, Object[] views) {
        super(
            bindings,
            view,
            (ConstraintLayout) views[0]
        );

        TextView headerName = (TextView) views[1];

        // The root's binding tag is cleared once mapping is done; the superclass keeps the root as
        // constraintLayout.
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
        // Nothing in the layout is bound, so a pass only clears the flags, and hasPendingBindings
        // then returns false.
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
