package cardreader;

import android.content.Context;

import app.cardreader.ValvoNixCardReaderService;

import com.valvonix.sdk.core.CardReaderInfo;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Connects a reader directly, without the select step. Kind 0 runs the reader's auto
 * configuration, the way an audio-jack reader is brought up when selecting it failed.
 */
public final class CardReaderConnectAction implements Callable<Unit> {
    public final ValvoNixCardReaderService readerState;
    public final Context context;
    public final CardReaderInfo cardReaderInfo;
    public final int kind;

    public CardReaderConnectAction(ValvoNixCardReaderService readerState, Context context, CardReaderInfo cardReaderInfo, int kind) {
        this.readerState = readerState;
        this.context = context;
        this.cardReaderInfo = cardReaderInfo;
        this.kind = kind;
    }

    @Override
    public final Unit call() {
        if (this.kind == 0) {
            this.readerState.readerUtilities.runAutoConfig(this.context, this.cardReaderInfo, this.cardReaderInfo.getCardReaderModel());
        }
        return Unit.INSTANCE;
    }
}
