/*
 * Holds the transaction controller from which the card reader sheets read the reader list, the
 * connected reader and the active transaction.
 */
package cardreader.ui;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.transaction.TransactionController;

public final class CardReaderViewModel extends ViewModel {
    public final TransactionController transactionManager;

    public CardReaderViewModel(TransactionController transactionController) {
        super();
        Intrinsics.checkNotNullParameter(transactionController, "transactionManager");
        this.transactionManager = transactionController;
    }
}
