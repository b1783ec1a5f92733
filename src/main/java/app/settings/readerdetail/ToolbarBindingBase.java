/*
 * Holds the coordinator and toolbar views of the reader detail toolbar layout, passed in by the
 * subclass after lookup, and leaves setViewModel to the subclass; the 1 passed to ViewDataBinding
 * is its count of observable fields.
 */
package app.settings.readerdetail;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailViewModel;

public abstract class ToolbarBindingBase extends ViewDataBinding {
    public final CoordinatorLayout coordinator;
    public final Toolbar toolbar;

    public ToolbarBindingBase(Object obj, View view, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
        super(obj, view, 1);
        this.coordinator = coordinatorLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(CardReaderDetailViewModel cardReaderDetailViewModel);
}
