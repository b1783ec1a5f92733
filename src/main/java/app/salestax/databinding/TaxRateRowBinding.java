/*
 * Binds one tax rate row: the name and rate texts come from the TaxRateApiModel held in the base
 * class, while the clickable layout, bulk-edit checkbox and drag icon are only located.
 * setTaxRate, or setVariable with id 50, stores the model, sets dirty value 1 and schedules a
 * pass, and invalidateAll sets value 2. executeBindings takes and clears the flags under the lock.
 * If either flag was set, it writes the model's name and percentage string, or null to both texts
 * when no model is held.
 */
package app.salestax.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TaxRateRowBinding extends TaxRateRowBindingBase {
    /**
     * Ids map the clickable layout, checkbox and drag icon to slots 3 to 5; the name and rate
     * texts in slots 1 and 2 and the LinearLayout root in slot 0 come from binding tags.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_ID_MAP = viewIds;
        viewIds.put(R.id.item_tax_rate_clickable_layout, 3);
        viewIds.put(R.id.item_tax_rate_bulk_edit_checkbox, 4);
        viewIds.put(R.id.item_tax_rate_draggable_icon, 5);
    }

    public TaxRateRowBinding(DataBindingComponent bindings, View view) {
        this(
                bindings,
                view,
                ViewDataBinding.mapBindings(
                        bindings,
                        view,
                        6,
                        null,
                        VIEW_ID_MAP
                )
        );
    }

    // The layout's views are mapped once and shared by the superclass and this constructor.
    private TaxRateRowBinding(DataBindingComponent bindings, View view, Object[] views) {
        super(
                bindings,
                view,
                (CheckBox) views[4],
                (ConstraintLayout) views[3],
                (ImageView) views[5],
                (TextView) views[1],
                (TextView) views[2]
        );

        // Binding tags on the tagged views are cleared once mapping is done.
        this.nameText.setTag(null);
        this.rateText.setTag(null);

        ((LinearLayout) views[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Because the flags are swapped out under the lock, a setTaxRate call that arrives during
        // this pass sets a fresh flag and gets a pass of its own.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        String rate = null;
        String name = null;
        TaxRateApiModel taxRate = this.taxRate;

        // For example, after setTaxRate(model) dirty is 0x1 and both strings are read; after
        // setTaxRate(null) both stay null and both texts are cleared.
        if ((dirty & 0x3L) != 0L && taxRate != null) {
            rate = taxRate.getRatePercentageString();
            name = taxRate.getName();
        }

        if ((dirty & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.rateText, rate);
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

    // Variable 50 is the row's tax rate, the only one the layout declares.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 50) {
            setTaxRate((TaxRateApiModel) variable);
            return true;
        }
        // Any other id returns false, which tells the caller the variable was not taken.
        return false;
    }

    @Override
    public final void setTaxRate(TaxRateApiModel taxRate) {
        this.taxRate = taxRate;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 50 before scheduling the rebind.
        notifyPropertyChanged(50);
        requestRebind();
    }
}
