package com.valvonix.swipesimple.ui.accountoverview;

import al.n_2;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * Observer for the prompt-permission flag. Only true fires the view model's review event; false
 * changes nothing.
 */
public final class PromptPermissionObserver extends k_2 implements l_2 {
    public final AccountOverviewViewModel viewModel;

    public PromptPermissionObserver(AccountOverviewViewModel accountOverviewViewModel) {
        super(1);
        this.viewModel = accountOverviewViewModel;
    }

    @Override
    public final Object i(Object obj) {
        Boolean isAllowedToPrompt = (Boolean) obj;
        j_2.e(isAllowedToPrompt, "isAllowedToPrompt");
        // Unboxing means a null value would throw here instead of being treated as false.
        if (isAllowedToPrompt) {
            this.viewModel.reviewEvent.postValue(null);
        }
        return n_2.a;
    }
}
