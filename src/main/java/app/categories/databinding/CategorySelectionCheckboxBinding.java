package app.categories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a checkbox row whose only bound view is the name text; the layout gives it no value, so
 * a pass keeps the name the row already shows. The checkbox and divider are located but kept by
 * nothing.
 */
public final class CategorySelectionCheckboxBinding extends CategorySelectionItemBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_ID_MAP = viewIds;
        // Values are slots in the array from mapBindings; slots 0 and 1 (root and name) are found
        // by tag, 2 and 3 by id.
        viewIds.put(R.id.item_category_selection_checkbox, 2);
        viewIds.put(R.id.item_category_selection_cell_divider, 3);
    }

    public CategorySelectionCheckboxBinding(DataBindingComponent bindings, View root) {
        this(
            bindings,
            root,
            ViewDataBinding.mapBindings(
                bindings,
                root,
                4,
                null,
                VIEW_ID_MAP
            )
        );
    }

    // The layout's views are mapped once and shared by the superclass and this constructor.
    private CategorySelectionCheckboxBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(
            bindings,
            root,
            (ConstraintLayout) views[0],
            (TextView) views[1]
        );

        View divider = (View) views[3];

        ImageView checkbox = (ImageView) views[2];

        // These tags only served to locate views during mapping; clearing them leaves the views
        // untagged.
        this.root.setTag(null);
        nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit; executeBindings masks with 0x3, so any pending bit
            // rebinds the name to the text it already shows.
            dirtyFlags = 2L;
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
        long dirty;
        // Reading and clearing under the lock means a bit set during binding survives for the next
        // pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((dirty & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(nameText, nameText.getText());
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
