/*
 * Builds the customer edit screen by inflating the data-bound layout, attaching the view model
 * from BaseFragment.getActivityViewModel, and wiring a state spinner to it. The spinner list is a
 * placeholder followed by one item per UsState. SpinnerSelectionListener writes the picked code
 * into viewModel.state. StateSelectionCallback moves the spinner whenever stateLiveData posts a
 * loaded customer's state. Both helpers get the same items list, so a spinner position names the
 * same entry in either direction. viewModel and binding are assigned at the start of onCreateView,
 * and both helpers read them afterwards through this fragment.
 */
package com.valvonix.swipesimple.ui.customer_detail.modify;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;


import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import app.util.Outlines;

import modifycustomer.databinding.ModifyCustomerBindingBase;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.request.LifecycleExtKt;

import kotlin.collections.CollectionsKt;

import spinner.SpinnerItem;
import spinner.SpinnerItemAdapter;

public final class ModifyCustomerFragment extends BaseFragment {
    /**
     * Public and null until onCreateView runs; SpinnerSelectionListener reads it and throws if it
     * is still unset.
     */
    public ModifyCustomerViewModel viewModel;
    /**
     * Read by StateSelectionCallback to move the spinner; null before onCreateView assigns it.
     */
    public ModifyCustomerBindingBase binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Fetched before inflation so it can be attached with setViewModel right after the binding
        // exists.
        this.viewModel = BaseFragment.getActivityViewModel(this, ModifyCustomerViewModel.class);
        ModifyCustomerBindingBase inflatedBinding = this.binding = (ModifyCustomerBindingBase) initBinding(inflater,
                R.layout.fragment_modify_customer, container, false);
        ModifyCustomerViewModel modifyCustomerViewModel = this.viewModel;
        // These checks follow the Kotlin lateinit rule that reading an unset field throws
        // UninitializedPropertyAccessException; here the field was just assigned, so they pass.
        if (modifyCustomerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        inflatedBinding.setViewModel(modifyCustomerViewModel);
        ModifyCustomerBindingBase modifyCustomerBindingBase = this.binding;
        if (modifyCustomerBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Formats what is typed into the phone field as a phone number while the user edits.
        PhoneNumberFormattingTextWatcher phoneNumberTextWatcher = new PhoneNumberFormattingTextWatcher();
        modifyCustomerBindingBase.phoneField.addTextChangedListener(phoneNumberTextWatcher);
        String stateLabel = getString(R.string.lbl_state);
        Intrinsics.checkNotNullExpressionValue(stateLabel, "getString(R.string.lbl_state)");
        String selectStateLabel = getString(R.string.lbl_select_state);
        Intrinsics.checkNotNullExpressionValue(selectStateLabel, "getString(R.string.lbl_select_state)");
        // Its tag "_no_selection_" matches no state code, and its true flag (false for every state
        // item) sets it apart as the item that clears the state.
        SpinnerItem initialState = new SpinnerItem("_no_selection_", stateLabel, true, selectStateLabel);
        UsState[] values = UsState.values();
        int length = values.length;
        ArrayList arrayList = new ArrayList<>(length);
        // one spinner entry per state, labelled "<code>   -   <name>"
        for (UsState usState : values) {
            String twoLetterCode = usState.getTwoLetterCode();
            String displayCode = usState.getTwoLetterCode();
            String label = Outlines.concat(usState.getTwoLetterCode(), "   -   ", usState.getDisplayName());
            // The tag and the shown code are both the two-letter code; the tag is what lands in
            // viewModel.state and what StateSelectionCallback matches a loaded state against.
            arrayList.add(new SpinnerItem(twoLetterCode, displayCode, false, label));
        }
        // The placeholder goes first, where the spinner starts, so a customer with no state keeps
        // none; state items follow in the order of UsState.values().
        ArrayList items = (ArrayList) CollectionsKt.plus(CollectionsKt.listOf(initialState), arrayList);
        ModifyCustomerBindingBase modifyCustomerBindingBase3 = this.binding;
        if (modifyCustomerBindingBase3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Context context = requireContext();
        // The adapter and the selection listener share one items list, so the position the spinner
        // reports indexes the entry that was shown.
        SpinnerItemAdapter spinnerItemAdapter = new SpinnerItemAdapter(context, items);
        AppCompatSpinner appCompatSpinner = modifyCustomerBindingBase3.stateSpinner;
        appCompatSpinner.setAdapter(spinnerItemAdapter);
        appCompatSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(items, this));
        ModifyCustomerViewModel modifyCustomerViewModel2 = this.viewModel;
        if (modifyCustomerViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Observed with this fragment as lifecycle owner; each posted state code makes the
        // callback select the spinner item with that tag.
        LifecycleExtKt.observeWithLifecycle(modifyCustomerViewModel2.stateLiveData, this,
                new StateSelectionCallback(items, this));
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
