/*
 * Holds the card reader service and the transaction controller, the two sources the firmware
 * update screen can read provisioning state from. Its viewModelScope hosts the StateFlow that
 * screen builds, so collection lasts as long as this view model.
 */
package app.firmware;

import androidx.lifecycle.ViewModel;

import app.reader.CardReaderService;
import app.transaction.TransactionController;

import kotlin.jvm.internal.Intrinsics;

public final class FirmwareUpdateViewModel2 extends ViewModel {
    public final CardReaderService cardReaderService;
    public final TransactionController transactionManager;

    public FirmwareUpdateViewModel2(CardReaderService cardReaderService,
            TransactionController transactionManager) {
        super();
        Intrinsics.checkNotNullParameter(cardReaderService, "cardReaderService");
        Intrinsics.checkNotNullParameter(transactionManager, "transactionManager");
        this.cardReaderService = cardReaderService;
        this.transactionManager = transactionManager;
    }
}
