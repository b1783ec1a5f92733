/*
 * Keeps a customer-editing form in sync with a ModifyCustomerViewModel in both directions.
 * Property changes on the view model arrive through onFieldChange, which sets one bit per property
 * in dirtyFlags. executeBindings then takes and clears those bits, recomputes only the values
 * whose masks they hit, and pushes them into the text fields, the name label and three layouts
 * whose visibility follows the view state. Edits in the six text fields flow back through the
 * watcher listeners, which write the typed text straight into the matching view-model field. Until
 * setViewModel or setVariable supplies a view model, every computed value stays null or false.
 */
package modifycustomer.databinding;

import app.currency.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;
import com.valvonix.swipesimple.ui.customer_detail.modify.ModifyCustomerViewModel;

import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ModifyCustomerBinding extends ModifyCustomerBindingBase {
    /**
     * Maps the ids of views that have no binding expression to their slots, 11 to 21, in the
     * 22-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Each of the six watchers copies its field's current text into one view-model field;
     * executeBindings attaches them when bit 2048 is pending.
     */
    public final InverseBindingListener cityWatcher;
    public final InverseBindingListener emailWatcher;
    public final InverseBindingListener nameWatcher;
    public final InverseBindingListener phoneWatcher;
    public final InverseBindingListener addressWatcher;
    public final InverseBindingListener zipWatcher;
    /**
     * Pending-work bitmask: bit 1 is a new view model or field id 0, bits 2 through 1024 are
     * single properties as set in onChangeViewModel, and 2048 is a full invalidate.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.modify_customer_loading_spinner, 11);
        sparseIntArray.put(R.id.modify_customer_loading_label, 12);
        sparseIntArray.put(R.id.modify_customer_below_header_divider, 13);
        sparseIntArray.put(R.id.modify_customer_name_icon, 14);
        sparseIntArray.put(R.id.modify_customer_phone_number_icon, 15);
        sparseIntArray.put(R.id.modify_customer_email_icon, 16);
        sparseIntArray.put(R.id.modify_customer_street_address_icon, 17);
        sparseIntArray.put(R.id.guideline_1, 18);
        sparseIntArray.put(R.id.modify_customer_state_text, 19);
        sparseIntArray.put(R.id.modify_customer_updating_spinner, 20);
        sparseIntArray.put(R.id.modify_customer_updating_label, 21);
    }

    public ModifyCustomerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, viewsWithIds));
    }

    private ModifyCustomerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Hands the base class its views by slot; slot 19 is the id-mapped view
        // modify_customer_state_text, cast to a spinner.
        super(bindingComponent, view,
                (AppCompatEditText) bindings[8],
                (AppCompatEditText) bindings[6],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[3],
                (AppCompatEditText) bindings[4],
                (AppCompatEditText) bindings[5],
                (ConstraintLayout) bindings[2],
                (AppCompatSpinner) bindings[19],
                (AppCompatEditText) bindings[7],
                (ConstraintLayout) bindings[10],
                (AppCompatEditText) bindings[9]);
        // Typing in the city field reads the text back and stores it as the view model's city, and
        // with no view model the edit is dropped. The five watchers below do the same for their
        // own fields.
        this.cityWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ModifyCustomerBinding.this.cityField);
                ModifyCustomerViewModel modifyCustomerViewModel = ModifyCustomerBinding.this.viewModel;
                if (modifyCustomerViewModel != null) {
                    modifyCustomerViewModel.city = text;
                }
            }
        };
        this.emailWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ModifyCustomerBinding.this.emailField);
                ModifyCustomerViewModel modifyCustomerViewModel = ModifyCustomerBinding.this.viewModel;
                if (modifyCustomerViewModel != null) {
                    modifyCustomerViewModel.email = text;
                }
            }
        };
        this.nameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ModifyCustomerBinding.this.nameField);
                ModifyCustomerViewModel modifyCustomerViewModel = ModifyCustomerBinding.this.viewModel;
                if (modifyCustomerViewModel != null) {
                    modifyCustomerViewModel.customerName = text;
                }
            }
        };
        this.phoneWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ModifyCustomerBinding.this.phoneField);
                ModifyCustomerViewModel modifyCustomerViewModel = ModifyCustomerBinding.this.viewModel;
                if (modifyCustomerViewModel != null) {
                    modifyCustomerViewModel.phone = text;
                }
            }
        };
        this.addressWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ModifyCustomerBinding.this.streetAddressField);
                ModifyCustomerViewModel modifyCustomerViewModel = ModifyCustomerBinding.this.viewModel;
                if (modifyCustomerViewModel != null) {
                    modifyCustomerViewModel.streetAddress = text;
                }
            }
        };
        this.zipWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ModifyCustomerBinding.this.zipField);
                ModifyCustomerViewModel modifyCustomerViewModel = ModifyCustomerBinding.this.viewModel;
                if (modifyCustomerViewModel != null) {
                    modifyCustomerViewModel.zip = text;
                }
            }
        };
        // Starts with every bit set, though invalidateAll at the end of the constructor replaces
        // the value with 2048 alone.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cityField.setTag(null);
        this.emailField.setTag(null);
        this.emptyLayout.setTag(null);
        this.nameLabel.setTag(null);
        this.nameField.setTag(null);
        this.phoneField.setTag(null);
        this.loadedLayout.setTag(null);
        this.streetAddressField.setTag(null);
        this.unloadedLayout.setTag(null);
        this.zipField.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be found from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings, which also attaches the watchers.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        ModifyCustomerViewModel.ViewState state;
        String name = null;
        long flags;
        boolean blank;
        Customer customer;
        // Takes and clears the pending bits under the lock, so a property change that arrives
        // during this pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String customerName = null;
        ModifyCustomerViewModel modifyCustomerViewModel = this.viewModel;
        String zip = null;
        String city = null;
        String email = null;
        String streetAddress = null;
        String phone = null;
        boolean zVisible = false;
        boolean zVisible2 = false;
        boolean zVisible3 = false;
        // 4095 covers all twelve bits. Each mask below is 2048 plus bit 1 plus one property bit,
        // so a full invalidate or a new view model refreshes every value.
        if ((4095 & flags) != 0) {
            // Mask 2065 adds bit 16, which field id 27 sets.
            if ((flags & 2065) != 0 && modifyCustomerViewModel != null) {
                customerName = modifyCustomerViewModel.customerName;
            }
            // Mask 2053 adds bit 4 (field id 44). With no view model the state is null, the
            // instanceof test fails and the loaded layout gets false.
            if ((flags & 2053) != 0) {
                if (modifyCustomerViewModel != null) {
                    state = modifyCustomerViewModel.viewState;
                } else {
                    state = null;
                }
                zVisible = state instanceof ModifyCustomerViewModel.ViewState.Loaded;
            }
            // Example: field id 31 sets bit 512, and 512 & 2561 is 512, so only the zip is
            // recomputed. Further down, only zipField gets new text, because 512 & 2305 and every
            // other mask is 0.
            if ((flags & 2561) != 0 && modifyCustomerViewModel != null) {
                String storedZip = modifyCustomerViewModel.zip;
                // A null zip, or one for which StringsKt.isBlank returns true, leaves zip null, so the field
                // is given null rather than the stored string. City, email, street address and
                // phone follow the same rule.
                if (storedZip == null || StringsKt.isBlank(storedZip)) {
                    blank = true;
                } else {
                    blank = false;
                }
                if (!blank) {
                    zip = modifyCustomerViewModel.zip;
                }
            }
            // Mask 2305 adds bit 256 (field id 25).
            if ((flags & 2305) != 0 && modifyCustomerViewModel != null) {
                String storedCity = modifyCustomerViewModel.city;
                if (storedCity == null || StringsKt.isBlank(storedCity)) {
                    blank = true;
                } else {
                    blank = false;
                }
                if (!blank) {
                    city = modifyCustomerViewModel.city;
                }
            }
            // Mask 2113 adds bit 64 (field id 26).
            if ((flags & 2113) != 0 && modifyCustomerViewModel != null) {
                String storedEmail = modifyCustomerViewModel.email;
                if (storedEmail == null || StringsKt.isBlank(storedEmail)) {
                    blank = true;
                } else {
                    blank = false;
                }
                if (!blank) {
                    email = modifyCustomerViewModel.email;
                }
            }
            // Mask 2177 adds bit 128 (field id 30).
            if ((flags & 2177) != 0 && modifyCustomerViewModel != null) {
                String storedStreetAddress = modifyCustomerViewModel.streetAddress;
                if (storedStreetAddress == null || StringsKt.isBlank(storedStreetAddress)) {
                    blank = true;
                } else {
                    blank = false;
                }
                if (!blank) {
                    streetAddress = modifyCustomerViewModel.streetAddress;
                }
            }
            // Mask 3073 adds bit 1024 (field id 42); without a view model zVisible2 keeps its
            // false default.
            if ((flags & 3073) != 0 && modifyCustomerViewModel != null) {
                zVisible2 = modifyCustomerViewModel.viewState instanceof ModifyCustomerViewModel.ViewState.Unloaded;
            }
            // Mask 2081 adds bit 32 (field id 28).
            if ((flags & 2081) != 0 && modifyCustomerViewModel != null) {
                String storedPhone = modifyCustomerViewModel.phone;
                if (storedPhone == null || StringsKt.isBlank(storedPhone)) {
                    blank = true;
                } else {
                    blank = false;
                }
                if (!blank) {
                    phone = modifyCustomerViewModel.phone;
                }
            }
            // Mask 2051 adds bit 2 (field id 40).
            if ((flags & 2051) != 0 && modifyCustomerViewModel != null) {
                zVisible3 = modifyCustomerViewModel.viewState instanceof ModifyCustomerViewModel.ViewState.Empty;
            }
            // Mask 2057 adds bit 8 (field id 19). The label shows the loaded customer's name, or
            // "" when the state is not Loaded or the name is null; only a missing view model
            // leaves name null.
            if ((flags & 2057) != 0 && modifyCustomerViewModel != null) {
                ModifyCustomerViewModel.ViewState state2 = modifyCustomerViewModel.viewState;
                if (state2 instanceof ModifyCustomerViewModel.ViewState.Loaded) {
                    customer = ((ModifyCustomerViewModel.ViewState.Loaded) state2).customer;
                } else {
                    customer = null;
                }
                if (customer != null) {
                    name = customer.getName();
                } else {
                    name = null;
                }
                if (name == null) {
                    name = "";
                }
            }
        }
        // 2048 is only set by invalidateAll, so the text watchers are attached on the first bind
        if ((flags & 2048) != 0) {
            // invalidateAll is public and can run again, so this block may repeat on the same
            // fields. setTextWatcher removes the watcher it attached before.
            TextViewBindingAdapter.setTextWatcher(this.cityField, null, null, null, this.cityWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, this.phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.streetAddressField, null, null, null, this.addressWatcher);
            TextViewBindingAdapter.setTextWatcher(this.zipField, null, null, null, this.zipWatcher);
        }
        // Each setter runs under the same mask as its value above, so a view is only touched when
        // its value was recomputed in this pass.
        if ((flags & 2305) != 0) {
            TextViewBindingAdapter.setText(this.cityField, city);
        }
        if ((flags & 2113) != 0) {
            TextViewBindingAdapter.setText(this.emailField, email);
        }
        if ((flags & 2051) != 0) {
            // The empty, loaded and unloaded layouts each get their flag from a separate
            // instanceof test on the view state.
            BindingAdapters.setVisible(this.emptyLayout, zVisible3);
        }
        if ((flags & 2057) != 0) {
            TextViewBindingAdapter.setText(this.nameLabel, name);
        }
        if ((flags & 2065) != 0) {
            TextViewBindingAdapter.setText(this.nameField, customerName);
        }
        if ((flags & 2081) != 0) {
            TextViewBindingAdapter.setText(this.phoneField, phone);
        }
        if ((flags & 2053) != 0) {
            BindingAdapters.setVisible(this.loadedLayout, zVisible);
        }
        if ((flags & 2177) != 0) {
            TextViewBindingAdapter.setText(this.streetAddressField, streetAddress);
        }
        if ((flags & 3073) != 0) {
            // The unloaded layout follows bit 1024, while the loaded and empty layouts follow bits
            // 4 and 2, so each reacts to a different view-state property id.
            BindingAdapters.setVisible(this.unloadedLayout, zVisible2);
        }
        if ((flags & 2561) != 0) {
            TextViewBindingAdapter.setText(this.zipField, zip);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending, including the 2048 that invalidateAll leaves before the
        // first pass.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them. 2048 alone is part of every mask in
            // executeBindings, so it still refreshes every value and also reattaches the watchers.
            this.dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed; other ids
        // are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ModifyCustomerViewModel) object, fieldId);
    }

    /**
     * Turns a view-model property id into its dirty bit and returns true so a rebind follows;
     * unknown ids return false and leave the flags alone. Example: field id 27 sets bit 16, which
     * executeBindings maps through mask 2065 to the name field.
     */
    private boolean onChangeViewModel(ModifyCustomerViewModel modifyCustomerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 40) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (fieldId == 44) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == 19) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 27) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        if (fieldId == 28) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        if (fieldId == 26) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        if (fieldId == 30) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        if (fieldId == 31) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        if (fieldId != 42) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    @Override
    public void setViewModel(ModifyCustomerViewModel modifyCustomerViewModel) {
        // Moves the property-change listener from any previous view model to this one as local
        // field 0, so this model's changes reach onFieldChange.
        updateRegistration(0, modifyCustomerViewModel);
        this.viewModel = modifyCustomerViewModel;
        synchronized (this) {
            // Bit 1 is in every value mask but is not 2048, so all values refresh while the
            // watchers stay as attached.
            this.dirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 77, the view model, changed, then
        // schedules executeBindings.
        notifyPropertyChanged(77);
        requestRebind();
    }

    // Variable 77 is the view model, the only variable of this layout.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (77 == variableId) {
            setViewModel((ModifyCustomerViewModel) variable);
            return true;
        }
        return false;
    }
}
