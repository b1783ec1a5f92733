/*
 * Keeps the customer detail views in step with a CustomerDetailViewModel, and turns taps on six
 * views into events posted to the model's contactEvents or navigationEvents LiveData. setModel
 * registers the model under local field 0, so its property changes arrive in onFieldChange, which
 * ORs one bit per property into mDirtyFlags. setModel itself sets bit 1 and invalidateAll sets
 * 8192. The pass scheduled by requestRebind runs executeBindings, which reads and clears the flags
 * under the lock, computes only the values whose mask overlaps them, and writes only those views.
 * Taps with no model do nothing; a missing customer either does nothing or posts the edit-customer
 * navigation event.
 */
package app.databinding;

import app.currency.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;
import com.valvonix.swipesimple.ui.customer_detail.CustomerDetailViewModel;

import kotlin.text.StringsKt;

import ui.listeners.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a CustomerDetailViewModel to the customer detail layout. Each bit in mDirtyFlags marks one
 * changed model property, and executeBindings() only rewrites the views whose mask overlaps the pending bits. As
 * the IndexClickCallback, it receives clicks from the six IndexedClickListeners through
 * onIndexClicked, keyed by each listener's index.
 */
public final class CustomerDetailBinding extends CustomerDetailContentBinding implements IndexedClickListener.IndexClickCallback {

    /**
     * Maps the ids of layout views that take no binding expression to slots 16 to 32 of the
     * 33-slot array that mapBindings fills. It is shared by all instances and filled once, when
     * the class loads.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.customer_detail_loading_spinner, 16);
        viewIds.put(R.id.customer_detail_loading_label, 17);
        viewIds.put(R.id.customer_detail_below_name_divider, 18);
        viewIds.put(R.id.guideline_1, 19);
        viewIds.put(R.id.guideline_2, 20);
        viewIds.put(R.id.customer_detail_call_button_label, 21);
        viewIds.put(R.id.customer_detail_text_button_label, 22);
        viewIds.put(R.id.customer_detail_email_button_label, 23);
        viewIds.put(R.id.customer_detail_below_contact_methods_divider, 24);
        viewIds.put(R.id.customer_detail_call_icon, 25);
        viewIds.put(R.id.customer_detail_below_phone_number_display_divider, 26);
        viewIds.put(R.id.customer_detail_email_icon, 27);
        viewIds.put(R.id.customer_detail_below_email_address_display_divider, 28);
        viewIds.put(R.id.customer_detail_address_icon, 29);
        viewIds.put(R.id.customer_detail_below_address_display_divider, 30);
        viewIds.put(R.id.customer_detail_deleting_spinner, 31);
        viewIds.put(R.id.customer_detail_deleting_label, 32);
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces it with 8192 alone.
     */
    public long mDirtyFlags = -1L;

    /**
     * Index 5, which onIndexClicked maps to an email action or edit navigation. executeBindings
     * attaches it to customerDetailPhoneNumberDisplay.
     */
    @NonNull
    public final IndexedClickListener emailListener;
    /**
     * Index 1, which posts a phone call action. It is attached to customerDetailEmailPhoneDisplay.
     */
    @NonNull
    public final IndexedClickListener callListener;
    /**
     * Index 4, which posts a call or edit navigation. It is attached to
     * customerDetailsButtonLabel.
     */
    @NonNull
    public final IndexedClickListener textListener;
    /**
     * Index 3, which posts an email action. It is attached to customerDetailTags.
     */
    @NonNull
    public final IndexedClickListener emailIconListener;
    /**
     * Index 6, which posts an address action or edit navigation. It is attached to
     * customerDetailContactDetailsName.
     */
    @NonNull
    public final IndexedClickListener addressListener;
    /**
     * Index 2, which posts an SMS action. It is attached to customerDetailsNoContacts.
     */
    @NonNull
    public final IndexedClickListener phoneListener;

    /**
     * mapBindings walks the root's view tree once and returns 33 slots: tagged views at 0 to 15
     * and the views listed in viewIds at 16 to 32. The private constructor then casts them.
     */
    public CustomerDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, viewIds));
    }

    private CustomerDetailBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings
    ) {
        // Each slot must hold the ConstraintLayout or TextView it is cast to here, or a
        // ClassCastException is thrown. Slot 0, the root layout, is not passed up; it only has its
        // tag cleared below.
        super(
                bindingComponent,
                root,
                (ConstraintLayout) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[10],
                (TextView) bindings[11],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[9],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[6]
        );
        // Clears the binding tags that mapBindings used to locate each bound view.
        this.customerDetailContactDetailsName.setTag(null);
        this.customerDetailContactDetailsEmail.setTag(null);
        this.customerDetailEmailAddressDisplay.setTag(null);
        this.customerDetailEmailPhoneDisplay.setTag(null);
        this.customerDetailNoAddressTitle.setTag(null);
        this.customerDetailNoContactMethodsTitle.setTag(null);
        this.customerDetailPhoneNumberDisplay.setTag(null);
        this.customerDetailTagList.setTag(null);
        this.customerDetailTags.setTag(null);
        this.customerDetailTagsTitle.setTag(null);
        this.customerDetails.setTag(null);
        this.customerDetailsButtonLabel.setTag(null);
        this.customerDetailsButtons.setTag(null);
        this.customerDetailsLayout.setTag(null);
        this.customerDetailsNoContacts.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where the data binding
        // library looks up the binding for an existing root.
        root.setTag(R.id.dataBinding, this);
        // The listeners are built after super() so they can take this as their callback. They
        // reach the views only in a pass where bit 8192 is set.
        this.emailListener = new IndexedClickListener(this, 5);
        this.callListener = new IndexedClickListener(this, 1);
        this.textListener = new IndexedClickListener(this, 4);
        this.emailIconListener = new IndexedClickListener(this, 3);
        this.addressListener = new IndexedClickListener(this, 6);
        this.phoneListener = new IndexedClickListener(this, 2);
        // Replaces the all-ones flags with 8192 and requests the first pass. If setModel has not
        // been called by the time that pass runs, every text is written as null and every
        // setVisible call gets false.
        invalidateAll();
    }

    @Override
    public final void onIndexClicked(int sourceId) {
        // sourceId is the index of the listener that fired. An index outside 1 to 6 matches no
        // case and is ignored.
        switch (sourceId) {
            case 1: {
                // Start a phone call to the customer's number.

                CustomerDetailViewModel model = this.mModel;

                // Null check for the view model, which is set through setModel.
                boolean modelNotNull = model != null;

                if (modelNotNull) {
                    Customer customer = model.getCustomer();

                    if (customer != null) {
                        String customerPhone = customer.getPhone();

                        boolean customerPhoneNotNull = customerPhone != null;

                        if (customerPhoneNotNull) {
                            MutableLiveData<CustomerDetailViewModel.ContactAction> contactAction = model.contactEvents;
                            // postValue hands the event to the main thread; if several values are
                            // posted before it runs, only the last one is delivered. Here only a
                            // null model, customer or phone stops the post, and the phone is not
                            // tested for blankness.
                            contactAction.postValue(new CustomerDetailViewModel.ContactAction.PhoneCallAction(
                                    customerPhone
                            ));
                        }
                    }
                }
                break;
            }
            // Index 2 uses the same null checks as index 1, but posts an SmsAction carrying the
            // phone.
            case 2: {
                CustomerDetailViewModel model = this.mModel;

                boolean modelNotNull = model != null;

                if (modelNotNull) {

                    Customer customer = model.getCustomer();

                    if (customer != null) {
                        String customerPhone = customer.getPhone();

                        boolean customerPhoneNotNull = customerPhone != null;

                        if (customerPhoneNotNull) {
                            MutableLiveData<CustomerDetailViewModel.ContactAction> contactAction = model.contactEvents;
                            contactAction.postValue(new CustomerDetailViewModel.ContactAction.SmsAction(
                                    customerPhone
                            ));
                        }
                    }
                }
                break;
            }
            // Index 3 posts an EmailAction when the email is non-null, with no blank test.
            case 3: {
                CustomerDetailViewModel model = this.mModel;

                boolean modelNotNull = model != null;

                if (modelNotNull) {
                    Customer customer = model.getCustomer();

                    if (customer != null) {
                        String customerEmail = customer.getEmail();

                        boolean customerEmailNotNull = customerEmail != null;

                        if (customerEmailNotNull) {
                            MutableLiveData<CustomerDetailViewModel.ContactAction> contactAction = model.contactEvents;
                            contactAction.postValue(new CustomerDetailViewModel.ContactAction.EmailAction(
                                    customerEmail
                            ));
                        }
                    }
                }
                break;
            }
            // Unlike indexes 1 to 3, a null customer does not end this handler. It leaves
            // customerPhone null and falls into the edit-customer branch.
            case 4: {
                CustomerDetailViewModel model = this.mModel;

                boolean modelIsNotNull = model != null;

                if (modelIsNotNull) {

                    Customer customer = model.getCustomer();

                    String customerPhone = null;
                    if (customer != null) {
                        customerPhone = customer.getPhone();
                    }

                    // For example, a phone of "  " gives false, so the edit-customer event is
                    // posted instead of a call.
                    boolean customerHasPhone = customerPhone != null && !StringsKt.isBlank(customerPhone);

                    MutableLiveData<CustomerDetailViewModel.ContactAction> contactEvent;
                    MutableLiveData<CustomerDetailViewModel.NavigationEvent> navigationEvent;
                    CustomerDetailViewModel.ContactAction contactAction;
                    CustomerDetailViewModel.NavigationEvent navigationAction;

                    // A blank phone is treated like a null one, as executeBindings() does, so only a non-blank
                    // phone string starts a call.
                    if (customerHasPhone) {
                        contactEvent = model.contactEvents;
                        contactAction = new CustomerDetailViewModel.ContactAction.PhoneCallAction(customerPhone);
                        contactEvent.postValue(contactAction);
                    } else {
                        navigationEvent = model.navigationEvents;
                        navigationAction = CustomerDetailViewModel.NavigationEvent.EditCustomerNavigation.INSTANCE;
                        navigationEvent.postValue(navigationAction);
                    }
                }
                break;
            }
            // Index 5 mirrors index 4 for email. It posts an EmailAction for a non-blank email,
            // and the edit-customer event otherwise, including when the customer is null.
            case 5: {
                CustomerDetailViewModel model = this.mModel;

                boolean modelIsNotNull = model != null;

                if (modelIsNotNull) {

                    Customer customer = model.getCustomer();

                    String customerEmail= null;
                    if (customer != null) {
                        customerEmail = customer.getEmail();
                    }

                    boolean customerHasEmail = customerEmail != null && !StringsKt.isBlank(customerEmail);

                    MutableLiveData<CustomerDetailViewModel.ContactAction> contactEvent;
                    MutableLiveData<CustomerDetailViewModel.NavigationEvent> navigationEvent;
                    CustomerDetailViewModel.ContactAction contactAction;
                    CustomerDetailViewModel.NavigationEvent navigationAction;

                    if (customerHasEmail) {
                        contactEvent = model.contactEvents;
                        contactAction = new CustomerDetailViewModel.ContactAction.EmailAction(customerEmail);
                        contactEvent.postValue(contactAction);
                    } else {
                        navigationEvent = model.navigationEvents;
                        navigationAction = CustomerDetailViewModel.NavigationEvent.EditCustomerNavigation.INSTANCE;
                        navigationEvent.postValue(navigationAction);
                    }
                }
                break;
            }
            case 6: {
                CustomerDetailViewModel model = this.mModel;

                boolean modelIsNotNull = model != null;

                if (modelIsNotNull) {
                    Customer customer = model.getCustomer();
                    // The AddressAction branch runs only when isAddressEmpty returns true for a
                    // non-null customer. A null customer or a false result posts the edit-customer
                    // event.
                    if (customer != null && CustomerDetailViewModel.isAddressEmpty(customer)) {
                        // Open the customer's full address
                        MutableLiveData<CustomerDetailViewModel.ContactAction> contactEvents = model.contactEvents;
                        // Plain string concatenation turns a null part into the text null. For
                        // example, street "1 Main St", city "Springfield", state "IL" and zip
                        // "62701" give "1 Main St Springfield, IL 62701".
                        String customerAddress = customer.getStreetAddress()
                                + " "
                                + customer.getCity()
                                + ", "
                                + customer.getState()
                                + " "
                                + customer.getZip();
                        contactEvents.postValue(
                                new CustomerDetailViewModel.ContactAction.AddressAction(
                                        customerAddress
                                )
                        );
                    } else {
                        // Navigate to the edit customer screen
                        MutableLiveData<CustomerDetailViewModel.NavigationEvent> navigationEvents = model.navigationEvents;
                        navigationEvents.postValue(CustomerDetailViewModel.NavigationEvent.EditCustomerNavigation.INSTANCE);
                    }
                }
                break;
            }
        }
    }

    /**
     * Each view-update mask below is 8192 plus bit 1 plus one property bit, so that property's
     * change, setModel or invalidateAll each refresh the view. For example, fieldId 36 sets 512,
     * and dirtyFlags 512 overlaps only 8705, so only emailDisplay is computed and only
     * customerDetailTagList is rewritten.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Flags are read and cleared under the lock. Bits that onFieldChange() or setModel set after this
        // point stay pending for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // mModel is read once, outside the lock. A model set during this pass adds bit 1 again, so
        // the next pass picks it up.
        CustomerDetailViewModel vm = this.mModel;
        String addressLine2 = null;
        boolean hasContactMethods;
        String emailDisplay;
        String addressLine1;
        boolean canCall;
        String phoneDisplay;
        boolean isLoaded;
        boolean canEmail;
        boolean isLoading;
        boolean isDeleting;
        String customerName;
        boolean canText;

        // 16383 covers bits 0 to 13, which includes every bit this class sets. With none pending,
        // the else branch resets all values and no update block below runs.
        if ((dirtyFlags & 16383L) != 0L) {
            // A value is computed only when its mask overlaps the pending bits and vm is non-null.
            // With a null vm and a matching mask, the value keeps its false or null default, and
            // that default is still written to the view below.
            if ((dirtyFlags & 12289L) != 0L && vm != null) {
                isDeleting = vm.state instanceof CustomerDetailViewModel.ViewState.DeletingState;
            } else {
                isDeleting = false;
            }

            // The name comes from the customer held by a LoadedState, not from vm.getCustomer().
            // Any other state, a null customer or a null name shows lbl_unknown_customer_name.
            if ((dirtyFlags & 8201L) != 0L && vm != null) {
                CustomerDetailViewModel.ViewState customerState = vm.state;
                CustomerDetailViewModel.ViewState.LoadedState loadedState = customerState instanceof CustomerDetailViewModel.ViewState.LoadedState ? (CustomerDetailViewModel.ViewState.LoadedState) customerState : null;
                if (loadedState != null) {
                    Customer customer = loadedState.customer;
                    if (customer != null) {
                        customerName = customer.getName();
                        if (customerName == null) {
                            customerName = vm.getApplication().getString(R.string.lbl_unknown_customer_name);
                        }
                    } else {
                        customerName = vm.getApplication().getString(R.string.lbl_unknown_customer_name);
                    }
                } else {
                    customerName = vm.getApplication().getString(R.string.lbl_unknown_customer_name);
                }
            } else {
                customerName = null;
            }

            if ((dirtyFlags & 8209L) != 0L && vm != null) {
                Customer customer1 = vm.getCustomer();
                String customerPhone = customer1 != null ? customer1.getPhone() : null;
                // True when either the phone or the email is non-null and StringsKt.isBlank returns false for
                // it. The phone is checked first.
                if (customerPhone == null || StringsKt.isBlank(customerPhone)) {
                    Customer customer2 = vm.getCustomer();
                    String customerEmail = customer2 != null ? customer2.getEmail() : null;
                    hasContactMethods = !(customerEmail == null || StringsKt.isBlank(customerEmail));
                } else {
                    hasContactMethods = true;
                }
            } else {
                hasContactMethods = false;
            }

            if ((dirtyFlags & 8705L) != 0L && vm != null) {
                Customer customer1 = vm.getCustomer();
                emailDisplay = customer1 != null ? customer1.getEmail() : null;
                // A null email, or one for which StringsKt.isBlank is true, shows the lbl_add_email prompt
                // instead.
                if (emailDisplay == null || StringsKt.isBlank(emailDisplay)) {
                    emailDisplay = vm.getApplication().getString(R.string.lbl_add_email);
                }
            } else {
                emailDisplay = null;
            }

            // Uses the street address when isAddressEmpty returns true for the customer, and the
            // lbl_edit_address string otherwise, including when the customer is null.
            if ((dirtyFlags & 9217L) != 0L && vm != null) {
                Customer customer1 = vm.getCustomer();
                addressLine1 = customer1 != null && CustomerDetailViewModel.isAddressEmpty(customer1) ? customer1.getStreetAddress()
                        : vm.getApplication().getString(R.string.lbl_edit_address);
            } else {
                addressLine1 = null;
            }

            // canCall and canText below apply the same non-null, non-blank phone test but use
            // separate bits, 32 and 64, so each is refreshed only by its own field change,
            // setModel or invalidateAll.
            if ((dirtyFlags & 8225L) != 0L && vm != null) {
                Customer customer1 = vm.getCustomer();
                String customerPhone = customer1 != null ? customer1.getPhone() : null;
                canCall = !(customerPhone == null || StringsKt.isBlank(customerPhone));
            } else {
                canCall = false;
            }

            // As with emailDisplay, a null or blank phone is replaced by the lbl_add_phone_number
            // prompt.
            if ((dirtyFlags & 8449L) != 0L && vm != null) {
                Customer customer1 = vm.getCustomer();
                phoneDisplay = customer1 != null ? customer1.getPhone() : null;
                if (phoneDisplay == null || StringsKt.isBlank(phoneDisplay)) {
                    phoneDisplay = vm.getApplication().getString(R.string.lbl_add_phone_number);
                }
            } else {
                phoneDisplay = null;
            }

            if ((dirtyFlags & 8257L) != 0L && vm != null) {
                Customer customer1 = vm.getCustomer();
                String customerPhone = customer1 != null ? customer1.getPhone() : null;
                canText = !(customerPhone == null || StringsKt.isBlank(customerPhone));
            } else {
                canText = false;
            }

            // Mask 8197 is bit 4 plus bits 1 and 8192. The value is true only when vm.state is a
            // LoadedState.
            isLoaded = (dirtyFlags & 8197L) != 0L && vm != null ? vm.state instanceof CustomerDetailViewModel.ViewState.LoadedState : false;

            if ((dirtyFlags & 8321L) != 0L && vm != null) {
                Customer customer1 = vm.getCustomer();
                String customerEmail = customer1 != null ? customer1.getEmail() : null;
                canEmail = !(customerEmail == null || StringsKt.isBlank(customerEmail));
            } else {
                canEmail = false;
            }

            // The initial null at its declaration takes the place of an else branch. When the mask
            // misses, the write below is skipped too, so that null never reaches the view.
            if ((dirtyFlags & 10241L) != 0L && vm != null) {
                Customer customer1 = vm.getCustomer();
                if (customer1 != null && CustomerDetailViewModel.isAddressEmpty(customer1)) {
                    addressLine2 = customer1.getCity() + ", " + customer1.getState() + " " + customer1.getZip();
                } else {
                    // A customer for which isAddressEmpty is false, or a null customer, empties
                    // the second line with "" rather than showing a prompt.
                    addressLine2 = "";
                }
            }

            // isLoading, isLoaded and isDeleting each test vm.state for one ViewState type, on
            // separate bits 2, 4 and 4096, so a state change can refresh just one of them.
            if ((dirtyFlags & 8195L) != 0L && vm != null) {
                isLoading = vm.state instanceof CustomerDetailViewModel.ViewState.LoadingState;
            } else {
                isLoading = false;
            }
        } else {
            addressLine2 = null;
            customerName = null;
            phoneDisplay = null;
            emailDisplay = null;
            addressLine1 = null;
            isDeleting = false;
            isLoading = false;
            canText = false;
            hasContactMethods = false;
            canCall = false;
            isLoaded = false;
            canEmail = false;
        }

        // The click listeners only need to be attached on a full rebind.
        if ((dirtyFlags & 8192L) != 0L) {
            // This pairing of view and listener, not the field names, decides which action each
            // view triggers.
            this.customerDetailContactDetailsName.setOnClickListener(this.addressListener);
            this.customerDetailEmailPhoneDisplay.setOnClickListener(this.callListener);
            this.customerDetailPhoneNumberDisplay.setOnClickListener(this.emailListener);
            this.customerDetailTags.setOnClickListener(this.emailIconListener);
            this.customerDetailsButtonLabel.setOnClickListener(this.textListener);
            this.customerDetailsNoContacts.setOnClickListener(this.phoneListener);
        }

        if ((dirtyFlags & 9217L) != 0L) {
            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // has the same contents as the current text.
            TextViewBindingAdapter.setText(this.customerDetailContactDetailsEmail, addressLine1);
        }

        if ((dirtyFlags & 10241L) != 0L) {
            TextViewBindingAdapter.setText(this.customerDetailEmailAddressDisplay, addressLine2);
        }

        if ((dirtyFlags & 8225L) != 0L) {
            // Each visibility write uses the same mask as the value it reads, so a value left at
            // its default because its mask missed is never written.
            BindingAdapters.setVisible(this.customerDetailEmailPhoneDisplay, canCall);
        }

        if ((dirtyFlags & 8209L) != 0L) {
            BindingAdapters.setVisible(this.customerDetailNoAddressTitle, hasContactMethods);
        }

        if ((dirtyFlags & 12289L) != 0L) {
            BindingAdapters.setVisible(this.customerDetailNoContactMethodsTitle, isDeleting);
        }

        if ((dirtyFlags & 8705L) != 0L) {
            TextViewBindingAdapter.setText(this.customerDetailTagList, emailDisplay);
        }

        if ((8321L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.customerDetailTags, canEmail);
        }

        if ((8195L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.customerDetailTagsTitle, isLoading);
        }

        if ((dirtyFlags & 8201L) != 0L) {
            TextViewBindingAdapter.setText(this.customerDetails, customerName);
        }

        if ((dirtyFlags & 8449L) != 0L) {
            TextViewBindingAdapter.setText(this.customerDetailsButtons, phoneDisplay);
        }

        if ((8197L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.customerDetailsLayout, isLoaded);
        }

        if ((dirtyFlags & 8257L) != 0L) {
            BindingAdapters.setVisible(this.customerDetailsNoContacts, canText);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is pending, including the 8192 set by invalidateAll().
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Dropping the old bits loses nothing: every mask contains 8192, so the next pass recomputes
     * every value and reattaches the listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8192L;
        }

        // requestRebind schedules the pass instead of running it now, so invalidations made while
        // a pass is still pending are handled by that one pass.
        requestRebind();
    }

    // Marks the dirty bit that belongs to the changed view model property.
    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        // Only local field 0, the model registered in setModel, is observed. Any other id returns
        // false and leaves the flags alone.
        if (localFieldId != 0) {
            return false;
        } else {
            CustomerDetailViewModel viewModel = (CustomerDetailViewModel) obj;
            // Each known property id sets the single bit that its value masks contain. For
            // example, 45 sets 16, and only the hasContactMethods mask 8209 includes it.
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                        // This bit is the same one setModel sets, and it lies in every value mask,
                        // so all values are recomputed. The listeners are not reattached, because
                        // 8192 stays clear.
                        mDirtyFlags |= (1L);
                    }

                    break;
                }
                case 9: {
                    synchronized(this) {
                        mDirtyFlags |= (32L);
                    }
                    break;
                }
                case 17: {
                    synchronized(this) {
                        mDirtyFlags |= (1024L);
                    }
                    break;
                }
                case 18: {
                    synchronized(this) {
                        mDirtyFlags |= (2048L);
                    }
                    break;
                }
                case 20: {
                    synchronized(this) {
                        mDirtyFlags |= (8L);
                    }
                    break;
                }
                case 22: {
                    synchronized(this) {
                        mDirtyFlags |= (4096L);
                    }
                    break;
                }
                case 36: {
                    synchronized(this) {
                        mDirtyFlags |= (512L);
                    }
                    break;
                }
                case 37: {
                    synchronized(this) {
                        mDirtyFlags |= (128L);
                    }
                    break;
                }
                case 40: {
                    synchronized(this) {
                        mDirtyFlags |= (2L);
                    }
                    break;
                }
                case 43: {
                    synchronized(this) {
                        mDirtyFlags |= (256L);
                    }
                    break;
                }
                case 44: {
                    synchronized(this) {
                        mDirtyFlags |= (4L);
                    }
                    break;
                }
                case 45: {
                    synchronized(this) {
                        mDirtyFlags |= (16L);
                    }
                    break;
                }
                case 53: {
                    synchronized(this) {
                        mDirtyFlags |= (64L);
                    }
                    break;
                }
                // An unknown property id leaves the flags unchanged and reports that nothing was
                // handled.
                default: {
                    return false;
                }
            }

            // Returning true reports the change as recorded; the base class then requests a
            // rebind.
            return true;
        }
    }

    @Override
    public final void setModel(@Nullable CustomerDetailViewModel model) {
        // The model is handed to updateRegistration() before mModel is replaced.
        updateRegistration(0, model);
        this.mModel = model;

        synchronized(this) {
            // Bit 1 makes the next pass recompute and rewrite every view, but without 8192 it does
            // not reattach the listeners. A null model is accepted: texts become null and
            // setVisible gets false.
            mDirtyFlags |= 1L;
        }


        // 77 is the id that setVariable accepts; notifying it tells observers of this binding that
        // the model changed.
        notifyPropertyChanged(77);
        requestRebind();
    }

    // Variable 77 is the layout's only variable.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the binding unchanged. A value of another type for
        // id 77 throws ClassCastException at the cast.
        if (77 == variableId) {
            setModel((CustomerDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
