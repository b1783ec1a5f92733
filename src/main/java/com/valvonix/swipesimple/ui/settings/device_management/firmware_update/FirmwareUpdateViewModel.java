/*
 * Prepares the screen shown before a firmware update. It keeps the reader's battery status fresh,
 * turns it into charging-status text, and fills the title and message either from text already
 * held in FirmwareUpdateState or from the reader's live error and title streams. The batteryPoller
 * Runnable refreshes the battery every 2 seconds on the main looper, from onFirstLoad until
 * onCleanup removes it. createBatteryStatusStream merges reader, battery level and battery status
 * into one deduplicated stream that ChargingStatusTextUpdater consumes. All Rx subscriptions go
 * into the inherited disposables container.
 */
package com.valvonix.swipesimple.ui.settings.device_management.firmware_update;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.lifecycle.MutableLiveData;

import app.cardreader.ValvoNixCardReaderService;
import app.devicemanagement.LambdaAdapter;
import app.reader.CardReaderService;
import listeners.FunctionAdapter;
import kotlin.collections.CollectionsKt;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;


import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.BatteryStatus;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;

import firmwareupdate.ChargingStatusPredicate;
import firmwareupdate.ChargingStatusTextUpdater;
import firmwareupdate.ErrorMessageUpdater;
import firmwareupdate.FirmwareUpdateState;
import firmwareupdate.TitleUpdater;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.request.OptionalValue;

import kotlin.Triple;

import kotlin.Unit;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public final class FirmwareUpdateViewModel extends BaseViewModel {
    /**
     * Fixed at construction to PLUGGED_IN and FULLY_CHARGED, alongside a batteryThreshold of 50.
     * Both are public and final.
     */
    public final List<BatteryStatus> acceptableBatteryStatuses;
    public final Application application;
    public final int batteryThreshold;
    public final Runnable batteryPoller;
    public final CardReaderService cardReaderService;
    public final MutableLiveData<Spannable> detailText;
    public final SingleEventLiveData<String> errorEvent;
    public final FirmwareUpdateState firmwareUpdateCoordinator;
    public final Handler handler;
    public final NetworkConnectionService networkConnectionService;
    public final SingleEventLiveData<Unit> showDialogEvent;
    /**
     * Start empty, so observers see a blank title and message until text is posted.
     */
    public final MutableLiveData<SpannableStringBuilder> messageText = new MutableLiveData<>(new SpannableStringBuilder());
    public final MutableLiveData<String> titleText = new MutableLiveData<>("");

    public FirmwareUpdateViewModel(Application application, CardReaderService cardReaderService, FirmwareUpdateState firmwareUpdateState, NetworkConnectionService networkConnectionService) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(cardReaderService, "cardReaderService");
        Intrinsics.checkNotNullParameter(firmwareUpdateState, "firmwareUpdateCoordinator");
        Intrinsics.checkNotNullParameter(networkConnectionService, "networkConnectionService");
        this.application = application;
        this.cardReaderService = cardReaderService;
        this.firmwareUpdateCoordinator = firmwareUpdateState;
        this.networkConnectionService = networkConnectionService;
        this.detailText = new MutableLiveData<>();
        this.showDialogEvent = new SingleEventLiveData<>();
        this.errorEvent = new SingleEventLiveData<>();
        // Bound to the main looper, so batteryPoller always runs on the main thread, whichever
        // thread posts it.
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                FirmwareUpdateViewModel firmwareUpdateViewModel = FirmwareUpdateViewModel.this;
                CardReaderService cardReaderService2 = firmwareUpdateViewModel.cardReaderService;
                Application application2 = firmwareUpdateViewModel.getApplication();
                cardReaderService2.getClass();
                ValvoNixCardReaderService valvoNixCardReaderService = cardReaderService2.readerState;
                valvoNixCardReaderService.getClass();
                valvoNixCardReaderService.readerUtilities.refreshBatteryStatus(application2);
                // The Runnable reposts itself after each refresh, forming a 2000 ms polling loop
                // that lasts until removeCallbacks in onCleanup drops the pending post.
                firmwareUpdateViewModel.handler.postDelayed(this, 2000L);
            }
        };
        this.batteryPoller = runnable;
        this.acceptableBatteryStatuses = CollectionsKt.listOf(new BatteryStatus[]{BatteryStatus.PLUGGED_IN, BatteryStatus.FULLY_CHARGED});
        this.batteryThreshold = 50;
    }

    // Combines reader info, battery percent and battery status into one charging-status stream.
    public static final ObservableMap createBatteryStatusStream(FirmwareUpdateViewModel firmwareUpdateViewModel) {
        ValvoNixCardReaderService valvoNixCardReaderService = firmwareUpdateViewModel.cardReaderService.readerState;
        BehaviorSubject<OptionalValue<CardReaderInfo>> readerInfo = valvoNixCardReaderService.selectedReader;
        Intrinsics.checkParameterIsNotNull(readerInfo, "source1");
        BehaviorSubject<Integer> batteryPercent = valvoNixCardReaderService.batteryLevel;
        Intrinsics.checkParameterIsNotNull(batteryPercent, "source2");
        BehaviorSubject<BatteryStatus> batteryStatus = valvoNixCardReaderService.batteryStatus;
        Intrinsics.checkParameterIsNotNull(batteryStatus, "source3");
        // combineLatest emits nothing until each of the three subjects has a value, then emits a
        // new Triple whenever any one of them changes.
        Observable combined = Observable.combineLatest(readerInfo, batteryPercent, batteryStatus, (t1, t2, t3) -> new Triple<>(t1, t2, t3));
        Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest… -> Triple(t1, t2, t3) })");
        // Consecutive Triples that are equal by equals are dropped, so a poll reporting the same
        // reader, level and status does not re-run the mapping. Example: level 40 then 40 emits
        // once; 40 then 41 emits twice.
        ObservableDistinctUntilChanged source = new ObservableDistinctUntilChanged<>(combined, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        ChargingStatusPredicate chargingStatusPredicate = new ChargingStatusPredicate(firmwareUpdateViewModel);
        FunctionAdapter functionBridge = new FunctionAdapter(9, chargingStatusPredicate);
        // Each remaining Triple is mapped by ChargingStatusPredicate, which is given this view
        // model and adapted to an Rx function.
        return new ObservableMap<>(source, functionBridge);
    }

    /**
     * Builds three paragraphs separated by blank lines: part1 in regular weight, then part2 and
     * part3 in bold (StyleSpan 1 is Typeface.BOLD). Each span runs from the length before its
     * append to the length after it. For a 10-character part1, the first bold span therefore
     * starts at 12, after the two newlines.
     */
    public final SpannableStringBuilder buildDefaultMessage() {
        SpannableStringBuilder spannableStringBuilderAppend = new SpannableStringBuilder().append(this.application.getString(R.string.lbl_firmware_update_default_message_part1) + "\n\n");
        Intrinsics.checkNotNullExpressionValue(spannableStringBuilderAppend, "SpannableStringBuilder()…ult_message_part1)}\\n\\n\")");
        StyleSpan styleSpan = new StyleSpan(1);
        int length = spannableStringBuilderAppend.length();
        Context application = this.application;
        spannableStringBuilderAppend.append(application.getString(R.string.lbl_firmware_update_default_message_part2));
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. Text inserted at the span's start is
        // bolded, but text added at its end is not, which keeps the next append outside this span.
        spannableStringBuilderAppend.setSpan(styleSpan, length, spannableStringBuilderAppend.length(), 17);
        StyleSpan styleSpan2 = new StyleSpan(1);
        int length2 = spannableStringBuilderAppend.length();
        // This span starts before the two newlines, so they fall inside the bold range, unlike the
        // break after part1.
        spannableStringBuilderAppend.append("\n\n" + application.getString(R.string.lbl_firmware_update_default_message_part3));
        spannableStringBuilderAppend.setSpan(styleSpan2, length2, spannableStringBuilderAppend.length(), 17);
        return spannableStringBuilderAppend;
    }

    @Override // app.viewmodel.BaseViewModel
    public final void onCleanup() {
        // Drops any pending batteryPoller post; otherwise the self-reposting loop would keep
        // running on the main looper after cleanup.
        this.handler.removeCallbacks(this.batteryPoller);
    }

    @Override // app.viewmodel.BaseViewModel
    public final void onFirstLoad() {
        // post runs the first battery refresh on the next main-loop turn instead of after 2000 ms.
        this.handler.post(this.batteryPoller);
        Observable batteryObservable = createBatteryStatusStream(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ChargingStatusTextUpdater chargingStatusTextUpdater = new ChargingStatusTextUpdater(this);
        // ChargingStatusTextUpdater receives each mapped value on the main thread.
        Disposable subscription = batteryObservable.subscribe(new FunctionAdapter(5, chargingStatusTextUpdater));
        CompositeDisposable disposables = this.disposables;
        disposables.add(subscription);
        FirmwareUpdateState firmwareUpdateState = this.firmwareUpdateCoordinator;
        // With no stored reader info, the text comes from live sources. The error and title
        // streams feed ErrorMessageUpdater and TitleUpdater, and messageText and titleText are not
        // posted here.
        if (firmwareUpdateState.readerInfo == null) {
            CardReaderService cardReaderService = this.cardReaderService;
            Observable errorObservable = cardReaderService.readerState.errorMessage.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            disposables.add(errorObservable.subscribe(new LambdaAdapter(3, new ErrorMessageUpdater(this))));
            Observable titleObservable = cardReaderService.readerState.titleMessage.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            disposables.add(titleObservable.subscribe(new FunctionAdapter(14, new TitleUpdater(this))));
            return;
        }
        // Otherwise the stored text is reused. statusText, or the built default message when it is
        // null, goes to messageText. The stored messageText string, or the update-needed title
        // when it is null, goes to titleText.
        MutableLiveData<SpannableStringBuilder> mutableLiveData = this.messageText;
        SpannableStringBuilder spannableStringBuilder = firmwareUpdateState.statusText;
        if (spannableStringBuilder == null) {
            spannableStringBuilder = buildDefaultMessage();
        }
        // postValue sets the value asynchronously on the main thread, so observers see it after
        // this call returns. A later postValue made before then replaces it.
        mutableLiveData.postValue(spannableStringBuilder);
        MutableLiveData<String> mutableLiveData2 = this.titleText;
        String str = firmwareUpdateState.messageText;
        if (str == null) {
            str = this.application.getString(R.string.lbl_firmware_update_dialog_update_needed_title);
            Intrinsics.checkNotNullExpressionValue(str, "application.getString(R.…alog_update_needed_title)");
        }
        mutableLiveData2.postValue(str);
    }
}
