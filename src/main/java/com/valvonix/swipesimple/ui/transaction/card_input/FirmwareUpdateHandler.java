/*
 * Records a reader that needs a firmware update on the view model's firmware update coordinator,
 * taking the reader from the OptionalValue event.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import com.valvonix.sdk.core.CardReaderInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.request.OptionalValue;

public final class FirmwareUpdateHandler extends Lambda<Unit> implements Function1<OptionalValue, Unit> {
  @Override
  public Unit invoke(OptionalValue event) {
    Object value = event.value;
    // An event with no value throws here, so callers must only pass events that carry a reader.
    Intrinsics.checkNotNull(value);
    CardReaderInfo reader = (CardReaderInfo) value;
    // A reader that is already current leaves any previously stored readerInfo untouched.
    if (reader.getFirmwareNeedsUpdate()) {
      this.viewModel.firmwareUpdateCoordinator.readerInfo = reader;
    }
    return Unit.INSTANCE;
  }

  public FirmwareUpdateHandler(TransactionCardInputViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  public final TransactionCardInputViewModel viewModel;
}
