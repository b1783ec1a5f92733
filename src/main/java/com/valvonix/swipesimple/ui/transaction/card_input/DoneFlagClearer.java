/*
 * Turns the view model's audio flag off when provisioning reaches the Started state.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import app.cardreader.ProvisioningState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DoneFlagClearer extends Lambda<Unit> implements Function1<ProvisioningState, Unit> {
  @Override
  public Unit invoke(ProvisioningState state) {
    ProvisioningState state2 = state;
    // Every other ProvisioningState leaves the flag alone. Nothing in this handler ever switches
    // audio back on.
    if (state2 instanceof ProvisioningState.Started) {
      this.viewModel.isAudioEnabled.setValue(Boolean.FALSE);
    }
    return Unit.INSTANCE;
  }

  public DoneFlagClearer(TransactionCardInputViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  public final TransactionCardInputViewModel viewModel;
}
