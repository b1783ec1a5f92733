/*
 * Acts as the bound reference that the view model uses to publish each new CardReaderState. A
 * connected state first saves the reader's name under "default_reader_name" in the service's
 * preferences. Every state then posts a low-battery flag and finally the state itself to the view
 * model's LiveData fields.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.BatteryStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.reader.CardReaderService;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CardReaderStatePublisher extends FunctionReferenceImpl implements Function1 {
  @Override
  public Object invoke(Object obj) {
    CardReaderState cardReaderState = (CardReaderState) obj;
    CardReaderState p1 = cardReaderState;
    // A null state is rejected here before any preference or LiveData is touched.
    Intrinsics.checkNotNullParameter(p1, "p0");
    TransactionCardInputViewModel viewModel = (TransactionCardInputViewModel) this.receiver;
    if (p1 instanceof CardReaderState.Connected) {
      CardReaderState.Connected connectedState = (CardReaderState.Connected) p1;
      CardReaderInfo connected = connectedState.connectedReader;
      CardReaderService cardReaderService = viewModel.cardReaderService;
      String string = null;
      // A connected state without a reader stores a null name under the key.
      if (connected != null) {
        string = connected.getName();
      }
      cardReaderService.prefs.edit().putString("default_reader_name", string).apply();
    }
    // The flag is true only for a connected reader that reports BatteryStatus.LOW. Every other
    // state, including a disconnected one, posts false.
    boolean isCardReaderLowBattery =
        ((p1 instanceof CardReaderState.Connected) &&
            ((CardReaderState.Connected) p1).connectedReader.getBatteryStatus() ==
            BatteryStatus.LOW);
    viewModel.isManualEntryEnabled.postValue(isCardReaderLowBattery);
    viewModel.inputState.postValue(p1);
    return Unit.INSTANCE;
  }

  public CardReaderStatePublisher(TransactionCardInputViewModel transactionCardInputViewModel) {
    super(1, transactionCardInputViewModel, TransactionCardInputViewModel.class, "publishNextCardReaderState", "publishNextCardReaderState(Lcom/valvonix/swipesimple/ui/transaction/card_input/CardReaderState;)V", 0);
  }
}
