/*
 * Observer for stateLiveData that selects the spinner item whose tag equals the posted state code.
 */
package com.valvonix.swipesimple.ui.customer_detail.modify;

import modifycustomer.databinding.ModifyCustomerBindingBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import spinner.SpinnerItem;

public final class StateSelectionCallback extends Lambda implements Function1 {
    public final List<SpinnerItem> items;
    public final ModifyCustomerFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String state = (String) obj;
        // This is a linear search where the first match wins, so a duplicated tag would select the
        // earlier item. For example, a code carried by the second state item stops the loop at i =
        // 2, because index 0 is the placeholder.
        Iterator<SpinnerItem> it = items.iterator();
        int i = 0;
        // index of the item whose tag matches the state, or -1
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            // areEqual tolerates a null state; when no tag matches, the loop reaches the end and
            // sets i to -1.
            if (Intrinsics.areEqual(it.next().tag, state)) {
                break;
            }
            i++;
        }
        // With no match, for example an unknown or null code, the spinner stays where it was and
        // viewModel.state keeps what applyState copied.
        if (i > -1) {
            ModifyCustomerBindingBase modifyCustomerBindingBase = fragment.binding;
            if (modifyCustomerBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The true argument asks the spinner to animate the change.
            modifyCustomerBindingBase.stateSpinner.setSelection(i, true);
        }
        return Unit.INSTANCE;
    }

    public StateSelectionCallback(ArrayList list, ModifyCustomerFragment modifyCustomerFragment) {
        super(1);
        this.items = list;
        this.fragment = modifyCustomerFragment;
    }
}
