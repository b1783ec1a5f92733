package background;

import android.content.Context;

import app.cardreader.ValvoNixCardReaderService;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Reader work run after a reader session opens. Kind 2 starts the Bluetooth scan; the readers it
 * finds arrive through the session handler.
 */
public final class ReaderBackgroundTask implements Callable<Unit> {
    public final ValvoNixCardReaderService readerState;
    public final int kind;
    public final Context context;

    public ReaderBackgroundTask(ValvoNixCardReaderService readerState, int kind, Context context) {
        this.readerState = readerState;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Unit call() {
        if (this.kind == 2) {
            this.readerState.readerUtilities.scanBluetoothCardReaders(this.context);
        }
        return Unit.INSTANCE;
    }
}
