package com.valvonix.swipesimple.ui.transaction.card_input;

import androidx.lifecycle.MutableLiveData;

/**
 * Carries TransactionCardInputFragment.UiState. isDirty and isPending are plain fields with no
 * synchronization.
 */
public final class CardInputLiveData extends MutableLiveData<TransactionCardInputFragment.UiState> {

    public boolean isDirty;
    public boolean isPending;
}
