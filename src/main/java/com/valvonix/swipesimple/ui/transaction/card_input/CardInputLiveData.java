package com.valvonix.swipesimple.ui.transaction.card_input;

import androidx.lifecycle.w_2;

/**
 * Carries TransactionCardInputFragment.UiState. isDirty and isPending are plain fields with no
 * synchronization.
 */
public final class CardInputLiveData extends w_2<TransactionCardInputFragment.UiState> {

    public boolean isDirty;
    public boolean isPending;
}
