package app.reader;

import ak.t_2;

import android.app.Application;
import android.content.SharedPreferences;

import background.ReaderBackgroundTask;

import app.cardreader.ValvoNixCardReaderService;
import app.cardreader.SelectCardReaderAction;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.MerchantAccount;

import functions.ErrorResumeFunction;
import functions.FlatMapCompletableFunction;
import functions.ListMapFunction;

import jk.i_2;
import jk.q_2;

import kotlin.jvm.internal.Intrinsics;

import app.merchant.account.MerchantAccountService;

import nk.w_2;

import ok.l_2;
import ok.o_2;

import app.platform.Platform;

/**
 * Connects, lists and opens sessions for card readers through the shared reader state, the current
 * merchant account and the stored preferences.
 */
public final class CardReaderService {
    public final ValvoNixCardReaderService readerState;
    public final MerchantAccountService settings;
    public final SharedPreferences prefs;

    public CardReaderService(ValvoNixCardReaderService readerState, MerchantAccountService settings, SharedPreferences prefs) {
        this.readerState = readerState;
        this.settings = settings;
        this.prefs = prefs;
    }

    public static o_2 checkTerminalDevice() {
        return t_2.g(Platform.ANDROID == Platform.TERMINAL);
    }

    /**
     * The merchant account is read at call time, so a later account change needs a new call. A
     * failed select goes to AudioJackFallback, which may retry with a direct connect.
     */
    public final q_2 connectReader(Application context, CardReaderInfo cardReader) {
        Intrinsics.checkNotNullParameter(cardReader, "cardReader");
        MerchantAccount currentMerchantAccount = this.settings.currentMerchantAccount;
        ValvoNixCardReaderService valvoNixCardReaderService = this.readerState;
        SelectCardReaderAction selectAction = new SelectCardReaderAction(valvoNixCardReaderService, context, cardReader, currentMerchantAccount, null);
        // The select action runs on the reader service's own coroutine context.
        jk.b_2 selectCompletable = em.e.a(valvoNixCardReaderService.coroutineContext, selectAction);
        AudioJackFallback audioJackFallback = new AudioJackFallback(cardReader, this, context);
        ErrorResumeFunction resumeFunction = new ErrorResumeFunction(5, audioJackFallback);
        return new q_2(selectCompletable, resumeFunction);
    }

    /**
     * Each emitted reader list passes through KnownReaderFilter, so subscribers never see readers
     * whose model is UNKNOWN.
     */
    public final w_2 observeCardReaders() {
        yk.a_2 listenerChannel = this.readerState.listenerChannel;
        KnownReaderFilter knownReaderFilter = KnownReaderFilter.INSTANCE;
        ListMapFunction mapFunction = new ListMapFunction(5, knownReaderFilter);
        return new w_2<>(listenerChannel, mapFunction);
    }

    /**
     * SessionOpener reads the terminal check's Boolean as whether an integrated reader is
     * available. The background task is built anew on each call with the same reader state and
     * context.
     */
    public final jk.a_2 openSession(Application context) {
        o_2 checkTerminalDevice = checkTerminalDevice();
        SessionOpener sessionOpener = new SessionOpener(this, context);
        FlatMapCompletableFunction flatMapFunction = new FlatMapCompletableFunction(4, sessionOpener);
        ak.a_2 flatMap = new l_2<>(checkTerminalDevice, flatMapFunction);
        ReaderBackgroundTask backgroundTask = new ReaderBackgroundTask(this.readerState, 2, context);
        return flatMap.e(new i_2(backgroundTask));
    }
}
