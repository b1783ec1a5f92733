package actions;

import android.content.Context;

import app.cardreader.ValvoNixCardReaderService;

import com.valvonix.sdk.core.MerchantAccount;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Starts work on the connected reader. Kind 2 starts its firmware update for the merchant
 * account; progress and result arrive through the reader session handler.
 */
public final class ReaderStartAction implements Callable<Unit> {
    public final int kind;
    public final ValvoNixCardReaderService readerState;
    public final Context context;
    public final MerchantAccount merchantAccount;

    public ReaderStartAction(int kind, ValvoNixCardReaderService readerState, Context context, MerchantAccount merchantAccount) {
        this.kind = kind;
        this.readerState = readerState;
        this.context = context;
        this.merchantAccount = merchantAccount;
    }

    @Override
    public final Unit call() {
        if (this.kind == 2) {
            this.readerState.readerUtilities.updateFirmware(this.context, this.merchantAccount);
        }
        return Unit.INSTANCE;
    }
}
