/*
 * Holds what the firmware update flow shares: the reader service, a remote logger, two
 * single-event LiveData streams, a CompletableSubject, and the last reader info, calendar and
 * texts. FirmwareUpdateErrorHandler reads updateInProgress and errorLogger from it.
 */
package firmwareupdate;

import android.text.SpannableStringBuilder;

import app.di.RemoteLogger;
import app.reader.CardReaderService;
import app.viewmodel.SingleEventLiveData;

import com.valvonix.sdk.core.CardReaderInfo;

import java.util.Calendar;

import kotlin.Unit;
import io.reactivex.subjects.CompletableSubject;

public final class FirmwareUpdateState {

    public final CardReaderService readerService;
    public final RemoteLogger errorLogger;
    public final SingleEventLiveData<Unit> updateTrigger;
    public final SingleEventLiveData<Boolean> updateInProgress;
    public CompletableSubject disposables;
    /**
     * readerInfo, calendar, statusText and messageText stay null until a caller assigns them; the
     * constructor sets only the fields above.
     */
    public CardReaderInfo readerInfo;
    public Calendar calendar;
    public SpannableStringBuilder statusText;
    public String messageText;

    public FirmwareUpdateState(CardReaderService cardReaderService, RemoteLogger remoteLogger) {
        readerService = cardReaderService;
        errorLogger = remoteLogger;
        updateTrigger = new SingleEventLiveData<>();
        updateInProgress = new SingleEventLiveData<>();
        disposables = CompletableSubject.create();
    }
}
