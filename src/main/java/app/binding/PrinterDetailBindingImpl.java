/*
 * Builds a printer detail binding on ProgressBinding, passing the root ConstraintLayout as its
 * progressView. Nothing in the layout is bound to data. After construction the only state is a
 * dirty flag that invalidateAll() sets and executeBindings() clears, and hasPendingBindings()
 * reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvonix.swipesimple.R;
import androidx.databinding.DataBindingComponent;

/**
 * Printer detail binding built on ProgressBinding. Only slot 0 is passed up, and executeBindings() applies
 * nothing.
 */
public final class PrinterDetailBindingImpl extends ProgressBinding {
  /**
   * Eight view ids mapped to slots 1 to 8; slot 0 holds the root.
   */
  public static final SparseIntArray viewIdIndex;

  /**
   * Starts at -1, so hasPendingBindings() is true even before invalidateAll() runs.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.printer_detail_model_label, 1);
    viewIdIndex.put(R.id.printer_detail_model, 2);
    viewIdIndex.put(R.id.printer_detail_serial_number_label, 3);
    viewIdIndex.put(R.id.printer_detail_serial_number, 4);
    viewIdIndex.put(R.id.printer_detail_default_printer_label, 5);
    viewIdIndex.put(R.id.printer_detail_default_printer_checkbox, 6);
    viewIdIndex.put(R.id.printer_detail_print_test_receipt_button, 7);
    viewIdIndex.put(R.id.printer_detail_open_cash_drawer_button, 8);
  }

  public PrinterDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdIndex));
  }

  private PrinterDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
    super(bindingComponent, root, ((ConstraintLayout) objects[0])
    );

    ((ConstraintLayout) this.progressView).setTag(null);
    // Lets the data binding library find this binding again from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Keeps hasPendingBindings() true until the next executeBindings() clears the flag.
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so there is never a change to report.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is accepted and nothing is stored.
    return true;
  }
}
